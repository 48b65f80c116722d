// Stand-in de Minecraft 1.21.4 : les types de touches.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public enum Type { KEYSYM }
}
