package net.mcreator.naruto.procedures;

import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Entity;

/**
 * Direct Sharingan key. With an awakened Mangekyou, holding SNEAK (Shift) switches straight to it;
 * it is also chosen when the Sharingan is off or at level 4 or higher. Otherwise the Sharingan toggles.
 */
public class KeybindActivateSharinganOnKeyPressedProcedure {
    public static void execute(Entity entity) {
        if (entity == null) return;
        // The sneak check runs on the entity itself, not the capability. If the capability is
        // absent, the key falls back to the Sharingan.
        String eye = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> (MangekyouState.variant(v) > 0
                && (entity.m_6144_() || v.sharingan == 0 || v.sharingan >= 4) ? "mangekyou" : "sharingan")).orElse("sharingan");
        DojutsuTraining.toggle(entity, eye);
    }
}
