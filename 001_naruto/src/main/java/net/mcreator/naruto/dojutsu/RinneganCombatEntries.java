/*
 * Registers two Rinnegan combat techniques and links each one to a Rinnegan dojutsu ability entry.
 * registerAll builds each jutsu definition with its cost, damage, cooldown and icon, a custom
 * requirement read from the player's variables capability, and a cast handler in RinneganCombat.
 * registerAbilities adds ability records under the same ids. Those ids must match across both
 * methods, and the ability minimum levels (4 and 3) match the level checks inside the
 * requirements.
 */
package net.mcreator.naruto.dojutsu;

import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuRequirement;
import net.mcreator.naruto.jutsu.TechniqueRank;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.resources.ResourceLocation;

public final class RinneganCombatEntries {
    private RinneganCombatEntries() {}

    public static void registerAll() {
        // A player without the capability fails the requirement through orElse(false). Any
        // rinnegan value above 0 qualifies here, unlike the next entry. The 1200-tick cooldown is
        // 60 seconds at 20 ticks per second.
        JutsuRegistry.register(JutsuDefinition.builder("almighty_push_destruction")
                .name("Almighty Push - Village Destruction")
                .description("A destructive 64-block-radius shockwave around you, damaging and repelling enemies and destroying ordinary terrain/buildings. Leaves a shallow crater; bedrock, storage blocks and protected areas survive. Separate from defensive Almighty Push.")
                .category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(1200).damage(40)
                .cooldownTicks(1200).requiresKnownJutsu(false)
                .icon(new ResourceLocation("naruto", "textures/item/rinneganicon.png"))
                .require(JutsuRequirement.custom("Active Rinnegan Level 4", player -> player.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                        .map(v -> v.rinnegan > 0 && v.rinneganactive && v.rinneganlevel >= 4).orElse(false)))
                .cast(RinneganCombat::destruction).build());
        // Only the exact rinnegan value 4 passes this requirement, so other Rinnegan variants
        // cannot cast it even at level 3 or higher. The 300-tick cooldown is 15 seconds.
        JutsuRegistry.register(JutsuDefinition.builder("amaterasu_amenotejikara").name("Amaterasu Amenotejikara")
                .description("Swap places with a visible opponent within 26 blocks, then ignite that opponent with Amaterasu for eight seconds. Exclusive to Sasuke's six-tomoe Rinnegan.")
                .category(JutsuCategory.NINJUTSU).techniqueRank(TechniqueRank.S).chakraCost(180).damage(6)
                .cooldownTicks(300).requiresKnownJutsu(false)
                .icon(new ResourceLocation("naruto", "textures/item/amaterasu.png"))
                .require(JutsuRequirement.custom("Active six-tomoe Rinnegan Level 3", player -> player.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                        .map(v -> v.rinnegan == 4 && v.rinneganactive && v.rinneganlevel >= 3).orElse(false)))
                .cast(RinneganCombat::burningSwap).build());
    }

    public static void registerAbilities() {
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("almighty_push_destruction", "rinnegan", "almighty_push_destruction").minimumDojutsuLevel(4).sortOrder(35).build());
        // availableWhen adds RinneganCombat::sixTomoe as a further gate on top of the level check.
        // Sort order 135, against 35 above, lists this ability later.
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("amaterasu_amenotejikara", "rinnegan", "amaterasu_amenotejikara").minimumDojutsuLevel(3).sortOrder(135).availableWhen(RinneganCombat::sixTomoe).unlockDescription("Sasuke six-tomoe Rinnegan Level 3").build());
    }
}
