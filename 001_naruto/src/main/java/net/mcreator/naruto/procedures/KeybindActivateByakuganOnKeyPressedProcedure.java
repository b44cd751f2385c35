/*
 * The Byakugan key forwards to DojutsuTraining.toggle with the "byakugan" id and adds no checks of
 * its own.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.minecraft.world.entity.Entity;

public class KeybindActivateByakuganOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		DojutsuTraining.toggle(entity,"byakugan");
	}
}
