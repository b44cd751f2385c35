/*
 * Grants ninja experience and counts a kill when a living entity dies. The killer comes from the
 * damage source, falling back to the victim's m_21232_ entity. Shadow-clone kills are credited to
 * the owning player. The reward depends on whether the victim is a player, a hostile or targeting
 * mob, or an animal.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class KillToNinjaExpProcedure {
/**
 * LOWEST priority lets every other death handler run before the reward is granted.
 */
@SubscribeEvent(priority = EventPriority.LOWEST)
public static void onEntityDeath(LivingDeathEvent event) {
Entity entity=event.getSource().m_7639_();if(entity == null){entity=event.getEntity().m_21232_();}execute(event.getEntity(),entity);
}

	public static void execute(Entity entity, Entity sourceentity) {
		if (sourceentity instanceof ShadowCloneEntity clone)
			sourceentity = clone.getOwnerPlayer();
		// Returns on self-kills, on victims whose m_7307_ check passes for the killer, on clone
		// victims, and on any non-ServerPlayer killer, including a clone without an owner player.
		if (!(sourceentity instanceof ServerPlayer player) || !(entity instanceof LivingEntity victim)
				|| entity == player || victim.m_7307_(player) || victim instanceof ShadowCloneEntity)
			return;
		double reward;
		if (victim instanceof Player) {
			// PvP rewards are throttled by a timestamp so the same player can't be farmed.
			long worldTime = player.f_8924_.m_129783_().m_46467_();
			// The timestamp lives on the killer, not the victim. Any PvP kill within 1200 ticks of
			// the last rewarded one gives neither experience nor a kill count.
			if (!player.getPersistentData().m_128441_("NarutoLastPvpXp") || worldTime
					- player.getPersistentData().m_128454_("NarutoLastPvpXp") >= 1200L) {
				player.getPersistentData().m_128356_("NarutoLastPvpXp", worldTime);
				reward = 15;
			} else
				return;
		} else if (victim instanceof Enemy
				|| victim instanceof Mob mob && mob.m_5448_() == player)
			reward = Math.max(5, Math.min(50, Math.ceil(victim.m_21233_() / 4.0)));
		else if (victim instanceof Animal)
			reward = 1;
		else
			return;
		player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
			// Both counters pass through StatRules.nonNegative before the increment, and
			// markSyncDirty queues the change for sync.
			v.ninjaexpcurrent = StatRules.nonNegative(v.ninjaexpcurrent) + reward;
			v.kills = StatRules.nonNegative(v.kills) + 1;
			v.markSyncDirty();
		});
	}
}
