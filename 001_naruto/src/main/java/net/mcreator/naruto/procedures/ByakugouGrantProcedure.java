/*
 * Delegates straight to ByakugouSeal.grant with no null check here, so grant alone decides what a
 * null entity does.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.byakugou.ByakugouSeal;
import net.minecraft.world.entity.Entity;

public final class ByakugouGrantProcedure {
	public static void execute(Entity entity) {
		ByakugouSeal.grant(entity);
	}
}
