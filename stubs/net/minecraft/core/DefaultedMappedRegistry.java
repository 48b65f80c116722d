// Stand-in de Minecraft 1.21.4 : le registre à valeur par défaut, parcouru dans l'ordre d'enregistrement.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class DefaultedMappedRegistry<T> implements DefaultedRegistry<T> {
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public DefaultedMappedRegistry(String defaultKey) { this.defaultKey = ResourceLocation.parse(defaultKey); }

    @Override
    public <V extends T> V register(ResourceLocation id, V value) {
        // A repeated id silently replaces the old value here, while Minecraft's registry throws on
        // a duplicate key.
        byKey.put(id, value);
        keys.put(value, id);
        return value;
    }

    @Override
    public boolean containsKey(ResourceLocation id) { return byKey.containsKey(id); }

    @Override
    public T getValue(ResourceLocation id) {
        T value = byKey.get(id);
        return value != null ? value : byKey.get(defaultKey);
    }

    @Override
    public ResourceLocation getKey(T value) { return keys.getOrDefault(value, defaultKey); }

    @Override
    public Iterator<T> iterator() { return byKey.values().iterator(); }
}
