/*
 * Drives the mod on the client through two bus subscriptions. On each local player tick it rescans
 * while xray is on. It also drains the toggle and menu key presses, clearing the found blocks when
 * xray is turned off. During level rendering it hands the pose stack to the renderer once per
 * frame, after translucent blocks.
 */
package com.alrevex.events;

import com.alrevex.XrayMod;
import com.alrevex.gui.XrayScreen;
import com.alrevex.keybinds.KeyBindings;
import com.alrevex.render.XrayRenderer;
import com.alrevex.util.BlockFinder;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public class XrayEventHandler {

    @SubscribeEvent
    public void onPlayerTick(PlayerTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        // Only the local player's ticks go on, so the scan and key handling run once per client
        // tick.
        if (mc.player == null || event.getEntity() != mc.player) return;

        // Scan periodique si xray actif
        if (XrayMod.isXrayEnabled()) {
            BlockFinder.scan();
        }

        // Touche toggle
        while (KeyBindings.TOGGLE_XRAY.consumeClick()) {
            XrayMod.toggleXray();
            if (XrayMod.isXrayEnabled()) {
                mc.player.displayClientMessage(Component.literal("[Xray] Active"), true);
            } else {
                mc.player.displayClientMessage(Component.literal("[Xray] Desactive"), true);
                // Results are cleared only when xray is switched off by the key.
                BlockFinder.clear();
            }
        }

        // Touche menu
        while (KeyBindings.OPEN_MENU.consumeClick()) {
            mc.setScreen(new XrayScreen());
        }
    }

    @SubscribeEvent
    public void onRenderWorld(RenderLevelStageEvent event) {
        // Other stages return early, so drawing happens once per frame at this one stage.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        XrayRenderer.render(event.getPoseStack());
    }
}
