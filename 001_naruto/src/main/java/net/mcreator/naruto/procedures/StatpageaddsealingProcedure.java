/*
 * Passes the entity to StatService.spend with the SEALING_JUTSU skill and an amount of 1; any
 * checks happen there.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuSkill;
import net.mcreator.naruto.stats.StatService;
import net.minecraft.world.entity.Entity;

public class StatpageaddsealingProcedure {
	public static void execute(Entity entity) {
		StatService.spend(entity, JutsuSkill.SEALING_JUTSU, 1);
	}
}
