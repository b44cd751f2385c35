// Stand-in for Minecraft 1.20.1: net.minecraft.world.effect.MobEffects, only what the naruto mod uses.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	private static final Map<ResourceLocation, MobEffect> BY_ID = new LinkedHashMap<>();
	public static final MobEffect f_19596_ = register("speed", MobEffectCategory.BENEFICIAL, 0x7CAFC6);
	public static final MobEffect MOVEMENT_SPEED = f_19596_;
	public static final MobEffect f_19597_ = register("slowness", MobEffectCategory.HARMFUL, 0x5A6C81);
	public static final MobEffect MOVEMENT_SLOWDOWN = f_19597_;
	public static final MobEffect f_19598_ = register("haste", MobEffectCategory.BENEFICIAL, 0xD9C043);
	public static final MobEffect f_19600_ = register("strength", MobEffectCategory.BENEFICIAL, 0x932423);
	public static final MobEffect DAMAGE_BOOST = f_19600_;
	public static final MobEffect f_19601_ = register("instant_health", MobEffectCategory.BENEFICIAL, 0xF82423);
	public static final MobEffect f_19603_ = register("jump_boost", MobEffectCategory.BENEFICIAL, 0x22FF4C);
	public static final MobEffect f_19604_ = register("nausea", MobEffectCategory.HARMFUL, 0x551D4A);
	public static final MobEffect f_19605_ = register("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
	public static final MobEffect f_19606_ = register("resistance", MobEffectCategory.BENEFICIAL, 0x99453A);
	public static final MobEffect f_19609_ = register("invisibility", MobEffectCategory.BENEFICIAL, 0x7F8392);
	public static final MobEffect f_19610_ = register("blindness", MobEffectCategory.HARMFUL, 0x1F1F23);
	public static final MobEffect f_19611_ = register("night_vision", MobEffectCategory.BENEFICIAL, 0x1F1FA1);
	public static final MobEffect f_19613_ = register("weakness", MobEffectCategory.HARMFUL, 0x484D48);
	public static final MobEffect WEAKNESS = f_19613_;
	public static final MobEffect f_19614_ = register("poison", MobEffectCategory.HARMFUL, 0x4E9331);
	public static final MobEffect f_19618_ = register("saturation", MobEffectCategory.BENEFICIAL, 0xF82423);
	public static final MobEffect f_216964_ = register("darkness", MobEffectCategory.HARMFUL, 0x292721);

	private static MobEffect register(String name, MobEffectCategory category, int color) {
		MobEffect effect = new MobEffect(category, color);
		effect.id = new ResourceLocation("minecraft", name);
		BY_ID.put(effect.id, effect);
		return effect;
	}

	/**
	 * Searches only this class's map of the effects registered above; Minecraft looks effects up
	 * in its built-in registry, which also holds effects added by mods.
	 */
	public static MobEffect byId(ResourceLocation id) {
		return BY_ID.get(id);
	}
}
