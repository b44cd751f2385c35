/*
 * For a server player, sets mastery to 100.0 on every known jutsu id that JutsuRegistry resolves
 * and skips ids that have no definition. The jutsu data is synced once, after the loop. Any other
 * entity is ignored.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuProgressionManager;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class MaxKnownJutsuProgressionProcedure {
	public static void execute(Entity entity) {
		if (entity instanceof ServerPlayer player) {
			for (String id : PlayerJutsuDataAccess.getKnownJutsuIds(player)) {
				JutsuDefinition jutsu = JutsuRegistry.get(id);
				if (jutsu == null) continue;
				JutsuProgressionManager.setMastery(player, jutsu, 100.0D, false);
			}
			PlayerJutsuDataAccess.sync(player);
		}
	}
}
