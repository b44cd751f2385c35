package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

/**
 * This decides whether the double shadow clone button is shown.
 */
public class DoubleshadowclonedisplaybuttonProcedure {
	public static boolean execute(Entity entity) {
		// A null entity hides the button. The double clone is cast through shadow_clone, so knowing
		// it shows the button.
		if (entity == null)
			return false;
		if (PlayerJutsuDataAccess.knowsJutsu(entity, "shadow_clone")) {
			return true;
		}
		return false;
	}
}
