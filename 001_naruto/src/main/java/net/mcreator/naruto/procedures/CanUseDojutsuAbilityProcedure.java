/*
 * Returns false for a null entity or an id the registry returns null for. Otherwise it returns the
 * definition's isUnlocked result for the entity.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.minecraft.world.entity.Entity;

public class CanUseDojutsuAbilityProcedure {
	public static boolean execute(Entity entity, String abilityId) {
		if (entity == null)
			return false;
		DojutsuAbilityDefinition def = DojutsuAbilityRegistry.get(abilityId);
		return def != null && def.isUnlocked(entity);
	}
}
