/*
 * Entry point of the mod. The constructor registers the client setup listener and the key bindings
 * on the mod event bus. Client setup then loads the config and registers the game-side event
 * handler on the NeoForge bus. A static on/off flag is shared with the tick handler and the main
 * screen, which read and flip it.
 */
package com.alrevex;

import com.alrevex.config.XrayConfig;
import com.alrevex.events.XrayEventHandler;
import com.alrevex.keybinds.KeyBindings;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("xray")
public class XrayMod {

    public static final String MOD_ID = "xray";
    public static final Logger LOGGER = LogManager.getLogger();
    /**
     * Starts off at every launch and is never written to the config file, so xray is always off
     * after a restart.
     */
    private static boolean xrayEnabled = false;

    public XrayMod(IEventBus modEventBus) {
        modEventBus.addListener(this::clientSetup);
        KeyBindings.register(modEventBus);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        LOGGER.info("Xray Mod - Initialisation client");

        // Charge la config
        XrayConfig.load();

        // Enregistre l'event handler
        NeoForge.EVENT_BUS.register(new XrayEventHandler());

        LOGGER.info("Xray Mod - Pret !");
    }

    public static boolean isXrayEnabled() {
        return xrayEnabled;
    }

    public static void toggleXray() {
        xrayEnabled = !xrayEnabled;
        LOGGER.info("Xray " + (xrayEnabled ? "active" : "desactive"));
    }

    public static void setXrayEnabled(boolean enabled) {
        xrayEnabled = enabled;
    }
}
