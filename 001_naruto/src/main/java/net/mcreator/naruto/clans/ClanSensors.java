/*
 * Builds the sensor picture for a player and sends it as a "sense" packet. Jamming is checked
 * against every other player in the viewer's level, and contacts() calls it both per contact and
 * for the viewer's own position. Each chakra reading is saved in the viewer's persistent data, so
 * the next scan can report how much it changed.
 */
package net.mcreator.naruto.clans;

import java.util.ArrayList;
import java.util.Comparator;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.phys.Vec3;

public final class ClanSensors {
	/**
	 * Jamming counts when any other non-allied player with jamming active is within 24 blocks (576
	 * squared) of the viewer or of the point being checked.
	 */
	public static boolean jammed(ServerPlayer viewer, Vec3 at)
	{
		for (ServerPlayer p : viewer.m_284548_().m_6907_())
			if (p != viewer && ClanAbilities.jamming(p) && !ClanAbilities.allied(viewer, p) && (p.m_20280_(viewer) < 24 * 24 || p.m_20182_().m_82557_(at) < 24 * 24))
				return true;
		return false;
	}

	public static void jammingState(ServerPlayer viewer)
	{
		boolean jam = jammed(viewer, viewer.m_20182_());
		CompoundTag tag = new CompoundTag();
		tag.m_128379_("Active", jam);
		ClanPacket.send(viewer, "jam", tag);
	}

	/**
	 * Takes up to 64 of the nearest live, non-excluded living entities within the radius. A
	 * contact at a jammed position is left out and marks interference. Delta is the change in
	 * chakra since the previous scan, keyed by UUID, and is 0 for newly seen entities. The stored
	 * readings are replaced by this scan's readings only.
	 */
	public static CompoundTag contacts(ServerPlayer p, double radius)
	{
		CompoundTag data = new CompoundTag();
		ListTag contacts = new ListTag();
		java.util.ArrayList<LivingEntity> entities = new java.util.ArrayList<>();
		for (Entity e : p.m_284548_().m_8583_())
			if (e instanceof LivingEntity living && e != p && e.m_6084_() && !e.m_5833_() && p.m_20280_(e) <= radius * radius)
				entities.add(living);
		entities.sort(Comparator.comparingDouble(p::m_20280_));
		CompoundTag previous = p.getPersistentData().m_128469_("NarutoClanSensorPrevious");
		CompoundTag next = new CompoundTag();
		boolean interference = false;
		for (LivingEntity target : entities.stream().limit(64).toList())
		{
			if (jammed(p, target.m_20182_()))
			{
				interference = true;
				continue;
			}
			CompoundTag contact = new CompoundTag();
			double chakra = ClanAbilities.vars(target).chakracurrent;
			String key = target.m_20148_().toString();
			contact.m_128359_("Name", target.m_7755_().getString());
			contact.m_128405_("Entity", target.m_19879_());
			contact.m_128347_("X", target.m_20185_());
			contact.m_128347_("Y", target.m_20186_());
			contact.m_128347_("Z", target.m_20189_());
			contact.m_128347_("Chakra", chakra);
			contact.m_128347_("Delta", previous.m_128441_(key) ? chakra - previous.m_128459_(key) : 0);
			// The contact counts as hostile if either entity's m_21188_ points at the other, if a
			// mob's m_5448_ is the viewer, or if it is an Enemy not allied with the viewer.
			contact.m_128379_("Hostile", target.m_21188_() == p || p.m_21188_() == target || target instanceof Mob mob && mob.m_5448_() == p || target instanceof Enemy && !p.m_7307_(target));
			contacts.add(contact);
			next.m_128347_(key, chakra);
		}
		// Jamming adds four decoys 18 blocks away, spaced 90 degrees apart and turning 0.07
		// radians per tick. At tick 0 they sit at angles 0, π/2, π and 3π/2.
		if (interference || jammed(p, p.m_20182_()))
		{
			data.m_128379_("Jammed", true);
			for (int i = 0; i < 4; i++)
			{
				CompoundTag decoy = new CompoundTag();
				decoy.m_128359_("Name", "Scattered chakra");
				decoy.m_128379_("Decoy", true);
				double angle = i * Math.PI / 2 + p.f_19797_ * 0.07;
				decoy.m_128347_("X", p.m_20185_() + Math.cos(angle) * 18);
				decoy.m_128347_("Y", p.m_20186_());
				decoy.m_128347_("Z", p.m_20189_() + Math.sin(angle) * 18);
				contacts.add(decoy);
			}
		}
		data.m_128365_("Contacts", contacts);
		data.m_128405_("Ticks", 30);
		p.getPersistentData().m_128365_("NarutoClanSensorPrevious", next);
		return data;
	}

	/**
	 * Sends the contact list to the scanning player, then spawns ten particles around it.
	 */
	public static void scan(ServerPlayer p, double radius)
	{
		ClanPacket.send(p, "sense", contacts(p, radius));
		p.m_284548_().m_8767_(net.minecraft.core.particles.ParticleTypes.f_123809_, p.m_20185_(), p.m_20186_() + 1, p.m_20189_(), 10, 0.5, 0.7, 0.5, 0);
	}

	private ClanSensors()
	{
	}
}
