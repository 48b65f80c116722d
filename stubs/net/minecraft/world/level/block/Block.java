// Stand-in de Minecraft 1.21.4 : un bloc, avec son objet (l'air s'il n'en a pas).
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public class Block implements ItemLike {
    private final BlockState defaultState = new BlockState(this);
    Item item = Items.AIR;

    public BlockState defaultBlockState() { return defaultState; }

    @Override
    public Item asItem() { return item; }
}
