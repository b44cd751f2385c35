// Stand-in for Forge 47: net.minecraftforge.registries.RegistryObject, filled when its DeferredRegister's registry event fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Forge's RegistryObject also offers getKey, getHolder, ifPresent, map and orElse, but this stub
 * has only get, isPresent and getId.
 */
public final class RegistryObject<T> implements Supplier<T> {
	private final ResourceLocation name;
	private final DeferredRegister<?> owner;
	private T value;

	RegistryObject(ResourceLocation name, DeferredRegister<?> owner) {
		this.name = name;
		this.owner = owner;
	}

	/** An entry Forge itself provides, present from the start. */
	public static <T> RegistryObject<T> present(ResourceLocation name, T value) {
		RegistryObject<T> ro = new RegistryObject<>(name, null);
		ro.value = value;
		return ro;
	}

	void bind(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		if (value == null)
			throw new NullPointerException("Registry Object not present: " + name + (owner != null && !owner.isAttached()
					? " (its DeferredRegister was never registered on a mod event bus)" : " (the registry event has not fired yet)"));
		return value;
	}

	public boolean isPresent() {
		return value != null;
	}

	public ResourceLocation getId() {
		return name;
	}

	@Override
	public String toString() {
		return "RegistryObject[" + name + "]";
	}
}
