/*
 * Spawns a lightning bolt at a point for a jutsu and tags it in persistent data with an attack
 * marker and the caster. When a cast context is active, the bolt also carries that cast's token,
 * so damage it deals can be traced to the cast.
 */
package net.mcreator.naruto.jutsu;

import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.phys.Vec3;

public final class JutsuLightning {
	private JutsuLightning() {
	}

	public static void strike(ServerLevel level, Entity caster, Vec3 point) {
		LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
		// If no bolt could be created, nothing is spawned and no tags are written.
		if (bolt == null)
			return;
		bolt.m_20219_(point);
		bolt.m_20874_(true);
		// Only a server player caster is passed to the bolt; any other caster is recorded only in
		// the tags.
		if (caster instanceof ServerPlayer player)
			bolt.m_20879_(player);
		bolt.getPersistentData().m_128379_("NarutoJutsuAttack", true);
		bolt.getPersistentData().m_128362_("NarutoStatCaster", caster.m_20148_());
		StatCombatContext.Cast context = StatCombatContext.current();
		if (context != null)
			bolt.getPersistentData().m_128362_("NarutoJutsuToken", context.token());
		level.m_7967_(bolt);
	}
}
