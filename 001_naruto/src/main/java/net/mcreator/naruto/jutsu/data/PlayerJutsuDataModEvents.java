/*
 * Registers PlayerJutsuData as a capability type on the mod bus, which must happen before
 * PlayerJutsuDataProvider.CAPABILITY can resolve on attached players.
 */
package net.mcreator.naruto.jutsu.data;

import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class PlayerJutsuDataModEvents {

	private PlayerJutsuDataModEvents() {
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.register(PlayerJutsuData.class);
	}
}
