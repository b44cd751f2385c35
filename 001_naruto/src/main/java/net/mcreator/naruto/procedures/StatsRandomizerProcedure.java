/*
 * Rolls a fresh set of stats for a ServerPlayer and then settles chakra and health; any other
 * entity returns at once. Base rolls replace most skill fields, while chakramax is increased.
 * Independent chance rolls then add bonuses on top, and a welcome message is sent.
 * ClanRandomizerProcedure and StatService.apply run next, health is refilled, and chakracurrent is
 * set to chakramax. Each capability write is followed by markSyncDirty.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatService;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class StatsRandomizerProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (!(entity instanceof ServerPlayer))
			return;
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// chakramax is the only base stat that is added to rather than replaced: a stored
				// 500 plus a roll of 300 becomes 800. Every roll picks an int from the lower to
				// the upper bound given, so health lands between 10 and 35.
				capability.chakramax = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax + Mth.m_216271_(RandomSource.m_216327_(), 0, 1000);
				capability.health = Mth.m_216271_(RandomSource.m_216327_(), 10, 35);
				capability.damage = Mth.m_216271_(RandomSource.m_216327_(), 1, 5);
				capability.medicalninjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
				capability.taijutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 10);
				capability.kinjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
				capability.kenjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
				capability.genjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
				capability.shurikenjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
				capability.sealingjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
				capability.summoningninjutsu = Mth.m_216271_(RandomSource.m_216327_(), 0, 5);
				capability.markSyncDirty();
			});
		// A 1 in 100 roll marks the player as a prodigy and tells them so; it is rolled
		// independently of the bonuses that follow.
		if (Math.random() < 0.01) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.prodigy = true;
					capability.markSyncDirty();
				});
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_((("You are a natural-born prodigy!"))), false);
		}
		// Each of these three 10% bonuses is rolled on its own, so a player can get none, some or
		// all of them. They come after the base rolls so their additions are not overwritten.
		if (Math.random() < 0.1) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					// Health gains 5 to 20 and taijutsu 5 to 10 on top of the base roll; for
					// example, a base taijutsu of 4 with a bonus of 7 ends at 11.
					capability.health = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).health + Mth.m_216271_(RandomSource.m_216327_(), 5, 20);
					capability.taijutsu = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).taijutsu + Mth.m_216271_(RandomSource.m_216327_(), 5, 10);
					capability.markSyncDirty();
				});
		}
		if (Math.random() < 0.1) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.genjutsu = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).genjutsu + Mth.m_216271_(RandomSource.m_216327_(), 5, 20);
					capability.chakramax = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax + Mth.m_216271_(RandomSource.m_216327_(), 10, 100);
					capability.markSyncDirty();
				});
		}
		if (Math.random() < 0.1) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
					capability.shurikenjutsu = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).shurikenjutsu + Mth.m_216271_(RandomSource.m_216327_(), 5, 10);
					capability.kenjutsu = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).kenjutsu + Mth.m_216271_(RandomSource.m_216327_(), 5, 10);
					capability.markSyncDirty();
				});
		}
		if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
			_player.m_5661_(Component.m_237113_((("Welcome " + entity.m_5446_().getString() + ". Use /stats to inspect skills and their effects."))), false);
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// Fills chakra to the rolled maximum before the clan roll and the stat
				// application.
				capability.chakracurrent = (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).chakramax;
				capability.markSyncDirty();
			});
		// The clan roll and StatService.apply come after every field above is set, so they see the
		// final rolled values.
		ClanRandomizerProcedure.execute(entity);
		StatService.apply(entity);
		// Health is refilled only after StatService.apply, so the maximum used is the one in
		// effect after that call.
		if (entity instanceof LivingEntity _entity)
			_entity.m_21153_(_entity.m_21233_());
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// Sets chakracurrent again from chakramax as it stands after the calls above, so
				// any change they made to it is matched.
				capability.chakracurrent = capability.chakramax;
				capability.markSyncDirty();
			});
	}
}
