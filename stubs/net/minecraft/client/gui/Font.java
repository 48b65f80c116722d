// Stand-in de Minecraft 1.21.4 : la police, que le stand-in de GuiGraphics n'utilise pas.
package net.minecraft.client.gui;

public class Font {}
