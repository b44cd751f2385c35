/*
 * Registers two particle types, kamui_straight and kamui_wild, under the naruto namespace through
 * a deferred register, which must be attached to the mod event bus before they exist.
 */
package net.mcreator.naruto.kamui;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class KamuiAssets {
	public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "naruto");

	/**
	 * The false argument leaves the client's particle limiter in effect.
	 */
	public static final RegistryObject<SimpleParticleType> STRAIGHT = PARTICLES.register("kamui_straight", () -> new SimpleParticleType(false));
	public static final RegistryObject<SimpleParticleType> WILD = PARTICLES.register("kamui_wild", () -> new SimpleParticleType(false));
}
