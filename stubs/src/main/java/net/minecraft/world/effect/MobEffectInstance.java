// Stand-in for Minecraft 1.20.1: net.minecraft.world.effect.MobEffectInstance, only what the naruto mod uses.
package net.minecraft.world.effect;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class MobEffectInstance {
	private final MobEffect effect;
	private int duration;
	private int amplifier;
	private boolean ambient;
	private boolean visible;
	private boolean showIcon;

	public MobEffectInstance(MobEffect effect, int duration) {
		this(effect, duration, 0);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
		this(effect, duration, amplifier, ambient, visible, visible);
	}

	public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.visible = visible;
		this.showIcon = showIcon;
	}

	public MobEffectInstance(MobEffectInstance other) {
		this(other.effect, other.duration, other.amplifier, other.ambient, other.visible, other.showIcon);
	}

	public MobEffect m_19544_() {
		return effect;
	}

	public MobEffect getEffect() {
		return m_19544_();
	}

	public int getDuration() {
		return duration;
	}

	public int getAmplifier() {
		return amplifier;
	}

	/**
	 * A stronger effect replaces this one outright; Minecraft keeps the weaker, longer one hidden
	 * and restores it when the stronger ends.
	 */
	public boolean update(MobEffectInstance other) {
		boolean changed = false;
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
			changed = true;
		} else if (other.amplifier == amplifier && other.duration > duration) {
			duration = other.duration;
			changed = true;
		}
		if (other.ambient != ambient || other.visible != visible || other.showIcon != showIcon) {
			ambient = other.ambient;
			visible = other.visible;
			showIcon = other.showIcon;
			changed = true;
		}
		return changed;
	}

	/**
	 * Only counts down; Minecraft keeps a duration of -1 running as infinite and applies the
	 * effect's per-tick action.
	 */
	public boolean tick() {
		if (duration > 0)
			duration--;
		return duration > 0;
	}

	public CompoundTag save(CompoundTag tag) {
		tag.putString("Id", String.valueOf(effect.getId()));
		tag.putInt("Amplifier", amplifier);
		tag.putInt("Duration", duration);
		tag.putBoolean("Ambient", ambient);
		tag.putBoolean("ShowParticles", visible);
		tag.putBoolean("ShowIcon", showIcon);
		return tag;
	}

	public static MobEffectInstance load(CompoundTag tag) {
		ResourceLocation id = ResourceLocation.tryParse(tag.getString("Id"));
		MobEffect effect = id == null ? null : MobEffects.byId(id);
		if (effect == null)
			return null;
		return new MobEffectInstance(effect, tag.getInt("Duration"), tag.getInt("Amplifier"), tag.getBoolean("Ambient"), tag.getBoolean("ShowParticles"), tag.getBoolean("ShowIcon"));
	}

	@Override
	public String toString() {
		return effect + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
