/*
 * Rolls a clan for a server player, announces it in chat and hands off to that clan's setup
 * procedure. BirthRollRules.clan turns one random double from the player's m_217043_ source into a
 * clan number, which is stored in the capability and marked for sync. A header line follows, then
 * a chain of separate checks for clan numbers 0 through 12; the matching one sends the clan's name
 * and description and calls its ClanRightclicked procedure. Any entity that is not a server player
 * is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.clans.BirthRollRules;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ClanRandomizerProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof ServerPlayer player) {
			entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
				// The value passed to BirthRollRules.clan comes from m_188500_ on the player's own
				// random source, and the result is flagged for sync right away.
				capability.clan = BirthRollRules.clan(player.m_217043_().m_188500_());
				capability.markSyncDirty();
			});
			// This header line goes out for every rolled value, including one that no branch below
			// matches.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("You belong to the -"), false);
			// The checks are separate ifs rather than one switch, and each re-reads clan from the
			// capability after the earlier branches have run; a missing capability reads as a
			// default PlayerVariables.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 0) {
				// Each branch sends two lines, the name and then the description, each behind its
				// own Player and m_5776_ check, before its setup procedure runs.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Clanless"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("You belong to no clan, you are a shinobi without legacy..."), false);
				// Clan 0 still gets a setup procedure of its own, the same as the named clans.
				ClanlessClanRightclickedProcedure.execute(entity);
			}
			// A setup procedure may change capability fields; because each later check reads clan
			// again, a procedure that moved clan to a later number would also trigger that later
			// branch.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 1) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Ōtsutsuki Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("An ancient celestial clan possessing immense chakra and powerful dōjutsu. Their bloodline stands at the origin of many shinobi abilities...."), false);
				// Each setup procedure receives the original entity rather than the cast player.
				OtsutsukiClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 2) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Hagoromo Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Descendants of Hagoromo Ōtsutsuki's lineage, known for powerful chakra and a close connection to the foundations of ninshū...."), false);
				HagoromoClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 3) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Kaguya Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A fierce clan descended from Kaguya's bloodline, famous for their battle-loving nature and the rare Shikotsumyaku kekkei genkai...."), false);
				KaguyaClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 4) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Hyūga Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A prestigious clan possessing the Byakugan, granting extraordinary vision and allowing mastery of the Gentle Fist fighting style...."), false);
				HyugaClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 5) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Senju Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A legendary clan renowned for powerful life force, large chakra reserves, and exceptional skill across many forms of ninjutsu...."), false);
				SenjuClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 6) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Uchiha Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A powerful clan famous for the Sharingan, strong chakra, and intense emotions capable of awakening increasingly powerful dōjutsu...."), false);
				UchihaClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 7) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Uzumaki Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A clan famous for immense vitality, powerful chakra reserves, longevity, and exceptional mastery of sealing techniques...."), false);
				UzumakiClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 8) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Nara Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A highly intelligent clan specializing in secret techniques that manipulate shadows to restrain and control their opponents...."), false);
				NaraClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 9) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Sarutobi Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A respected shinobi clan known for producing skilled and versatile ninja with strong mastery of ninjutsu and Fire Release...."), false);
				SarutobiClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 10) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Aburame Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A mysterious clan that forms a symbiotic bond with chakra-feeding insects, using them for combat, tracking, and reconnaissance...."), false);
				AburameClanRightclickedProcedure.execute(entity);
			}
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 11) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Hatake Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A small but renowned shinobi lineage associated with exceptional combat talent, discipline, and highly capable ninja...."), false);
				HatakeClanRightclickedProcedure.execute(entity);
			}
			// Clan 12 is the highest value checked, so a roll outside 0 to 12 gets only the header
			// line and no setup.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).clan == 12) {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Chinoike Clan"), false);
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("A nearly forgotten clan possessing the Ketsuryūgan, a powerful dōjutsu capable of manipulating blood and casting potent genjutsu...."), false);
				// ChinoikeClanRightclickedProcedure sets clan to 12 again, so this last branch
				// leaves the rolled value as it is.
				ChinoikeClanRightclickedProcedure.execute(entity);
			}
		}
	}
}
