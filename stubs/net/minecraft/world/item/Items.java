// Stand-in de Minecraft 1.21.4 : l'objet vide.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * A plain Item, unlike Minecraft's AirItem.
     */
    public static final Item AIR = BuiltInRegistries.ITEM.register(ResourceLocation.parse("minecraft:air"), new Item());
}
