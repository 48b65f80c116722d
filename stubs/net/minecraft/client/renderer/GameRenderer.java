// Stand-in de Minecraft 1.21.4 : le rendu du jeu, réduit à sa caméra.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();

    public Camera getMainCamera() { return mainCamera; }
}
