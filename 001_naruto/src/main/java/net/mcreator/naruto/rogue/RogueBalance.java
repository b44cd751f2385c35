/*
 * Turns squad players into Member stats and averages them into a Profile that sets a rogue's
 * strength. It also holds the group-size and reinforcement formulas. nearbyTeam() feeds team(),
 * and the Profile can be stored in and read back from NBT. Every input is clamped, so extreme or
 * non-finite stats give bounded results.
 */
package net.mcreator.naruto.rogue;

import java.util.List;
import java.util.Objects;

import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.progression.ShinobiWorldData;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** Bounded adaptive scaling for rogue groups, raids and reinforcements. */
public final class RogueBalance {
	public record Member(double health, double attack, double armor, double chakra, double level) {}
	public record Profile(double health, double melee, double jutsu, double chakra, int armor, int active) {
		public CompoundTag save() {
			CompoundTag tag = new CompoundTag();
			tag.putDouble("Health", health);
			tag.putDouble("Melee", melee);
			tag.putDouble("Jutsu", jutsu);
			tag.putDouble("Chakra", chakra);
			tag.putInt("Armor", armor);
			tag.putInt("Active", active);
			return tag;
		}
		public static Profile load(CompoundTag tag) {
			return new Profile(
				tag.getDouble("Health"), tag.getDouble("Melee"), tag.getDouble("Jutsu"),
				tag.getDouble("Chakra"), tag.getInt("Armor"), tag.getInt("Active"));
		}
	}

	/**
	 * Attack is the larger of the attack attribute and 2 plus the stored damage bonus, with
	 * negative bonuses treated as 0. A missing capability falls back to default variables.
	 */
	public static Member member(ServerPlayer p) {
		NarutoModVariables.PlayerVariables s = p.getCapability(NarutoModVariables.PLAYER_VARIABLES)
			.orElseGet(NarutoModVariables.PlayerVariables::new);
		return new Member(p.getMaxHealth(),
			Math.max(p.getAttributeValue(Attributes.ATTACK_DAMAGE), 2 + Math.max(0, s.damage)),
			p.getArmorValue(), s.chakramax, s.ninjalevel);
	}

	/**
	 * Keeps squad members who are online, alive, not spectating, in the same level and within 64
	 * blocks of the source.
	 */
	public static List<Member> nearbyTeam(ServerPlayer source) {
		return ShinobiWorldData.get(source.server).members(source.getUUID()).stream()
			.map(source.server.getPlayerList()::getPlayer).filter(Objects::nonNull)
			.filter(p -> p.isAlive() && !p.isSpectator() && p.level() == source.level()
				&& p.distanceToSqr(source) <= 64 * 64).map(RogueBalance::member).toList();
	}

	/**
	 * NaN and infinities become the minimum before clamping.
	 */
	private static double bounded(double value, double minimum, double maximum) {
		return Math.max(minimum, Math.min(maximum, Double.isFinite(value) ? value : minimum));
	}

	public static Profile team(List<Member> raw, int tier) {
		// An empty team is replaced by one default member with 20 health, 2 attack, 0 armor, 30
		// chakra and level 0. The tier is forced into 0..4.
		List<Member> team = raw.isEmpty() ? List.of(new Member(20, 2, 0, 30, 0)) : raw;
		tier = Math.max(0, Math.min(4, tier));
		// Health is 70% of the mean plus 30% of the weakest member. For members with 40 and 20
		// health that is 30*.7+20*.3 = 27.
		double health = team.stream().mapToDouble(m -> bounded(m.health(), 10, 200)).average().orElse(20) * .7
			+ team.stream().mapToDouble(m -> bounded(m.health(), 10, 200)).min().orElse(20) * .3;
		double attack = team.stream().mapToDouble(m -> bounded(m.attack(), 1, 50)).average().orElse(2);
		double armor = team.stream().mapToDouble(m -> bounded(m.armor(), 0, 30)).average().orElse(0);
		double chakra = team.stream().mapToDouble(m -> bounded(m.chakra(), 0, 1000)).average().orElse(30);
		double ninjaLevel = team.stream().mapToDouble(m -> bounded(m.level(), 0, 100)).average().orElse(0);
		// For tier 2 and average level 50, pressure is 1.02+.14+.075 = 1.235.
		double pressure = 1.02 + tier * .07 + ninjaLevel * .0015;
		// Melee never exceeds 16% of the blended health.
		double melee = bounded((health * .065 + attack * .23 + tier * .15) * pressure, 1.5, health * .16);
		// Health is clamped to 14..240. Jutsu is 1.12 times melee, capped at 19% of health. Chakra
		// is 30..350. Armor is 0..12, truncated. Active is team size plus one, at most 5.
		return new Profile(bounded(
			(health * .72 + attack * 1.8 + armor * .35) * pressure, 14, 240), melee,
			bounded(melee * 1.12, 1.75, health * .19),
			bounded(25 + chakra * .45 + tier * 8, 30, 350),
			(int) bounded(armor * .45 + tier * .7, 0, 12),
			Math.min(5, team.size() + 1));
	}

	/**
	 * Raids use 3+tier plus 2 per extra ninja, other types use 2+tier/2 plus 1 per extra ninja,
	 * and ninjas count up to 4. A tier-2 raid for 3 ninjas gives 5+2*2 = 9; a non-raid gives 3+2 =
	 * 5.
	 */
	public static int count(String type, int tier, int ninjas) {
		int base = type.equals("raid") ? 3 + tier : 2 + tier / 2;
		return base + Math.max(0, Math.min(4, ninjas) - 1) * (type.equals("raid") ? 2 : 1);
	}

	/**
	 * Load is the larger of tagged rogues and living spawned ones. For desired 6, spawned 4, dead
	 * 1, tagged 2 and limit 4: missing is 2, load is 3, and the result is min(2, 1) = 1. It is
	 * never negative.
	 */
	public static int reinforcements(int desired, int spawned, int dead, int tagged, int limit) {
		int missing = desired - spawned;
		int load = Math.max(tagged, spawned - dead);
		return Math.max(0, Math.min(missing, limit - load));
	}

	private RogueBalance() {}
}
