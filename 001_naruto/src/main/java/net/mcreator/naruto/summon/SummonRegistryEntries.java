/*
 * Registers the two undead summons, skeleton and zombie, from one loop in which they differ only
 * in name, icon and base attack.
 */
package net.mcreator.naruto.summon;

import java.util.List;

import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class SummonRegistryEntries {
    private SummonRegistryEntries() {}

    public static void registerAll() {
        for (String type : List.of("skeleton", "zombie")) {
            // The ids become undead_skeleton and undead_zombie. With step 10 and growth 0.1, each
            // full 10 skill adds 1 health and 1 attack: a skill of 25 gives 22 health for both,
            // and 4 attack for the skeleton or 5 for the zombie.
            SummonRegistry
                    .register(SummonDefinition.builder("undead_" + type)
                            .name(type.equals("skeleton") ? "Undead Skeleton" : "Undead Zombie")
                            .description("An allied undead companion for 60 seconds. Every complete 10 Summoning grants +1 health and damage. Fights hostile mobs and your combat target; up to three companions.")
                            .icon(new ResourceLocation("minecraft",
                                    "textures/item/" + (type.equals("skeleton") ? "bone" : "rotten_flesh") + ".png"))
                            .minimumSummoningSkill(10D).baseHealth(20D).baseAttack(type.equals("skeleton") ? 2D : 3D)
                            .healthPerSkill(.1D).attackPerSkill(.1D).skillStep(10D)
                            .summon(e -> {
                                // Only server-side players trigger anything, by casting the jutsu
                                // named summon_undead_ plus the type; any other caster does
                                // nothing.
                                if (e instanceof ServerPlayer p)
                                    JutsuCastingManager.tryCastById(p, "summon_undead_" + type);
                            })
                            .build());
        }
    }
}
