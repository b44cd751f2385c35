// Stand-in for Minecraft 1.20.1: net.minecraft.world.effect.MobEffect, only what the naruto mod uses.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffect {
	private final MobEffectCategory category;
	ResourceLocation id;

	/**
	 * The color argument is ignored here; Minecraft's MobEffect stores it for getColor.
	 */
	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
	}

	public boolean m_19486_() {
		return category == MobEffectCategory.BENEFICIAL;
	}

	public ResourceLocation getId() {
		return id;
	}

	public String getDescriptionId() {
		return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath();
	}

	@Override
	public String toString() {
		return String.valueOf(id);
	}
}
