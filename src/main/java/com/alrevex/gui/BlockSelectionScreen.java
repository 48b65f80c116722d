/*
 * Lets the player pick which blocks to scan from every registered block that has an item form.
 * init builds the sorted full list. The search box and category buttons each rerun filterBlocks
 * and then refreshBlockSlots. The slot list covers only the rows visible at the current scroll
 * offset. Clicking a slot toggles the block in XrayConfig and rebuilds the slots so their
 * highlight updates. Back returns to the parent screen and asks it to refresh first.
 */
package com.alrevex.gui;

import com.alrevex.config.XrayConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Écran de sélection des blocs à scanner
 * Design ergonomique avec recherche et catégories
 */
public class BlockSelectionScreen extends Screen {

    /**
     * The grid is 14 columns by 10 rows, so at most 140 slots exist at once.
     */
    private static final int SLOT_SIZE = 20;
    private static final int SLOTS_PER_ROW = 14;
    private static final int VISIBLE_ROWS = 10;
    private static final int PADDING = 10;

    private final Screen parent;
    private EditBox searchBox;
    private List<Block> allBlocks = new ArrayList<>();
    private List<Block> filteredBlocks = new ArrayList<>();
    private List<BlockSlot> blockSlots = new ArrayList<>();

    private int guiLeft;
    private int guiTop;
    private int guiWidth;
    private int guiHeight;
    /**
     * Counted in rows, not in blocks.
     */
    private int scrollOffset = 0;

    /**
     * Index into CATEGORIES, where 0 means no category filter.
     */
    private int selectedCategory = 0;
    private static final String[] CATEGORIES = {"All", "Ores", "Natural", "Building", "Redstone", "Deco"};

    public BlockSelectionScreen(Screen parent) {
        super(Component.translatable("xray.gui.select_blocks"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        guiWidth = 340;
        guiHeight = 320;
        // Centres the panel. For example, a screen 480 wide gives (480 - 340) / 2 = 70.
        guiLeft = (this.width - guiWidth) / 2;
        guiTop = (this.height - guiHeight) / 2;

        loadAllBlocks();

        searchBox = new EditBox(font, guiLeft + PADDING, guiTop + PADDING, guiWidth - PADDING * 2, 20, Component.literal("Search"));
        searchBox.setResponder(text -> {
            // Scrolling back to the top keeps the offset from pointing past the end of a shorter
            // filtered list.
            scrollOffset = 0;
            filterBlocks();
            refreshBlockSlots();
        });
        addRenderableWidget(searchBox);

        int catY = guiTop + PADDING + 25;
        // Splits the inner width evenly: (340 - 20) / 6 = 53 per button, drawn 51 wide to leave a
        // gap.
        int catWidth = (guiWidth - PADDING * 2) / CATEGORIES.length;
        for (int i = 0; i < CATEGORIES.length; i++) {
            final int idx = i;
            addRenderableWidget(Button.builder(Component.literal(CATEGORIES[i]), btn -> {
                selectedCategory = idx;
                scrollOffset = 0;
                filterBlocks();
                refreshBlockSlots();
            }).bounds(guiLeft + PADDING + (i * catWidth), catY, catWidth - 2, 18).build());
        }

        addRenderableWidget(Button.builder(Component.translatable("xray.gui.back"), btn -> {
            // Only an XrayScreen parent is told to rebuild its slots, so newly selected blocks
            // appear there.
            if (parent instanceof XrayScreen xs) {
                xs.refreshBlockSlots();
            }
            Minecraft.getInstance().setScreen(parent);
        }).bounds(guiLeft + (guiWidth - 80) / 2, guiTop + guiHeight - 30, 80, 20).build());

        // Must run after the search box exists, since filterBlocks reads its text, and before
        // refreshBlockSlots, which reads filteredBlocks.
        filterBlocks();
        refreshBlockSlots();
    }

    private void loadAllBlocks() {
        allBlocks.clear();
        for (Block block : BuiltInRegistries.BLOCK) {
            // The three air variants are skipped.
            if (block != Blocks.AIR && block != Blocks.CAVE_AIR && block != Blocks.VOID_AIR) {
                // Blocks with no item form are skipped, because slots draw the block's item.
                if (block.asItem() != null && block.asItem() != Items.AIR) {
                    allBlocks.add(block);
                }
            }
        }
        // Sorts by the full "namespace:path" string, so all blocks of one namespace stay together
        // in alphabetical order.
        allBlocks.sort((a, b) -> BuiltInRegistries.BLOCK.getKey(a).toString().compareTo(BuiltInRegistries.BLOCK.getKey(b).toString()));
    }

    private void filterBlocks() {
        String search = searchBox.getValue().toLowerCase().trim();
        filteredBlocks.clear();

        for (Block block : allBlocks) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            // The search matches anywhere in the full id. Typing "minecraft:" therefore matches
            // every vanilla block.
            String name = id.toString().toLowerCase();

            boolean matchesSearch = search.isEmpty() || name.contains(search);
            // Categories look only at the path, by substring. "redstone_ore" lands in Ores,
            // Natural and Redstone, and "stone_bricks" in both Natural and Building.
            boolean matchesCat = matchesCategory(id.getPath(), selectedCategory);

            if (matchesSearch && matchesCat) {
                filteredBlocks.add(block);
            }
        }
    }

    private boolean matchesCategory(String name, int cat) {
        if (cat == 0) return true;
        return switch (cat) {
            case 1 -> name.contains("ore") || name.contains("debris");
            case 2 -> name.contains("stone") || name.contains("dirt") || name.contains("sand") || name.contains("log");
            case 3 -> name.contains("brick") || name.contains("planks") || name.contains("slab") || name.contains("stairs");
            case 4 -> name.contains("redstone") || name.contains("piston") || name.contains("hopper");
            case 5 -> name.contains("flower") || name.contains("pot") || name.contains("candle");
            default -> true;
        };
    }

    private void refreshBlockSlots() {
        blockSlots.clear();

        int startY = guiTop + 70;
        int startX = guiLeft + PADDING + 10;

        // For example, scrollOffset 2 starts at index 28 and stops at min(168, filtered size).
        int visibleStart = scrollOffset * SLOTS_PER_ROW;
        int visibleEnd = Math.min(visibleStart + (VISIBLE_ROWS * SLOTS_PER_ROW), filteredBlocks.size());

        for (int i = visibleStart; i < visibleEnd; i++) {
            Block block = filteredBlocks.get(i);
            ResourceLocation blockId = BuiltInRegistries.BLOCK.getKey(block);

            int localIndex = i - visibleStart;
            int row = localIndex / SLOTS_PER_ROW;
            int col = localIndex % SLOTS_PER_ROW;

            // The selection state is captured when the slot is built, which is why each toggle
            // rebuilds the slots.
            boolean isSelected = XrayConfig.isBlockSelected(blockId);
            // Slots are 18 px inside a 20 px step, leaving a 2 px gap.
            blockSlots.add(new BlockSlot(startX + (col * SLOT_SIZE), startY + (row * SLOT_SIZE), SLOT_SIZE - 2, block, blockId, isSelected));
        }
    }

    @Override
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float delta) {
        graphics.fill(guiLeft, guiTop, guiLeft + guiWidth, guiTop + guiHeight, 0xCC000000);
        graphics.renderOutline(guiLeft, guiTop, guiWidth, guiHeight, 0xFFFFFFFF);
        graphics.drawCenteredString(font, title, width / 2, guiTop + 5, 0xFFFFFF);

        graphics.drawString(font, filteredBlocks.size() + " blocs | " + XrayConfig.getSelectedBlocks().size() + " selected",
            guiLeft + PADDING, guiTop + 50, 0xAAAAAA);

        for (BlockSlot slot : blockSlots) {
            slot.render(graphics, mouseX, mouseY);
        }

        // Called last so the widgets draw on top of the panel.
        super.render(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (BlockSlot slot : blockSlots) {
            // Slots are checked before widgets, and any mouse button toggles the block.
            if (slot.isMouseOver((int) mouseX, (int) mouseY)) {
                XrayConfig.toggleBlock(slot.blockId);
                refreshBlockSlots();
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        // For example, 300 filtered blocks give ceil(21.43) = 22 rows and a maxScroll of 12.
        int totalRows = (int) Math.ceil(filteredBlocks.size() / (float) SLOTS_PER_ROW);
        int maxScroll = Math.max(0, totalRows - VISIBLE_ROWS);
        // A positive scrollY (wheel up) moves one row up. Anything else moves one row down,
        // bounded by 0 and maxScroll.
        scrollOffset = scrollY > 0 ? Math.max(0, scrollOffset - 1) : Math.min(maxScroll, scrollOffset + 1);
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
        boolean selected;

        BlockSlot(int x, int y, int size, Block block, ResourceLocation blockId, boolean selected) {
            this.x = x; this.y = y; this.size = size;
            this.block = block; this.blockId = blockId;
            this.itemStack = new ItemStack(block);
            this.selected = selected;
        }

        void render(GuiGraphics graphics, int mouseX, int mouseY) {
            boolean hovered = isMouseOver(mouseX, mouseY);

            // Green marks a selected block. Otherwise the slot is lighter grey when hovered.
            int bg = selected ? 0xFF00AA00 : (hovered ? 0xFF555555 : 0xFF333333);
            graphics.fill(x, y, x + size, y + size, bg);
            graphics.renderOutline(x, y, size, size, selected ? 0xFF00FF00 : (hovered ? 0xFFFFFFFF : 0xFF666666));

            if (!itemStack.isEmpty()) {
                // Centres the 16 px icon: (18 - 16) / 2 = 1 px offset.
                graphics.renderItem(itemStack, x + (size - 16) / 2, y + (size - 16) / 2);
            }
        }

        boolean isMouseOver(int mx, int my) {
            // The right and bottom edges are excluded, so neighbouring slots never both match.
            return mx >= x && mx < x + size && my >= y && my < y + size;
        }
    }
}
