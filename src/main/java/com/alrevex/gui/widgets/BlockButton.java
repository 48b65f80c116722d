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
        super(x, y, width, height, Component.m_237119_(), onPress, f_252438_);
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
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        Minecraft mc = Minecraft.m_91087_();

        // Background color based on state
        int bgColor;
        if (selected) {
            // Selection outranks hover, so a selected button stays green under the mouse.
            bgColor = 0xFF00AA00; // Green when selected
        } else if (f_93622_) {
            bgColor = 0xFF555555; // Lighter gray when hovered
        } else {
            bgColor = 0xFF333333; // Dark gray normally
        }

        // Draw background
        graphics.m_280509_(m_252754_(), m_252907_(), m_252754_() + this.f_93618_, m_252907_() + this.f_93619_, bgColor);

        // Draw border
        int borderColor = selected ? 0xFF00FF00 : (f_93622_ ? 0xFFFFFFFF : 0xFF666666);
        graphics.m_280637_(m_252754_(), m_252907_(), this.f_93618_, this.f_93619_, borderColor);

        // Render the block item
        if (!itemStack.m_41619_()) {
            // Centres the 16-pixel item; a 20-wide button gives an offset of 2.
            int itemX = m_252754_() + (this.f_93618_ - 16) / 2;
            int itemY = m_252907_() + (this.f_93619_ - 16) / 2;

            // If button is too small for proper 16x16 item, scale it down
            if (this.f_93618_ < 18 || this.f_93619_ < 18) {
                // Render smaller version
                graphics.m_280168_().m_85836_();
                // Divides by 18, not 16, so a one-pixel margin remains; a 12x12 button gives
                // 0.667, drawing the item at about 10.7 pixels.
                float scale = Math.min(this.f_93618_, this.f_93619_) / 18.0f;
                // Moves the origin to the button's centre so that scaling shrinks the item towards
                // the middle rather than towards the top-left corner.
                graphics.m_280168_().m_252880_(m_252754_() + this.f_93618_ / 2.0f, m_252907_() + this.f_93619_ / 2.0f, 0.0f);
                graphics.m_280168_().m_85841_(scale, scale, 1.0f);
                // -8,-8 is half of the 16-pixel item, so it sits centred on the translated origin.
                graphics.m_280480_(itemStack, -8, -8);
                // Restores the pose so the translate and scale do not affect the border, checkmark
                // or later widgets.
                graphics.m_280168_().m_85849_();
            } else {
                graphics.m_280480_(itemStack, itemX, itemY);
            }
        }

        // Draw checkmark if selected
        if (selected) {
            graphics.m_280488_(mc.f_91062_, "✓", m_252754_() + this.f_93618_ - 8, m_252907_() + 1, 0xFFFFFF);
        }
    }

    @Override
    public void m_168797_(NarrationElementOutput output) {
        this.m_168802_(output);
    }
}
