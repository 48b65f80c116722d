/*
 * Defines two in-game key mappings in one shared category, X by default for the toggle and left
 * Alt for the menu, and hands both over when the mod event bus fires the key-mapping registration
 * event. register must receive that bus before the event fires.
 */
package com.alrevex.keybinds;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    public static final String CATEGORY = "key.xray.category";

    public static final KeyMapping TOGGLE_XRAY = new KeyMapping(
        "key.xray.toggle",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_X,
        CATEGORY
    );

    public static final KeyMapping OPEN_MENU = new KeyMapping(
        "key.xray.menu",
        KeyConflictContext.IN_GAME,
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_LEFT_ALT,
        CATEGORY
    );

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(KeyBindings::registerKeyMappings);
    }

    /**
     * Passes both static mappings to the event; a mapping left out here is never registered.
     */
    private static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_XRAY);
        event.register(OPEN_MENU);
    }
}
