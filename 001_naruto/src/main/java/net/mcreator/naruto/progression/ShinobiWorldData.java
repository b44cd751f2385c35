/*
 * Keeps the world-wide shinobi state in one NBT compound, stored in the overworld's data storage
 * under a single name so every dimension shares it. Callers get the instance through get and reach
 * sub-compounds through section, player, relationship and mission. Missing entries are created on
 * demand, and each call returns the live child of root, so edits go straight into saved state.
 * Callers must call setDirty for those edits to be written.
 */
package net.mcreator.naruto.progression;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.naruto.procedures.TestRankRegistryProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.saveddata.SavedData;

public final class ShinobiWorldData extends SavedData {

	private CompoundTag root = new CompoundTag();

	public static ShinobiWorldData get(MinecraftServer server) {
		return server.overworld().getDataStorage().computeIfAbsent(
				ShinobiWorldData::load, ShinobiWorldData::new, "naruto_shinobi_world");
	}

	public static ShinobiWorldData load(CompoundTag tag) {
		ShinobiWorldData data = new ShinobiWorldData();
		// Copying keeps root separate from the tag that was passed in.
		data.root = tag.copy();
		return data;
	}

	@Override
	public CompoundTag save(CompoundTag tag) {
		// The stored state is merged into the tag the storage supplies.
		tag.merge(root);
		return tag;
	}

	public CompoundTag section(String key) {
		if (!root.contains(key)) {
			root.put(key, new CompoundTag());
		}
		return root.getCompound(key);
	}

	public CompoundTag player(UUID id) {
		CompoundTag all = section("Players");
		if (!all.contains(id.toString())) {
			all.put(id.toString(), new CompoundTag());
		}
		return all.getCompound(id.toString());
	}

	public String leader(UUID player) {
		return player(player).getString("Leader");
	}

	/**
	 * Returns just the player when it is unaffiliated or its team is missing or empty. Keys that
	 * are not UUIDs are skipped, and the list cannot be modified.
	 */
	public List<UUID> members(UUID player) {
		String leader = leader(player);
		if (leader.isEmpty()) {
			return List.of(player);
		}
		CompoundTag team = section("Teams").getCompound(leader);
		List<UUID> ids = new ArrayList<>();
		for (String id : team.getAllKeys()) {
			try {
				ids.add(UUID.fromString(id));
			} catch (IllegalArgumentException ignored) {
			}
		}
		return ids.isEmpty() ? List.of(player) : List.copyOf(ids);
	}

	/**
	 * True for unaffiliated players and for the leader of their own team.
	 */
	public boolean canLead(UUID player) {
		String leader = leader(player);
		return leader.isEmpty() || leader.equals(player.toString());
	}

	public String pairKey(UUID a, UUID b) {
		// Sorting the UUIDs makes (a, b) and (b, a) share one key.
		return a.compareTo(b) < 0 ? a + "_" + b : b + "_" + a;
	}

	public CompoundTag relationship(UUID a, UUID b) {
		CompoundTag pairs = section("Relationships");
		String key = pairKey(a, b);
		if (!pairs.contains(key)) {
			pairs.put(key, new CompoundTag());
		}
		return pairs.getCompound(key);
	}

	/**
	 * Pairs with themselves are ignored. Each source keeps its own Last_ stamp for the cooldown.
	 * The score is clamped to 0 to 100, so 99.5 plus 1 gives 100.
	 */
	public void bond(UUID a, UUID b, double amount, String source, long now, long cooldown) {
		if (a.equals(b)) {
			return;
		}
		CompoundTag relation = relationship(a, b);
		if (relation.contains("Last_" + source) && now - relation.getLong("Last_" + source) < cooldown) {
			return;
		}
		relation.putLong("Last_" + source, now);
		relation.putDouble("Score", Math.max(0, Math.min(100, relation.getDouble("Score") + amount)));
		setDirty();
	}

	public CompoundTag mission(UUID player) {
		String id = player(player).getString("Mission");
		// With no mission ID this returns a new, unattached compound, so anything written to it is
		// not stored.
		return id.isEmpty() ? new CompoundTag() : section("Missions").getCompound(id);
	}

	public void profile(ServerPlayer player) {
		CompoundTag tag = player(player.getUUID());
		tag.putString("Name", player.getGameProfile().getName());
		// Name, rank name, completed count and the count for each grade are copied onto the
		// player's record, which is then marked dirty.
		tag.putString("RankName", TestRankRegistryProcedure.execute(player));
		CompoundTag stats = ShinobiMissions.stats(player);
		tag.putInt("Completed", stats.getInt("Completed"));
		for (String grade : MissionRules.GRADES) {
			tag.putInt("Rank_" + grade, stats.getInt("Rank_" + grade));
		}
		setDirty();
	}
}
