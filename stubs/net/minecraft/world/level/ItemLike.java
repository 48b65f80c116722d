// Stand-in de Minecraft 1.21.4 : ce qui a un objet.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item asItem();
}
