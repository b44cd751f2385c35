// Stand-in for Minecraft 1.20.1: net.minecraft.core.particles.ParticleType, only what the naruto mod uses.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
	/**
	 * The flag is dropped here; Minecraft keeps it for getOverrideLimiter.
	 */
	protected ParticleType(boolean overrideLimiter) {
	}
}
