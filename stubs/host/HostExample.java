// Stand-in de l'hôte : fait la part du chargeur NeoForge et du client Minecraft autour du mod, piloté par des commandes.
package host;

import com.alrevex.XrayMod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import org.lwjgl.glfw.GLFW;

public class HostExample {

    // Touches nommées ; une lettre ou un chiffre vaut son code ASCII en majuscule, comme dans GLFW
    private static final Map<String, Integer> KEYS = Map.of("escape", GLFW.GLFW_KEY_ESCAPE, "enter", GLFW.GLFW_KEY_ENTER,
        "backspace", GLFW.GLFW_KEY_BACKSPACE, "left_alt", GLFW.GLFW_KEY_LEFT_ALT);

    public static void main(String[] args) throws IOException {
        // Les lignes INFO du mod doivent s'afficher
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        Blocks.AIR.asItem();

        // Le chargeur : le bus du mod, la classe @Mod, ses traductions, puis les événements de démarrage
        IEventBus modBus = BusBuilder.builder().build();
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        String modId = XrayMod.class.getAnnotation(Mod.class).value();
        try (Reader lang = new InputStreamReader(XrayMod.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANG.putAll(new Gson().<Map<String, String>>fromJson(lang, new TypeToken<Map<String, String>>() {}.getType()));
        }
        new XrayMod(modBus);
        List<KeyMapping> keyMappings = new ArrayList<>();
        modBus.post(new RegisterKeyMappingsEvent(keyMappings));
        modBus.post(new FMLClientSetupEvent());
        // Names are looked up only in the mod's en_us file; no other language is loaded.
        for (KeyMapping mapping : keyMappings) {
            System.out.println("key mapping: " + Component.translatable(mapping.getName()).getString() + " = " + keyName(mapping.getKey())
                + " [" + Component.translatable(mapping.getCategory()).getString() + "]");
        }

        // Le client : un monde vide et le joueur local
        Minecraft mc = Minecraft.getInstance();
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer();
        mc.screen = null;
        mc.guiWidth = 640;
        mc.guiHeight = 360;
        List<Player> players = new ArrayList<>(List.of(mc.player));
        int mouseX = 0, mouseY = 0;

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] a = line.split("\\s+");
            switch (a[0]) {
                case "size" -> {
                    mc.guiWidth = Integer.parseInt(a[1]);
                    mc.guiHeight = Integer.parseInt(a[2]);
                }
                case "player" -> mc.player.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                case "other" -> {
                    Player other = new Player();
                    other.setPos(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
                    players.add(other);
                }
                case "block" -> {
                    // Un id inconnu est enregistré d'abord, comme le bloc d'un autre mod
                    ResourceLocation id = ResourceLocation.parse(a[4]);
                    Block block = BuiltInRegistries.BLOCK.containsKey(id) ? BuiltInRegistries.BLOCK.getValue(id) : Blocks.register(a[4], true);
                    mc.level.setBlock(new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])), block.defaultBlockState(), 3);
                }
                case "key" -> {
                    int code = KEYS.getOrDefault(a[1], (int) Character.toUpperCase(a[1].charAt(0)));
                    if (mc.screen != null) {
                        mc.screen.keyPressed(code, 0, 0);
                    } else {
                        // With no screen open, each mapping bound to that code gets one click; no
                        // key release or modifier is sent.
                        for (KeyMapping mapping : keyMappings) if (mapping.getKey() == code) mapping.click();
                    }
                }
                case "type" -> {
                    for (char c : line.substring(4).trim().toCharArray()) if (mc.screen != null) mc.screen.charTyped(c, 0);
                }
                case "tick" -> {
                    for (int n = a.length > 1 ? Integer.parseInt(a[1]) : 1; n > 0; n--) {
                        // Only the Post event is sent, for every player in the list, others
                        // included; the real client also fires a Pre event each tick.
                        for (Player player : players) NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
                    }
                }
                case "frame" -> {
                    // A fresh identity pose each frame, unlike the game, whose pose carries the
                    // camera rotation, so printed vertices are camera-relative but unrotated.
                    PoseStack poseStack = new PoseStack();
                    for (RenderLevelStageEvent.Stage stage : RenderLevelStageEvent.Stage.values()) {
                        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent(stage, poseStack));
                    }
                    // The mouse stays at the last click, since no command only moves it.
                    if (mc.screen != null) mc.screen.render(new GuiGraphics(), mouseX, mouseY, 0);
                }
                case "click" -> {
                    mouseX = Integer.parseInt(a[1]);
                    mouseY = Integer.parseInt(a[2]);
                    if (mc.screen != null) mc.screen.mouseClicked(mouseX, mouseY, 0);
                }
                case "scroll" -> {
                    if (mc.screen != null) mc.screen.mouseScrolled(mouseX, mouseY, 0, Double.parseDouble(a[1]));
                }
                default -> System.out.println("unknown command: " + line);
            }
        }
    }

    private static String keyName(int code) {
        for (Map.Entry<String, Integer> key : KEYS.entrySet()) {
            if (key.getValue() == code) {
                // left_alt -> Left Alt
                StringBuilder name = new StringBuilder();
                for (String word : key.getKey().split("_")) name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
                return name.toString();
            }
        }
        return String.valueOf((char) code);
    }
}
