/*
 * Main xray menu: an on/off button, radius buttons and a grid of the currently selected blocks.
 * refreshBlockSlots copies the selection from XrayConfig and builds slots only for the rows
 * visible at the current scroll offset. Clicking a slot removes that block from the config and
 * rebuilds the grid. The add button opens BlockSelectionScreen with this screen as its parent, and
 * Back there calls refreshBlockSlots before returning here.
 */
package com.alrevex.gui;

import com.alrevex.XrayMod;
import com.alrevex.config.XrayConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/**
 * Écran principal du mod Xray
 */
public class XrayScreen extends Screen {

    private static final int SLOT_SIZE = 24;
    private static final int SLOTS_PER_ROW = 10;
    private static final int PADDING = 10;

    private int guiLeft;
    private int guiTop;
    private int guiWidth;
    private int guiHeight;
    private int scrollOffset = 0;
    /**
     * With 6 rows of 24 px, the panel is 6 * 24 + 100 = 244 px tall.
     */
    private int maxRows = 6;

    private List<BlockSlot> blockSlots = new ArrayList<>();

    public XrayScreen() {
        super(Component.translatable("xray.gui.title"));
    }

    @Override
    protected void init() {
        guiWidth = 280;
        guiHeight = (maxRows * SLOT_SIZE) + 100;
        guiLeft = (this.width - guiWidth) / 2;
        guiTop = (this.height - guiHeight) / 2;

        // Bouton toggle
        String toggleText = XrayMod.isXrayEnabled() ? "Xray: ON" : "Xray: OFF";
        addRenderableWidget(Button.builder(Component.literal(toggleText), btn -> {
            XrayMod.toggleXray();
            // The label is set from the flag after toggling, so it stays right even if the key
            // changed the flag earlier.
            btn.setMessage(Component.literal(XrayMod.isXrayEnabled() ? "Xray: ON" : "Xray: OFF"));
        }).bounds(guiLeft + PADDING, guiTop + PADDING, 100, 20).build());

        // Bouton ajout de blocs
        addRenderableWidget(Button.builder(Component.translatable("xray.gui.add_blocks"), btn -> {
            // Passing this screen as the parent lets Back return here and refresh the grid.
            Minecraft.getInstance().setScreen(new BlockSelectionScreen(this));
        }).bounds(guiLeft + guiWidth - PADDING - 120, guiTop + PADDING, 120, 20).build());

        // Boutons radius
        addRenderableWidget(Button.builder(Component.literal("-"), btn -> {
            // Steps of 8 are clamped to 16-128 by setScanRadius, and every press saves the file.
            XrayConfig.setScanRadius(XrayConfig.getScanRadius() - 8);
        }).bounds(guiLeft + PADDING, guiTop + PADDING + 25, 20, 20).build());

        addRenderableWidget(Button.builder(Component.literal("+"), btn -> {
            XrayConfig.setScanRadius(XrayConfig.getScanRadius() + 8);
        }).bounds(guiLeft + PADDING + 100, guiTop + PADDING + 25, 20, 20).build());

        // Bouton fermer
        addRenderableWidget(Button.builder(Component.translatable("xray.gui.close"), btn -> {
            onClose();
        }).bounds(guiLeft + (guiWidth - 80) / 2, guiTop + guiHeight - 30, 80, 20).build());

        refreshBlockSlots();
    }

    public void refreshBlockSlots() {
        blockSlots.clear();

        Set<ResourceLocation> selectedBlocks = XrayConfig.getSelectedBlocks();
        // The list follows the copied set's iteration order, not selection or alphabetical order.
        List<ResourceLocation> blockList = new ArrayList<>(selectedBlocks);

        int startY = guiTop + 70;
        int startX = guiLeft + PADDING + 10;

        int visibleStart = scrollOffset * SLOTS_PER_ROW;
        // At most 60 slots (6 rows of 10) are built.
        int visibleEnd = Math.min(visibleStart + (maxRows * SLOTS_PER_ROW), blockList.size());

        for (int i = visibleStart; i < visibleEnd; i++) {
            ResourceLocation blockId = blockList.get(i);
            Block block = BuiltInRegistries.BLOCK.getValue(blockId);

            int localIndex = i - visibleStart;
            int row = localIndex / SLOTS_PER_ROW;
            int col = localIndex % SLOTS_PER_ROW;

            // Slots are 22 px inside a 24 px step.
            blockSlots.add(new BlockSlot(startX + (col * SLOT_SIZE), startY + (row * SLOT_SIZE), SLOT_SIZE - 2, block, blockId));
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(guiLeft, guiTop, guiLeft + guiWidth, guiTop + guiHeight, 0xCC000000);
        graphics.renderOutline(guiLeft, guiTop, guiWidth, guiHeight, 0xFFFFFFFF);

        graphics.drawCenteredString(font, title, width / 2, guiTop + 5, 0xFFFFFF);

        // Texte radius
        String radiusText = "Rayon: " + XrayConfig.getScanRadius();
        // Drawn between the "-" and "+" buttons, and reread each frame, so radius clicks show at
        // once.
        graphics.drawString(font, radiusText, guiLeft + PADDING + 25, guiTop + PADDING + 30, 0xFFFFFF);

        // Counts every selected block, not just the visible ones.
        int totalBlocks = XrayConfig.getSelectedBlocks().size();
        String blockCount = "Blocs: " + totalBlocks;
        graphics.drawString(font, blockCount, guiLeft + PADDING, guiTop + 55, 0xAAAAAA);

        for (BlockSlot slot : blockSlots) {
            slot.render(graphics, mouseX, mouseY);
        }

        super.render(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (BlockSlot slot : blockSlots) {
            if (slot.isMouseOver((int) mouseX, (int) mouseY)) {
                // Any mouse button removes the block right away and saves the config.
                XrayConfig.removeBlock(slot.blockId);
                refreshBlockSlots();
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // For example, 25 selected blocks give 3 rows, below the 6 visible rows, so maxScroll is
        // 0.
        int totalRows = (int) Math.ceil(XrayConfig.getSelectedBlocks().size() / (float) SLOTS_PER_ROW);
        int maxScroll = Math.max(0, totalRows - maxRows);

        // Wheel up moves one row up. Anything else moves down, capped at maxScroll.
        if (scrollY > 0) scrollOffset = Math.max(0, scrollOffset - 1);
        else scrollOffset = Math.min(maxScroll, scrollOffset + 1);

        refreshBlockSlots();
        return true;
    }

    @Override
    public boolean isPauseScreen() { return false; }

    @Override
    public void renderBackground(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Pas de flou
    }

    @Override
    protected void renderMenuBackground(GuiGraphics graphics) {
        // Rien
    }

    private static class BlockSlot {
        int x, y, size;
        Block block;
        ResourceLocation blockId;
        ItemStack itemStack;

        BlockSlot(int x, int y, int size, Block block, ResourceLocation blockId) {
            this.x = x; this.y = y; this.size = size;
            this.block = block; this.blockId = blockId;
            // The item stack is built once per slot, so each frame only draws it.
            this.itemStack = new ItemStack(block);
        }

        void render(GuiGraphics graphics, int mouseX, int mouseY) {
            boolean hovered = isMouseOver(mouseX, mouseY);
            graphics.fill(x, y, x + size, y + size, hovered ? 0xFF555555 : 0xFF333333);
            graphics.renderOutline(x, y, size, size, hovered ? 0xFFFFFFFF : 0xFF666666);
            if (!itemStack.isEmpty()) {
                graphics.renderItem(itemStack, x + (size - 16) / 2, y + (size - 16) / 2);
            }
        }

        boolean isMouseOver(int mx, int my) {
            return mx >= x && mx < x + size && my >= y && my < y + size;
        }
    }
}
