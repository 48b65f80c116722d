// Stand-in de NeoForge 21.4 : IN_GAME n'est actif que sans écran ouvert.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext implements IKeyConflictContext {
    IN_GAME;

    @Override
    public boolean isActive() { return Minecraft.getInstance().screen == null; }
}
