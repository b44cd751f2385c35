/*
 * Summons a limbo clone for a player on the server. The clone is created, tied to the player as
 * its owner with a 300-tick lifetime, given the player's equipment, scaled health and attack,
 * placed beside the player and then added to the level.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.entity.LimboCloneEntity;
import net.mcreator.naruto.init.NarutoCloneEntities;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

public class LimboTechniqueProcedure {
	private static final int LIFETIME_TICKS = 300;

	public static void execute(Entity entity) {
		if (!(entity instanceof Player player))
			return;
		if (!(player.m_9236_() instanceof ServerLevel level))
			return;

		LimboCloneEntity limbo = NarutoCloneEntities.LIMBO_CLONE.get().m_20615_(level);
		if (limbo == null)
			return;

		limbo.setOwner(player);
		limbo.setLifetimeTicks(LIFETIME_TICKS);
		limbo.m_21530_();
		limbo.m_21553_(false);
		limbo.copyEquipmentFrom(player);

		// Health is 1.5 times the player's max health, with a floor of 20. For example, a max of
		// 20 gives 30, and a max of 10 gives 20 rather than 15.
		double health = Math.max(20.0, player.m_21233_() * 1.5);
		AttributeInstance healthAttribute = limbo.m_21051_(Attributes.f_22276_);
		if (healthAttribute != null) {
			healthAttribute.m_22100_(health);
		}
		// Current health is set after the max-health attribute so it is not clamped to the old
		// maximum.
		limbo.m_21153_((float) health);

		// Attack damage comes from the jutsu damage scaling for the id "limbo".
		double damage = GetJutsuScaledDamageProcedure.execute(player, "limbo");
		AttributeInstance attackAttribute = limbo.m_21051_(Attributes.f_22281_);
		if (attackAttribute != null) {
			attackAttribute.m_22100_(damage);
		}

		double yaw = Math.toRadians(player.m_146908_());
		// Places the clone 1.5 blocks in the player's facing direction, using the game's yaw
		// convention where forward is minus sine on x and cosine on z.
		double spawnX = player.m_20185_() - Math.sin(yaw) * 1.5;
		double spawnZ = player.m_20189_() + Math.cos(yaw) * 1.5;
		limbo.m_7678_(spawnX, player.m_20186_(), spawnZ, player.m_146908_(), player.m_146909_());

		// If the level reports a collision at the spot ahead, the clone falls back to the player's
		// own position.
		if (!level.m_45786_(limbo)) {
			limbo.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
		}

		level.m_7967_(limbo);
	}
}
