// Stand-in de Minecraft 1.21.4 : ce que le narrateur lirait d'un widget (rien ici).
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {}
