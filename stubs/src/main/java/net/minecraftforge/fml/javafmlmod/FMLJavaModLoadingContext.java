// Stand-in for Forge 47: net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext, gives the mod its mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
	private IEventBus modEventBus = BusBuilder.builder().build();

	public static FMLJavaModLoadingContext get() {
		return INSTANCE;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}

	/** Host: the bus the mod being constructed receives. */
	public static void setModEventBus(IEventBus bus) {
		INSTANCE.modEventBus = bus;
	}
}
