// Stand-in de Minecraft 1.21.4 : le joueur local.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {}
