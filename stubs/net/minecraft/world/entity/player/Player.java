// Stand-in de Minecraft 1.21.4 : un joueur, réduit à sa position et à ses messages.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;

public class Player {
    private double x, y, z;

    public void setPos(double x, double y, double z) {
        this.x = x; this.y = y; this.z = z;
    }

    public double getX() { return x; }
    public double getZ() { return z; }
    /**
     * The eye height is fixed here, while Minecraft's follows the pose, as when crouching.
     */
    public double getEyeY() { return y + 1.62; }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "action bar: " : "chat: ") + message.getString());
    }
}
