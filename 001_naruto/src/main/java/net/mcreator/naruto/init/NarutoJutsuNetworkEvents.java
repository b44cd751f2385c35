package net.mcreator.naruto.init;

import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.network.JutsuNetwork;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Mod-bus wiring for the jutsu system. Bootstraps {@link JutsuRegistry}
 * and registers {@link JutsuNetwork} on the common setup event.
 */
@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class NarutoJutsuNetworkEvents {

	private NarutoJutsuNetworkEvents() {}

	@SubscribeEvent
	public static void commonSetup(FMLCommonSetupEvent event) {
		// Work runs on the main thread after parallel setup; the registry is bootstrapped before
		// the network is registered, so handlers can refer to registered jutsu.
		event.enqueueWork(() -> {
			JutsuRegistry.bootstrap();
			JutsuNetwork.register();
		});
	}
}
