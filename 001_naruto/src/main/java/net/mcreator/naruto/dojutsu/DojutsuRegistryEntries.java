/*
 * Registers the five dojutsu definitions, each wiring its level, active and possession accessors
 * to fields of NarutoModVariables.PlayerVariables or to MangekyouState. Registration order, with
 * Mangekyou first, is the order DojutsuRegistry.getAll reports, while getPossessed re-sorts by
 * name. DojutsuRegistry.register throws on a repeated id, and DojutsuRegistry.bootstrap guards
 * with a flag so that this runs only once.
 */
package net.mcreator.naruto.dojutsu;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.resources.ResourceLocation;

public final class DojutsuRegistryEntries {
    private DojutsuRegistryEntries() {}

    public static void registerAll() {
        // Mangekyou has no level field of its own and reads sharinganlevel, so its proficiency
        // moves with Sharingan training. Possession means a MangekyouState variant above zero.
        DojutsuRegistry.register(DojutsuDefinition.builder("mangekyou")
                .name("Mangekyou Sharingan")
                .description("Separate Mangekyou activation, abilities and exhaustion. Proficiency follows Sharingan training. While active, boosts attack, armor, movement speed and knockback resistance; Eternal Mangekyou adds stronger attack and armor.")
                .icon(new ResourceLocation("naruto", "textures/item/3tomoeicon.png"))
                .level(v -> v.sharinganlevel)
                .active(MangekyouState::active)
                .possessed(v -> MangekyouState.variant(v) > 0)
                .build());
        // Each ordinary eye counts as possessed when its stored value is positive or it is
        // currently active, so an active flag alone is enough.
        DojutsuRegistry.register(DojutsuDefinition.builder("sharingan")
                .name("Sharingan")
                .description("The Sharingan and its ocular abilities. While active, boosts attack, armor, movement speed and knockback resistance. Bonuses improve with eye proficiency.")
                .icon(new ResourceLocation("naruto", "textures/item/3tomoeicon.png"))
                .level(vars -> vars.sharinganlevel)
                .active(vars -> vars.sharinganactive)
                .possessed(vars -> vars.sharingan > 0 || vars.sharinganactive)
                .build());

        DojutsuRegistry.register(DojutsuDefinition.builder("byakugan")
                .name("Byakugan")
                .description("The Byakugan and its ocular abilities. While active, boosts attack, armor, movement speed and knockback resistance. Bonuses improve with eye proficiency.")
                .icon(new ResourceLocation("naruto", "textures/item/byakuganicon.png"))
                .level(vars -> vars.byakuganlevel)
                .active(vars -> vars.byakuganactive)
                .possessed(vars -> vars.byakugan > 0 || vars.byakuganactive)
                .build());

        // The capitalised id is lowercased by the builder and stored as "rinnegan", the same key
        // the stat bonuses and the ability entries use.
        DojutsuRegistry.register(DojutsuDefinition.builder("Rinnegan")
                .name("Rinnegan")
                .description("The Rinnegan and its ocular abilities. While active and rested, boosts attack, armor, movement speed and knockback resistance. Six-tomoe eyes add attack and armor; proficiency increases all bonuses.")
                .icon(new ResourceLocation("naruto", "textures/item/rinneganicon.png"))
                .level(vars -> vars.rinneganlevel)
                .active(vars -> vars.rinneganactive)
                .possessed(vars -> vars.rinnegan > 0 || vars.rinneganactive)
                .build());

        DojutsuRegistry.register(DojutsuDefinition.builder("ketsuryugan")
                .name("Ketsuryugan")
                .description("The Ketsuryugan and its ocular abilities. While active, boosts attack, armor, movement speed and knockback resistance. Bonuses improve with eye proficiency.")
                .icon(new ResourceLocation("naruto", "textures/item/ketsuryuganicon.png"))
                .level(vars -> vars.ketsuryuganlevel)
                .active(vars -> vars.ketsuryuganactive)
                .possessed(vars -> vars.ketsuryugan > 0 || vars.ketsuryuganactive)
                .build());
    }
}
