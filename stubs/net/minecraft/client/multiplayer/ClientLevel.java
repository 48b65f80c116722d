// Stand-in de Minecraft 1.21.4 : un monde en mémoire, de l'air partout où rien n'est posé.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state != null ? state : Blocks.AIR.defaultBlockState();
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        return true;
    }

    /**
     * These are fixed overworld heights here, while Minecraft takes them from the level's
     * dimension type.
     */
    public int getMinY() { return -64; }
    public int getMaxY() { return 319; }
}
