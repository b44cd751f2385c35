// Stand-in for Forge 47: net.minecraftforge.registries.RegisterEvent, fired on each mod bus once per registry; DeferredRegisters fill on it.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterEvent extends Event implements IModBusEvent {
	private final ForgeRegistry<?> registry;

	public RegisterEvent(ResourceKey<? extends Registry<?>> key) {
		this.registry = ForgeRegistry.of(cast(key));
	}

	@SuppressWarnings("unchecked")
	private static <V> ResourceKey<? extends Registry<V>> cast(ResourceKey<? extends Registry<?>> key) {
		return (ResourceKey<? extends Registry<V>>) key;
	}

	public ResourceKey<? extends Registry<?>> getRegistryKey() {
		return registry.getRegistryKey();
	}

	public IForgeRegistry<?> getForgeRegistry() {
		return registry;
	}

	/** Every registry key known, in firing order: fluids, effects, blocks, entity types, items, particles, menus, creative tabs, then the rest. */
	public static List<ResourceKey<? extends Registry<?>>> allKeys() {
		List<ResourceKey<? extends Registry<?>>> keys = new ArrayList<>();
		for (ForgeRegistry<?> r : ForgeRegistry.all())
			keys.add(r.getRegistryKey());
		return keys;
	}

	/** Host: posts one RegisterEvent per registry on the bus, in the order of allKeys(). */
	public static void fireAll(IEventBus modBus) {
		for (ResourceKey<? extends Registry<?>> key : allKeys())
			modBus.post(new RegisterEvent(key));
	}
}
