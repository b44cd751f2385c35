/*
 * Sets up the naruto mod when Forge constructs it: the constructor attaches the deferred registers
 * it lists to the mod event bus, registers a client config spec and subscribes the instance to the
 * Forge event bus. The class also owns the mod's one network channel and a queue of delayed
 * actions. Message ids come from a counter that each addNetworkMessage call bumps. queueServerWork
 * fills the queue and the server-tick handler drains it.
 */
package net.mcreator.naruto;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.mcreator.naruto.clans.ClanWeapons;
import net.mcreator.naruto.client.HudPreferences;
import net.mcreator.naruto.infernal.InfernalAssets;
import net.mcreator.naruto.init.NarutoCloneEntities;
import net.mcreator.naruto.init.NarutoModEntities;
import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.init.NarutoModMenus;
import net.mcreator.naruto.init.NarutoModTabs;
import net.mcreator.naruto.init.NarutoThrownItemEntities;
import net.mcreator.naruto.jutsu.terrain.JutsuBlocks;
import net.mcreator.naruto.kamui.KamuiAssets;
import net.mcreator.naruto.outfits.CharacterOutfits;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.mcreator.naruto.summon.UndeadSummonEntities;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("naruto")
public class NarutoMod {
	public static final Logger LOGGER = LogManager.getLogger(NarutoMod.class);
	public static final String MODID = "naruto";

	public NarutoMod() {
		// Deferred registers only create their entries once attached to the mod event bus, so each
		// must be attached here, during construction, before the registry events fire.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		JutsuBlocks.BLOCKS.register(bus);
		JutsuBlocks.FLUIDS.register(bus);
		NarutoModItems.REGISTRY.register(bus);
		NarutoModEntities.REGISTRY.register(bus);
		NarutoModMenus.REGISTRY.register(bus);
		NarutoModTabs.REGISTRY.register(bus);
		NarutoCloneEntities.REGISTRY.register(bus);
		NarutoThrownItemEntities.REGISTRY.register(bus);
		UndeadSummonEntities.REGISTRY.register(bus);
		RogueRegistry.ENTITIES.register(bus);
		RogueRegistry.ITEMS.register(bus);
		RogueRegistry.TABS.register(bus);
		CharacterOutfits.ITEMS.register(bus);
		CharacterOutfits.TABS.register(bus);
		ClanWeapons.ITEMS.register(bus);
		InfernalAssets.PARTICLES.register(bus);
		KamuiAssets.PARTICLES.register(bus);
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, HudPreferences.SPEC);
		// Registering the instance subscribes the non-static tick method; without it the work
		// queue would never be drained.
		MinecraftForge.EVENT_BUS.register(this);
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Channel naruto:naruto; both the client and server predicates accept a peer only if it
	 * reports exactly the version string "1".
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	private static int messageID = 0;

	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids are handed out as 0, 1, 2 in call order, so both sides must register message types
		// in the same order for the ids to match.
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	/**
	 * Each entry pairs an action with its remaining tick count; the concurrent queue lets entries
	 * be added while the tick handler iterates.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs the action on the server thread after the given number of server ticks.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(TickEvent.ServerTickEvent event) {
		// Counts are decremented before the check, so a delay of 3 runs at the end of the third
		// tick after queuing, and a delay of 0 or below runs at the end of the next tick.
		if (event.phase == TickEvent.Phase.END) {
			List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
			workQueue.forEach(work -> {
				work.setValue(work.getValue() - 1);
				if (work.getValue() <= 0)
					actions.add(work);
			});
			// Due actions are collected first and run only after the iteration, so any work they
			// queue is not decremented until the next tick; removeAll then drops just the
			// collected entries.
			actions.forEach(e -> e.getKey().run());
			workQueue.removeAll(actions);
		}
	}
}
