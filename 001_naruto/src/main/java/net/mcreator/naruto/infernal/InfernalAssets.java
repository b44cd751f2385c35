/*
 * Creates a particle-type deferred register in the "naruto" namespace and registers one simple
 * particle type named "amaterasu" on it, exposed as FLAME; the entry only exists once PARTICLES is
 * attached to a mod event bus.
 */
package net.mcreator.naruto.infernal;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Registers Amaterasu particles owned by the Infernal subsystem. */
public final class InfernalAssets {
	public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(
			ForgeRegistries.PARTICLE_TYPES, "naruto");
	public static final RegistryObject<SimpleParticleType> FLAME = PARTICLES.register("amaterasu",
			() -> new SimpleParticleType(false));

	/**
	 * The private constructor leaves the class as a holder of static fields only.
	 */
	private InfernalAssets() {}
}
