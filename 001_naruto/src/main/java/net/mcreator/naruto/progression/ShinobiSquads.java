/*
 * Tracks squads, rivalries and bond scores between online players, keeping all of it in
 * ShinobiWorldData's player, team and pair compounds. action runs string commands: invites are
 * stored on the recipient's record with an expiry 2400 ticks ahead, and the matching accept action
 * uses them up. Bond points come from healing, rescue kills and a proximity scan every 1200 ticks,
 * each passed through ShinobiWorldData.bond with its own cooldown per source. When a player dies,
 * witnesses who watched and have a score of 50 or more may awaken Sharingan or get a short buff,
 * at most once per pair every 36000 ticks.
 */
package net.mcreator.naruto.progression;

import java.util.List;
import java.util.UUID;

import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

@Mod.EventBusSubscriber(modid = "naruto")
public final class ShinobiSquads {

	/**
	 * Overworld game time is used so that stamps taken by players in different dimensions can be
	 * compared; every stored time and cooldown in this class is in these ticks.
	 */
	public static long now(ServerPlayer p) {
		return p.getServer().overworld().getGameTime();
	}

	public static void tell(ServerPlayer p, String text) {
		// Besides the chat message, the last notice and its tick go into the player's own
		// persistent data, not into the world data.
		p.getPersistentData().putString("ShinobiNotice", text);
		p.getPersistentData().putLong("ShinobiNoticeAt", now(p));
		p.sendSystemMessage(Component.literal(text));
	}

	/**
	 * Comparing squared distances avoids a square root, so a range of 10 allows a squared distance
	 * of up to 100.
	 */
	public static boolean together(ServerPlayer a, ServerPlayer b, double range) {
		return a != b && a.isAlive() && b.isAlive() && !a.isSpectator() && !b.isSpectator()
				&& a.level() == b.level() && a.distanceToSqr(b) <= range * range;
	}

	public static void action(ServerPlayer p, String action, String target) {
		ShinobiWorldData data = ShinobiWorldData.get(p.getServer());
		UUID self = p.getUUID();
		// The team compound is keyed by the leader's UUID and holds one key per member. The
		// leader's own Leader field points to itself, which is how canLead and the invite check
		// recognise a leader.
		if (action.equals("create")) {
			if (!data.leader(self).isEmpty()) {
				tell(p, "You already belong to a squad.");
				return;
			}
			CompoundTag team = new CompoundTag();
			team.putBoolean(self.toString(), true);
			data.section("Teams").put(self.toString(), team);
			data.player(self).putString("Leader", self.toString());
			tell(p, "Squad created. Invite up to three other players.");
		} else if (action.equals("leave") || action.equals("disband")) {
			if (data.leader(self).isEmpty()) {
				return;
			}
			// Only members already in a squad get this far, so canLead here means the caller leads
			// the squad.
			if (action.equals("disband") && !data.canLead(self)) {
				return;
			}
			leave(p, data);
		} else if (action.equals("accept_invite") || action.equals("accept_rival")) {
			// Squad and rival invites are stored the same way and differ only by key prefix, with
			// the expiry tick in prefix plus "Until".
			String prefix = action.equals("accept_invite") ? "Invite" : "RivalInvite";
			CompoundTag personal = data.player(self);
			if (!personal.hasUUID(prefix) || personal.getLong(prefix + "Until") < now(p)) {
				tell(p, "That invitation has expired.");
				return;
			}
			UUID sender = personal.getUUID(prefix);
			// The invite is removed before the join checks, so an accept that fails those checks
			// still uses it up.
			personal.remove(prefix);
			if (prefix.equals("Invite")) {
				// The checks are repeated when the invite is accepted. The accepter must still be
				// unaffiliated and the sender must still lead its team. The team must have fewer
				// than four members, and since the leader counts, that allows at most three
				// invitees.
				if (!data.leader(self).isEmpty() || !data.leader(sender).equals(sender.toString())
						|| data.members(sender).size() >= 4) {
					return;
				}
				ShinobiMissions.failIndividual(p, "Your squad contract replaces your solo mission.");
				data.section("Teams").getCompound(sender.toString()).putBoolean(self.toString(), true);
				personal.putString("Leader", sender.toString());
				tell(p, "Joined the squad. You will join its next mission.");
			} else {
				// relationship keys pairs in sorted order, so both players see the same Rival
				// flag.
				data.relationship(self, sender).putBoolean("Rival", true);
				tell(p, "Rivalry accepted. Train and spar together for bonus XP.");
			}
		} else {
			UUID other;
			try {
				// The remaining actions take the target as a UUID string. A malformed target, an
				// offline recipient or the caller itself ends the call silently without saving.
				other = UUID.fromString(target);
			} catch (IllegalArgumentException e) {
				return;
			}
			ServerPlayer recipient = p.getServer().getPlayerList().getPlayer(other);
			if (recipient == null || recipient == p) {
				return;
			}
			if (action.equals("invite")) {
				if (!data.leader(self).equals(self.toString()) || data.members(self).size() >= 4
						|| !data.leader(other).isEmpty()) {
					tell(p, "Only a squad leader with space can invite an unaffiliated player.");
					return;
				}
				data.player(other).putUUID("Invite", self);
				// At the standard 20 ticks per second, 2400 ticks give the invitee two minutes.
				data.player(other).putLong("InviteUntil", now(p) + 2400L);
				tell(recipient, p.getGameProfile().getName() + " invited you to a squad. Open your Shinobi Card to accept.");
			} else if (action.equals("rival")) {
				data.player(other).putUUID("RivalInvite", self);
				data.player(other).putLong("RivalInviteUntil", now(p) + 2400L);
				tell(recipient, p.getGameProfile().getName() + " proposed a rivalry. Open your Shinobi Card to accept.");
			} else if (action.equals("end_rival")) {
				data.relationship(self, other).putBoolean("Rival", false);
			} else {
				// An unknown action returns before setDirty.
				return;
			}
		}
		data.setDirty();
	}

	private static void leave(ServerPlayer p, ShinobiWorldData data) {
		UUID self = p.getUUID();
		String leader = data.leader(self);
		if (data.canLead(self)) {
			ShinobiMissions.fail(p, "The squad leader left; the squad disbanded.");
			// When the leader leaves, every member loses its Leader field, the leader included.
			// The team entry is removed only after the loop, because members reads it.
			for (UUID member : data.members(self)) {
				data.player(member).remove("Leader");
				ServerPlayer online = p.getServer().getPlayerList().getPlayer(member);
				if (online != null) {
					tell(online, "Your squad has disbanded.");
				}
			}
			data.section("Teams").remove(leader);
		} else {
			ShinobiMissions.fail(p, "A participant left the squad during the contract.");
			data.section("Teams").getCompound(leader).remove(self.toString());
			data.player(self).remove("Leader");
			tell(p, "You left the squad.");
		}
	}

	public static void healing(ServerPlayer healer, LivingEntity patient, float restored) {
		if (!(patient instanceof ServerPlayer other) || restored <= 0 || !together(healer, other, 10)) {
			return;
		}
		// A patient last hurt by the healer gives no bond.
		if (patient.getLastHurtByMob() == healer) {
			return;
		}
		// Healing 4 points gives 0.6, and 10 points is capped at 1. A pair can earn this once per
		// 200 ticks.
		ShinobiWorldData.get(healer.getServer()).bond(healer.getUUID(), other.getUUID(),
				Math.min(1, restored * 0.15), "Heal", now(healer), 200);
	}

	/**
	 * Each other player within 16 blocks is checked. XP goes only to rivals when the other player
	 * trained in the last 200 ticks and the pair has not earned rival XP in the last 1200 ticks.
	 */
	public static void trained(ServerPlayer p) {
		ShinobiWorldData data = ShinobiWorldData.get(p.getServer());
		for (ServerPlayer other : p.getServer().getPlayerList().getPlayers()) {
			if (!together(p, other, 16)) continue;
			CompoundTag relation = data.relationship(p.getUUID(), other.getUUID());
			if (!relation.getBoolean("Rival") || !data.player(other.getUUID()).contains("Training")
					|| now(p) - data.player(other.getUUID()).getLong("Training") > 200
					|| (relation.contains("RivalXp") && now(p) - relation.getLong("RivalXp") < 1200)) {
				continue;
			}
			relation.putLong("RivalXp", now(p));
			// Both players get 3 ninja XP.
			for (ServerPlayer member : List.of(p, other)) {
				member.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
					v.ninjaexpcurrent += 3;
					v.markSyncDirty();
				});
			}
			data.setDirty();
		}
		// This stamp is written after the loop, so it only affects later calls made by other
		// players.
		data.player(p.getUUID()).putLong("Training", now(p));
		data.setDirty();
	}

	public static void sparred(ServerPlayer a, ServerPlayer b, float damage) {
		if (damage <= 0 || !together(a, b, 8)) {
			return;
		}
		ShinobiWorldData data = ShinobiWorldData.get(a.getServer());
		CompoundTag pair = data.relationship(a.getUUID(), b.getUUID());
		String key = "Hit_" + a.getUUID();
		pair.putLong(key, now(a));
		// A counts as trained only if B hit A within 200 ticks. For example, B hits at tick 1000
		// and A hits at 1150, and 150 is less than 200.
		if (pair.contains("Hit_" + b.getUUID()) && now(a) - pair.getLong("Hit_" + b.getUUID()) < 200) {
			trained(a);
		}
		data.setDirty();
	}

	@SubscribeEvent
	public static void tick(TickEvent.ServerTickEvent event) {
		// Running only in the END phase and only every 1200 game ticks; the j = i + 1 loop visits
		// each unordered pair once.
		if (event.phase != TickEvent.Phase.END) {
			return;
		}
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server == null || server.overworld().getGameTime() % 1200 != 0) {
			return;
		}
		List<ServerPlayer> players = server.getPlayerList().getPlayers();
		ShinobiWorldData data = ShinobiWorldData.get(server);
		for (int i = 0; i < players.size(); i++) {
			for (int j = i + 1; j < players.size(); j++) {
				ServerPlayer a = players.get(i);
				ServerPlayer b = players.get(j);
				if (together(a, b, 20)) {
					data.bond(a.getUUID(), b.getUUID(), 0.2, "Proximity", now(a), 1200);
					// Danger applies when either player is at or below a quarter of max health,
					// such as 5 out of 20, and either was last hurt by a Monster.
					if ((a.getHealth() <= a.getMaxHealth() * 0.25f || b.getHealth() <= b.getMaxHealth() * 0.25f)
							&& (a.getLastHurtByMob() instanceof Monster || b.getLastHurtByMob() instanceof Monster)) {
						data.bond(a.getUUID(), b.getUUID(), 0.7, "Danger", now(a), 2400);
					}
				}
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void death(LivingDeathEvent event) {
		// Lowest priority together with the cancel check means only deaths that really go ahead
		// are counted.
		if (event.isCanceled() || event.getEntity().level().isClientSide()) {
			return;
		}
		// A rescue needs a player to kill a Monster that was targeting a different player within
		// 32 blocks of the killer. It adds 1 point, once per 600 ticks.
		if (event.getSource().getEntity() instanceof ServerPlayer rescuer
				&& event.getEntity() instanceof Mob enemy && enemy.getTarget() instanceof ServerPlayer ally
				&& enemy instanceof Monster && together(rescuer, ally, 32)) {
			ShinobiWorldData.get(rescuer.getServer()).bond(rescuer.getUUID(), ally.getUUID(), 1,
					"Rescue", now(rescuer), 600);
		}
		if (!(event.getEntity() instanceof ServerPlayer dead)) {
			return;
		}
		ShinobiWorldData data = ShinobiWorldData.get(dead.getServer());
		// A witness must be a living non-spectator in the same level, within 32 blocks, with line
		// of sight, and must not be the killer. The facing test, a dot product of at least 0.15,
		// applies only beyond 2 blocks, which is a squared distance of 4.
		for (ServerPlayer witness : dead.getServer().getPlayerList().getPlayers()) {
			// Witnesses right next to the body always count; farther ones must be looking towards it.
			if (witness == dead || !witness.isAlive() || witness.isSpectator()
					|| witness.level() != dead.level() || witness.distanceToSqr(dead) > 32 * 32
					|| !witness.hasLineOfSight(dead) || event.getSource().getEntity() == witness
					|| (witness.distanceToSqr(dead) > 4
					&& witness.getLookAngle().dot(dead.getEyePosition().subtract(witness.getEyePosition()).normalize()) < 0.15)) {
				continue;
			}
			CompoundTag relation = data.relationship(witness.getUUID(), dead.getUUID());
			double bond = relation.getDouble("Score");
			if (bond < 50 || (relation.contains("Grief") && now(dead) - relation.getLong("Grief") < 36000)) {
				continue;
			}
			// The grief stamp is written before the awakening roll, so a failed roll still starts
			// the 36000-tick wait.
			relation.putLong("Grief", now(dead));
			data.setDirty();
			witness.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
				// A witness who already has Sharingan or an awakening timer can only awaken: it
				// needs a bond of 70, fewer than 4 eyes, variant 0 and a lucky roll, and gets
				// nothing otherwise. Other witnesses always get level-I Strength and Speed for 300
				// ticks.
				boolean inherited = v.sharingan > 0 || v.sharinganawakentimer > 0;
				if (inherited && bond >= 70 && v.sharingan < 4 && MangekyouState.variant(v) == 0
						&& witness.getRandom().nextDouble() < MissionRules.lossChance(bond)) {
					int eye = MissionRules.awakenedEye((int) v.sharingan, true,
							witness.getRandom().nextDouble(), witness.getRandom().nextInt(8));
					v.sharingan = eye;
					v.sharinganawakentimer = 0;
					// A result of 4 or more is stage 2, anything lower is stage 1, and level is
					// raised to at least 1.
					v.sharinganstage = eye >= 4 ? 2 : 1;
					v.sharinganlevel = Math.max(1, v.sharinganlevel);
					v.sharinganactive = true;
					v.markSyncDirty();
					MangekyouState.normalize(v);
					tell(witness, eye >= 4 ? "Your loss has awakened a Mangekyou Sharingan." : "Your loss has awakened " + eye + "-tomoe Sharingan.");
				} else if (!inherited) {
					witness.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 300, 0));
					witness.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 300, 0));
					tell(witness, "Grief fuels a brief surge of strength.");
				}
			});
		}
	}

	private ShinobiSquads() {
	}
}
