/*
 * The Mangekyou key forwards straight to DojutsuTraining.toggle with the "mangekyou" id and adds
 * no checks of its own.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.minecraft.world.entity.Entity;

public final class KeybindActivateMangekyouOnKeyPressedProcedure {
    public static void execute(Entity entity) {
        DojutsuTraining.toggle(entity, "mangekyou");
    }
}
