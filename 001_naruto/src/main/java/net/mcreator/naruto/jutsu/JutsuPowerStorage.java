/*
 * Writes a snapshot of a caster's jutsu strength into a carrier entity's persistent data, and
 * reads it back later. store() calculates the scaled damage, maximum chakra and mastery at the
 * moment it is called, so later changes to the caster do not alter a carrier that already exists.
 * The getters clamp what they read, so damage and chakra are never negative and mastery stays
 * within 0 to 100.
 */
package net.mcreator.naruto.jutsu;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

/**
 * Keeps the caster's jutsu strength in the persistent data of a carrier
 * entity, such as a spawned projectile.
 */
public final class JutsuPowerStorage {
	private static final String KEY_ID = "NarutoJutsuId";
	private static final String KEY_DAMAGE = "NarutoJutsuDamage";
	private static final String KEY_CASTER = "NarutoJutsuCaster";
	private static final String KEY_MAX_CHAKRA = "NarutoJutsuCasterMaxChakra";
	private static final String KEY_MASTERY = "NarutoJutsuCasterMastery";

	private JutsuPowerStorage() {
	}

	/**
	 * Returns false and writes nothing if either entity is null or the id is not registered; true
	 * means all five keys were written.
	 */
	public static boolean store(Entity carrier, Entity caster, String jutsuId) {
		if (carrier == null || caster == null)
			return false;
		JutsuDefinition jutsu = JutsuRegistry.get(jutsuId);
		if (jutsu == null)
			return false;
		CompoundTag data = carrier.getPersistentData();
		// The id is stored in its registered form, which is lower-cased and trimmed.
		data.m_128359_(KEY_ID, jutsu.getId());
		data.m_128347_(KEY_DAMAGE, JutsuPowerCalculator.getScaledDamage(caster, jutsu));
		data.m_128359_(KEY_CASTER, caster.m_20148_().toString());
		data.m_128347_(KEY_MAX_CHAKRA, JutsuPowerCalculator.getMaxChakra(caster));
		data.m_128347_(KEY_MASTERY, PlayerJutsuDataAccess.getMastery(caster, jutsu.getId()));
		return true;
	}

	public static String getJutsuId(Entity carrier) {
		// A null carrier reads as an empty id, and the numeric getters below read as 0.0.
		return carrier == null ? "" : carrier.getPersistentData().m_128461_(KEY_ID);
	}

	public static double getStoredDamage(Entity carrier) {
		return carrier == null ? 0.0 : Math.max(0.0, carrier.getPersistentData().m_128459_(KEY_DAMAGE));
	}

	public static double getStoredCasterMaxChakra(Entity carrier) {
		return carrier == null ? 0.0 : Math.max(0.0, carrier.getPersistentData().m_128459_(KEY_MAX_CHAKRA));
	}

	public static double getStoredCasterMastery(Entity carrier) {
		// The value is clamped on read, so a stored 150 reads as 100 and -3 reads as 0.
		return carrier == null ? 0.0
				: Math.max(0.0, Math.min(100.0, carrier.getPersistentData().m_128459_(KEY_MASTERY)));
	}
}
