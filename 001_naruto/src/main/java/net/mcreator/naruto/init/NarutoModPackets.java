/*
 * Hooks packet registration to the common setup event on the mod event bus and makes three
 * registration calls, in the order written.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.clans.ClanPacket;
import net.mcreator.naruto.genjutsu.GenjutsuPacket;
import net.mcreator.naruto.kamui.KamuiPacket;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Registers the clan, genjutsu and Kamui packets on NarutoMod.PACKET_HANDLER, the channel they
 * are sent on.
 */
@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class NarutoModPackets {
	private NarutoModPackets() {
	}

	@SubscribeEvent
	public static void registerMessages(FMLCommonSetupEvent event) {
		// Each call pairs a message class with how it is written to a buffer, read back, and
		// handled when it arrives.
		NarutoMod.addNetworkMessage(ClanPacket.class, ClanPacket::encode, ClanPacket::decode, ClanPacket::handle);
		NarutoMod.addNetworkMessage(GenjutsuPacket.class, GenjutsuPacket::encode, GenjutsuPacket::decode, GenjutsuPacket::handle);
		NarutoMod.addNetworkMessage(KamuiPacket.class, KamuiPacket::encode, KamuiPacket::decode, KamuiPacket::handle);
	}
}
