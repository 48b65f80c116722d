// Stand-in de Minecraft 1.21.4 : le client, réduit à ce que le mod lit ; l'hôte remplit ses champs.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    public final GameRenderer gameRenderer = new GameRenderer();
    public final Font font = new Font();
    // Taille de la fenêtre à l'échelle de l'interface
    public int guiWidth = 640, guiHeight = 360;

    public static Minecraft getInstance() { return INSTANCE; }

    public void setScreen(Screen next) {
        if (screen != null) System.out.println("screen closed: " + screen.getTitle().getString());
        screen = next;
        if (next != null) {
            System.out.println("screen opened: " + next.getTitle().getString());
            next.init(this, guiWidth, guiHeight);
        }
    }
}
