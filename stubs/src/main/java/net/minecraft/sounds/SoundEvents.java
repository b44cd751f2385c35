// Stand-in for Minecraft 1.20.1: net.minecraft.sounds.SoundEvents, only what the naruto mod uses (sounds play nothing).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
	/**
	 * Each id here is the field name under minecraft:, not the sound id Minecraft registers for
	 * that field.
	 */
	public static final SoundEvent f_11678_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11678_"));
	public static final SoundEvent f_11686_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11686_"));
	public static final SoundEvent f_11705_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11705_"));
	public static final SoundEvent f_11852_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11852_"));
	public static final SoundEvent f_11862_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11862_"));
	public static final SoundEvent f_11874_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11874_"));
	public static final SoundEvent f_11893_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11893_"));
	public static final SoundEvent f_11913_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11913_"));
	public static final SoundEvent f_11937_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11937_"));
	public static final SoundEvent f_11983_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_11983_"));
	public static final SoundEvent f_12090_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12090_"));
	public static final SoundEvent f_12317_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12317_"));
	public static final SoundEvent f_12442_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12442_"));
	public static final SoundEvent f_12514_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12514_"));
	public static final SoundEvent f_12515_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12515_"));
	public static final SoundEvent f_12519_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12519_"));
	public static final SoundEvent f_12520_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12520_"));
	public static final SoundEvent f_12558_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_12558_"));
	public static final SoundEvent f_144243_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_144243_"));
	public static final SoundEvent f_215771_ = SoundEvent.m_262824_(new ResourceLocation("minecraft", "f_215771_"));
}
