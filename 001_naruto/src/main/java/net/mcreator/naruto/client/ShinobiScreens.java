/*
 * Client-side glue for the shinobi panels: three key bindings are registered on the mod bus and
 * polled at the end of each client tick, then turned into ShinobiNetwork action requests. The
 * server's Snapshot replies come back through receive. receive does one of three things: it stores
 * HUD or chakra state on the local player, opens a new panel, or refreshes the panel already
 * showing.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.progression.ShinobiNetwork;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class ShinobiScreens {
	private static final KeyMapping MISSIONS = new KeyMapping("key.naruto.missions", GLFW.GLFW_KEY_M,
			"key.categories.naruto.card");
	private static final KeyMapping SQUAD = new KeyMapping("key.naruto.squad", GLFW.GLFW_KEY_O,
			"key.categories.naruto.card");
	private static final KeyMapping CHAKRA_MODE = new KeyMapping("key.naruto.chakra_mode", GLFW.GLFW_KEY_V,
			"key.categories.naruto.chakra");

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent e) {
		// Handling only the END phase means each press is processed once per tick rather than in
		// both phases.
		if (e.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.m_91087_();
		while (MISSIONS.m_90859_()) if (mc.f_91074_ != null && mc.f_91080_ == null) ShinobiNetwork.action("open", "", "missions");
		while (SQUAD.m_90859_()) if (mc.f_91074_ != null && mc.f_91080_ == null) ShinobiNetwork.action("open", "", "squad");
		while (CHAKRA_MODE.m_90859_()) if (mc.f_91074_ != null && mc.f_91080_ == null) ShinobiNetwork.action("chakra_mode", "", "missions");
	}

	public static void receive(ShinobiNetwork.Snapshot packet) {
		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91074_ == null) return;
		// HUD and chakra snapshots never open a screen; they only write the local player's
		// persistent data and return.
		if (packet.page().equals("mission_hud")) {
			mc.f_91074_.getPersistentData().m_128365_("NarutoMissionHud", packet.data().m_6426_());
			return;
		}
		if (packet.page().equals("chakra_state")) {
			mc.f_91074_.getPersistentData().m_128379_("NarutoChakraModeClient", packet.data().m_128471_("Active"));
			return;
		}
		// Any page other than "squad" opens the mission board, on the "Training" tab for
		// "training" and "Board" otherwise. A snapshot that is not an open only refreshes a
		// ShinobiPanelScreen already showing and is otherwise ignored.
		if (packet.open()) {
			mc.m_91152_(packet.page().equals("squad")
					? new SquadCardScreen(packet.data())
					: new MissionBoardScreen(packet.data(), packet.page().equals("training") ? "Training" : "Board"));
		} else if (mc.f_91080_ instanceof ShinobiPanelScreen screen) {
			screen.update(packet.data());
		}
	}

	@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static final class Registration {
		@SubscribeEvent
		public static void keys(RegisterKeyMappingsEvent e) {
			e.register(MISSIONS);
			e.register(SQUAD);
			e.register(CHAKRA_MODE);
		}
	}

	private ShinobiScreens() {}
}
