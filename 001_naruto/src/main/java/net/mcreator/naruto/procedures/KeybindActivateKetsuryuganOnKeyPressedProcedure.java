/*
 * The Ketsuryugan key forwards to DojutsuTraining.toggle with the "ketsuryugan" id and adds no
 * checks of its own.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.minecraft.world.entity.Entity;

public class KeybindActivateKetsuryuganOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		DojutsuTraining.toggle(entity,"ketsuryugan");
	}
}
