// Stand-in de Minecraft 1.21.4 : la caméra, aux yeux du joueur local.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class Camera {
    public Vec3 getPosition() {
        Player p = Minecraft.getInstance().player;
        return new Vec3(p.getX(), p.getEyeY(), p.getZ());
    }
}
