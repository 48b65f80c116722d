package com.alrevex.gui.widgets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Button widget for displaying a block in the X-Ray settings.
 */
public class BlockButton extends Button {
    private final Block block;
    private final ItemStack itemStack;
    private boolean selected = false;

    public BlockButton(int x, int y, int width, int height, Block block, OnPress onPress) {
        super(x, y, width, height, Component.empty(), onPress, DEFAULT_NARRATION);
        this.block = block;
        this.itemStack = new ItemStack(block);
    }

    /**
     * Set whether this button is selected.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Check if this button is selected.
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * Get the block this button represents.
     */
    public Block getBlock() {
        return block;
    }

    @Override
    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        Minecraft mc = Minecraft.getInstance();

        // Background color based on state
        int bgColor;
        if (selected) {
            // Selection outranks hover, so a selected button stays green under the mouse.
            bgColor = 0xFF00AA00; // Green when selected
        } else if (isHovered) {
            bgColor = 0xFF555555; // Lighter gray when hovered
        } else {
            bgColor = 0xFF333333; // Dark gray normally
        }

        // Draw background
        graphics.fill(getX(), getY(), getX() + this.width, getY() + this.height, bgColor);

        // Draw border
        int borderColor = selected ? 0xFF00FF00 : (isHovered ? 0xFFFFFFFF : 0xFF666666);
        graphics.renderOutline(getX(), getY(), this.width, this.height, borderColor);

        // Render the block item
        if (!itemStack.isEmpty()) {
            // Centres the 16-pixel item; a 20-wide button gives an offset of 2.
            int itemX = getX() + (this.width - 16) / 2;
            int itemY = getY() + (this.height - 16) / 2;

            // If button is too small for proper 16x16 item, scale it down
            if (this.width < 18 || this.height < 18) {
                // Render smaller version
                graphics.pose().pushPose();
                // Divides by 18, not 16, so a one-pixel margin remains; a 12x12 button gives
                // 0.667, drawing the item at about 10.7 pixels.
                float scale = Math.min(this.width, this.height) / 18.0f;
                // Moves the origin to the button's centre so that scaling shrinks the item towards
                // the middle rather than towards the top-left corner.
                graphics.pose().translate(getX() + this.width / 2.0f, getY() + this.height / 2.0f, 0.0f);
                graphics.pose().scale(scale, scale, 1.0f);
                // -8,-8 is half of the 16-pixel item, so it sits centred on the translated origin.
                graphics.renderItem(itemStack, -8, -8);
                // Restores the pose so the translate and scale do not affect the border, checkmark
                // or later widgets.
                graphics.pose().popPose();
            } else {
                graphics.renderItem(itemStack, itemX, itemY);
            }
        }

        // Draw checkmark if selected
        if (selected) {
            graphics.drawString(mc.font, "✓", getX() + this.width - 8, getY() + 1, 0xFFFFFF);
        }
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput output) {
        this.defaultButtonNarrationText(output);
    }
}
