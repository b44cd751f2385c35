// Stand-in for Minecraft 1.20.1: net.minecraft.core.particles.DustParticleOptions, only what the naruto mod uses.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
	/**
	 * Colour and scale are dropped here; Minecraft stores both.
	 */
	public DustParticleOptions(Vector3f color, float scale) {
	}
}
