/*
 * Adds a key that flips the dojutsu HUD preference and saves it to its config. The nested
 * Registration class registers the mapping on the mod bus, and the tick handler drains queued
 * presses at tick end, toggling and saving once per press and showing the new state above the
 * hotbar.
 */
package net.mcreator.naruto.client;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class DojutsuHudControls {
    private static final KeyMapping TOGGLE = new KeyMapping(
            "key.naruto.toggle_dojutsu_hud",
            72,
            "key.categories.naruto.dojutsu");

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft mc = Minecraft.m_91087_();
        // Consumes every queued press; presses with no player or while a screen is open are
        // dropped rather than kept for later.
        while (TOGGLE.m_90859_()) {
            if (mc.f_91074_ == null || mc.f_91080_ != null) {
                continue;
            }
            boolean visible = !(boolean) HudPreferences.SHOW_DOJUTSU.get();
            HudPreferences.SHOW_DOJUTSU.set(visible);
            // Saved on each press so the choice persists.
            HudPreferences.SPEC.save();
            mc.f_91074_.m_5661_(
                    Component.m_237115_(visible ? "message.naruto.dojutsu_shown" : "message.naruto.dojutsu_hidden"),
                    true);
        }
    }

    /**
     * Key mappings are registered through the mod event bus, so this subscriber is separate from
     * the game-bus tick handler.
     */
    @Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        @SubscribeEvent
        public static void register(RegisterKeyMappingsEvent event) {
            event.register(TOGGLE);
        }
    }
}
