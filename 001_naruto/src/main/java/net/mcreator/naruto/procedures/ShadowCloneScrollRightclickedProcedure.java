/*
 * Casts the shadow_clone jutsu through JutsuCastingManager when a server player right-clicks; any
 * other entity, or null, does nothing.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class ShadowCloneScrollRightclickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _player) {
			JutsuCastingManager.tryCastById(_player, "shadow_clone");
		}
	}
}
