/*
 * Keeps a saved list of burning fields, each a compound tag holding owner UUID, dimension name,
 * optional cast token, end tick, power, jutsu id, generation and packed cell positions. create
 * places Amaterasu blocks through TemporaryJutsuTerrain.Cast and records the cells that were
 * accepted. The static tick handler runs update every fifth tick of the Level.f_46428_ level;
 * update drops a field whose time, owner or generation no longer holds and otherwise ignites
 * living entities inside its cells. cancelCast, absorbNear and extinguish end fields early, and
 * expire hands every recorded cell back to TemporaryJutsuTerrain.
 */
package net.mcreator.naruto.infernal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.mcreator.naruto.jutsu.terrain.JutsuBlocks;
import net.mcreator.naruto.jutsu.terrain.TemporaryJutsuTerrain;
import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Persists ignited Amaterasu terrain and ignites entities standing in it until the timed cells expire. */
@Mod.EventBusSubscriber(modid = "naruto")
public final class InfernalFields extends SavedData {
	/**
	 * create silently ignores new fields once 64 are stored, so the list never grows past this.
	 */
	private static final int MAX_FIELDS = 64;
	/**
	 * Each element is the whole record of one field; all members read and write it by string key.
	 */
	private final List<CompoundTag> fields = new ArrayList<>();

	/**
	 * Looks up the shared instance under the name "naruto_infernal_fields", passing load for saved
	 * data and the no-argument constructor for a fresh one.
	 */
	public static InfernalFields get(MinecraftServer server) {
		return server.m_129783_().m_8895_().m_164861_(InfernalFields::load, InfernalFields::new,
				"naruto_infernal_fields");
	}

	/**
	 * Rebuilds the list from the compound entries under "Fields", the same key the save method
	 * writes.
	 */
	public static InfernalFields load(CompoundTag tag) {
		InfernalFields data = new InfernalFields();
		for (Tag value : tag.m_128437_("Fields", 10))
			data.fields.add(((CompoundTag) value).m_6426_());
		return data;
	}

	@Override
	public CompoundTag m_7176_(CompoundTag tag) {
		ListTag list = new ListTag();
		fields.forEach(field -> list.add(field.m_6426_()));
		tag.m_128365_("Fields", list);
		return tag;
	}

	public int size() {
		return fields.size();
	}

	/**
	 * Only the end tick is zeroed here and the entry stays in the list; the next update sees now
	 * >= 0 and removes it. Several fields can share one token, and all of them are ended.
	 */
	public void cancelCast(MinecraftServer server, UUID token) {
		for (CompoundTag field : fields) {
			if (field.m_128403_("Token") && field.m_128342_("Token").equals(token)) {
				field.m_128356_("Until", 0);
				expire(server, field);
				m_77762_();
			}
		}
	}

	/**
	 * Fields owned by the caster or in a different level are skipped. A field is removed when any
	 * one of its cells lies within range of the caster's position offset by (0, 1, 0); the
	 * comparison uses squared distance, so range 4 means squared distance below 16.
	 */
	public void absorbNear(ServerPlayer caster, double range) {
		for (Iterator<CompoundTag> iterator = fields.iterator(); iterator.hasNext();) {
			CompoundTag field = iterator.next();
			if (field.m_128342_("Owner").equals(caster.m_20148_()) || level(caster.f_8924_, field) != caster.m_9236_())
				continue;
			boolean near = false;
			for (long raw : field.m_128467_("Cells")) {
				if (Vec3.m_82512_(BlockPos.m_122022_(raw)).m_82557_(
						caster.m_20182_().m_82520_(0, 1, 0)) < range * range) {
					near = true;
					break;
				}
			}
			if (near) {
				expire(caster.f_8924_, field);
				iterator.remove();
				m_77762_();
			}
		}
	}

	/**
	 * Does nothing when the list is full or when no selected position yields a cell, so a failed
	 * cast leaves no empty record.
	 */
	public void create(ServerPlayer owner, List<BlockPos> selected, int duration, double power, String jutsu) {
		if (fields.size() >= MAX_FIELDS)
			return;
		List<Long> cells = new ArrayList<>();
		ServerLevel level = owner.m_284548_();
		TemporaryJutsuTerrain.Cast terrain = new TemporaryJutsuTerrain.Cast(owner);
		// Each position may be shifted one block up and then one block down depending on the block
		// states, so it can end up one above, one below or where it started.
		for (BlockPos original : selected) {
			BlockPos candidate = original;
			if (!level.m_8055_(candidate).m_60795_())
				candidate = candidate.m_7494_();
			if (level.m_8055_(candidate.m_7495_()).m_60795_())
				candidate = candidate.m_7495_();
			// A cell is kept only when both state checks pass and terrain.put accepts the
			// Amaterasu state with the given duration.
			if (level.m_8055_(candidate).m_60795_() && level.m_8055_(candidate.m_7495_()).m_60783_(level,
					candidate.m_7495_(), Direction.UP) && terrain.put(candidate,
							JutsuBlocks.AMATERASU.get().m_49966_(), duration, false)) {
				cells.add(candidate.m_121878_());
			}
		}
		// Cells are stored as longs from the position and later turned back with
		// BlockPos.m_122022_.
		if (cells.isEmpty())
			return;
		CompoundTag field = new CompoundTag();
		field.m_128362_("Owner", owner.m_20148_());
		field.m_128359_("Dimension", level.m_46472_().m_135782_().toString());
		// The token is only present when a combat context is active; cancelCast matches on it.
		var context = StatCombatContext.current();
		if (context != null)
			field.m_128362_("Token", context.token());
		// The end tick is measured on the same level's clock that update reads, e.g. time 1000
		// with duration 200 ends at 1200.
		field.m_128356_("Until", owner.f_8924_.m_129783_().m_46467_() + duration);
		field.m_128347_("Power", power);
		field.m_128359_("Jutsu", jutsu);
		// Snapshots the owner's generation counter; when that counter changes, update ends every
		// field recorded before the change.
		field.m_128405_("Generation", owner.getPersistentData().m_128451_("NarutoAmaterasuGeneration"));
		field.m_128428_("Cells", cells);
		fields.add(field);
		m_77762_();
	}

	/**
	 * Resolves the stored dimension name back to a level key; the result is null when that level
	 * is not available.
	 */
	private static ServerLevel level(MinecraftServer server, CompoundTag field) {
		return server.m_129880_(ResourceKey.m_135785_(Registries.f_256858_,
				new ResourceLocation(field.m_128461_("Dimension"))));
	}

	/**
	 * With no level found, no cells are handed back here, yet every caller still removes the entry
	 * or, for cancelCast, update removes it later.
	 */
	private static void expire(MinecraftServer server, CompoundTag field) {
		ServerLevel level = level(server, field);
		if (level == null)
			return;
		for (long raw : field.m_128467_("Cells"))
			TemporaryJutsuTerrain.get(server).expireAt(level, BlockPos.m_122022_(raw),
					JutsuBlocks.AMATERASU.get().m_49966_());
	}

	public void extinguish(ServerPlayer owner) {
		for (Iterator<CompoundTag> iterator = fields.iterator(); iterator.hasNext();) {
			CompoundTag field = iterator.next();
			if (field.m_128342_("Owner").equals(owner.m_20148_())) {
				expire(owner.f_8924_, field);
				iterator.remove();
				m_77762_();
			}
		}
	}

	/**
	 * An owner is only looked up when the level exists, so a missing level leads straight to
	 * removal.
	 */
	public void update(MinecraftServer server) {
		long now = server.m_129783_().m_46467_();
		for (Iterator<CompoundTag> iterator = fields.iterator(); iterator.hasNext();) {
			CompoundTag field = iterator.next();
			ServerLevel level = level(server, field);
			ServerPlayer owner = level == null ? null : InfernalTechniques.owner(level, field.m_128342_("Owner"));
			// A field ends on any of: end tick reached, owner absent or failing m_6084_, owner no
			// longer holding the technique, or generation mismatch.
			if (now >= field.m_128454_("Until") || owner == null || !owner.m_6084_()
					|| !InfernalTechniques.possesses(owner, false) || field.m_128451_("Generation")
							!= owner.getPersistentData().m_128451_("NarutoAmaterasuGeneration")) {
				expire(server, field);
				iterator.remove();
				m_77762_();
				continue;
			}
			// Collected per field per update, so an entity touching several cells of one field is
			// ignited at most once per pass, while two overlapping fields can each ignite it.
			Set<UUID> injured = new HashSet<>();
			for (long raw : field.m_128467_("Cells")) {
				BlockPos position = BlockPos.m_122022_(raw);
				// Cells failing the position check, or no longer holding the Amaterasu block, are
				// skipped.
				if (!level.m_46805_(position) || !level.m_8055_(position)
						.m_60713_(JutsuBlocks.AMATERASU.get()))
					continue;
				for (LivingEntity entity : level.m_6443_(LivingEntity.class,
						new AABB(position).m_82400_(0.05), LivingEntity::m_6084_)) {
					// The UUID is recorded before the owner check m_142582_, so an entity failing
					// it in one cell is not tried again in another cell of the same field. Each
					// hit applies 60 ticks at 1.5 times the stored power.
					if (injured.add(entity.m_20148_()) && owner.m_142582_(entity)) {
						InfernalTechniques.ignite(owner, entity, 60, 1.5 * field.m_128459_("Power"),
								field.m_128461_("Jutsu"));
					}
				}
			}
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.LevelTickEvent event) {
		// Only the END phase of the Level.f_46428_ level triggers this, and only when its time is
		// a multiple of 5, so fields in other dimensions are still updated from that one level's
		// tick.
		if (event.phase == TickEvent.Phase.END && event.level instanceof ServerLevel level
				&& level.m_46472_() == Level.f_46428_ && level.m_46467_() % 5L == 0L)
			get(level.m_7654_()).update(level.m_7654_());
	}
}
