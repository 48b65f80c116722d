// Stand-in de Minecraft 1.21.4 : un registre à valeur par défaut.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface DefaultedRegistry<T> extends Iterable<T> {
    // Le jeu passe par Registry.register ; ici, l'enregistrement est un membre du registre
    <V extends T> V register(ResourceLocation id, V value);

    boolean containsKey(ResourceLocation id);

    T getValue(ResourceLocation id);

    ResourceLocation getKey(T value);
}
