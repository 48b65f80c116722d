// Stand-in de Minecraft 1.21.4 : affiche chaque appel de dessin au lieu de le tracer.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() { return pose; }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("gui fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void renderOutline(int x, int y, int width, int height, int color) {
        System.out.printf("gui outline %d,%d %dx%d #%08X%n", x, y, width, height, color);
    }

    // Rien n'est tracé : le texte finit où il commence
    public int drawString(Font font, String text, int x, int y, int color) {
        System.out.printf("gui text \"%s\" %d,%d #%06X%n", text, x, y, color);
        // Returns the starting x, unlike Minecraft, whose drawString returns the x where the drawn
        // text ends.
        return x;
    }

    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        System.out.printf("gui centered text \"%s\" %d,%d #%06X%n", text.getString(), x, y, color);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        System.out.printf("gui item %s %d,%d%n", BuiltInRegistries.ITEM.getKey(stack.getItem()), x, y);
    }
}
