// Stand-in de Minecraft 1.21.4 : une pile d'un objet ; vide pour l'air.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public class ItemStack {
    private final Item item;

    public ItemStack(ItemLike item) { this.item = item.asItem(); }

    public Item getItem() { return item; }
    public boolean isEmpty() { return item == Items.AIR; }
}
