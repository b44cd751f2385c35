// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.npc.Villager, only what the naruto mod uses.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * Extends PathfinderMob directly, unlike the real Villager, which extends AbstractVillager.
 */
public class Villager extends PathfinderMob {
	public Villager(EntityType<? extends Villager> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.m_21552_().add(Attributes.f_22279_, 0.5).add(Attributes.f_22277_, 48.0);
	}
}
