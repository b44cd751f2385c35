/*
 * Registers the genjutsu techniques in two ways. registerAll passes twelve fixed entries through
 * add, which builds each one as a JutsuDefinition in JutsuRegistry. Each definition's cast hands
 * its id to GenjutsuSystem.cast. Entries without an eye tag are rank B and gated only by skill.
 * Eye-tagged entries are rank S and gated by a Sharingan or Mangekyou check. registerAbilities
 * also lists the five eye techniques in DojutsuAbilityRegistry.
 */
package net.mcreator.naruto.genjutsu;

import java.util.List;
import java.util.Set;

import net.mcreator.naruto.dojutsu.DojutsuAbilityDefinition;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuRequirement;
import net.mcreator.naruto.jutsu.JutsuSkill;
import net.mcreator.naruto.jutsu.TechniqueRank;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public final class GenjutsuEntries {
    /**
     * Holds exactly the seven ids that registerAll adds with a null eye tag.
     */
    public static final Set<String> GENERAL = Set.of("genjutsu_darkness", "genjutsu_inversion", "genjutsu_paralysis",
            "genjutsu_void", "genjutsu_perspective", "genjutsu_phantoms", "genjutsu_release");

    public static void registerAll() {
        // After the description come chakra cost, cooldown in ticks, the minimum GENJUTSU skill (0
        // means none) and the eye tag; a null tag gives rank B and no eye check.
        add("genjutsu_darkness", "Genjutsu - True Darkness", "Blinds a visible opponent with true darkness. Resistance can shorten and weaken the illusion.", 20, 100, 5, null);
        add("genjutsu_inversion", "Genjutsu - Reversed Reality", "Reverses forward/back, left/right and attack/use controls. Weaker successes last less time.", 30, 160, 20, null);
        add("genjutsu_paralysis", "Genjutsu - Sensory Prison", "A complete success immobilizes the victim and blacks out their vision. Release and counters remain usable.", 45, 200, 40, null);
        add("genjutsu_void", "Genjutsu - Empty World", "Makes the visible world disappear into a drifting space illusion. Physical terrain stays real.", 40, 180, 60, null);
        add("genjutsu_perspective", "Genjutsu - Stolen Viewpoint", "Makes the victim see through the caster's eyes while their body remains in place.", 45, 200, 80, null);
        add("genjutsu_phantoms", "Genjutsu - Phantom Doubles", "The victim sees three phantom copies of the caster. Each disappears when hit and can never deal real damage.", 30, 160, 30, null);
        add("genjutsu_release", "Genjutsu Release", "Disrupt an illusion or prepare a five-second counter. Resistance and skill improve success. Shortcut: G.", 20, 60, 0, null);
        add("tsukuyomi", "Tsukuyomi", "Itachi traps the victim in a third-person illusion of weapons and arrows piercing their body. Illusion weapons vanish afterward.", 90, 400, 0, "itachi");
        add("koto_mark", "Kotoamatsukami - Choose Target", "Mark the opponent a controlled victim must attack, then cast Kotoamatsukami on a different opponent.", 5, 20, 0, "shisui");
        add("kotoamatsukami", "Kotoamatsukami", "Shisui forces a victim to pursue and attack the marked opponent. The caster's allies and PvP settings remain protected.", 100, 600, 0, "shisui");
        add("mangekyou_genjutsu_counter", "Mangekyou - Genjutsu Counter", "Break an illusion or prepare a five-second eye counter. Usable while trapped in genjutsu.", 20, 60, 0, "mangekyou");
        add("izanami", "Izanami - Death Reversal", "Arm a single death reversal at Sharingan proficiency 10. Reviving seals Sharingan and Mangekyou for 24000 game ticks.", 80, 100, 0, "mastered");
    }

    private static void add(String id, String name, String description, int cost, int cooldown, int skill, String eye) {
        TechniqueRank rank = eye == null ? TechniqueRank.B : TechniqueRank.S;
        JutsuDefinition.Builder builder = JutsuDefinition.builder(id)
                .name(name).description(description).category(JutsuCategory.GENJUTSU).techniqueRank(rank)
                .chakraCost(cost).cooldownTicks(cooldown).requiresKnownJutsu(false)
                .icon(new ResourceLocation("naruto", "textures/item/3tomoeicon.png"));
        // Skill 0 is used by the release and every eye entry, and it adds no skill requirement at
        // all rather than a requirement of zero.
        if (skill > 0) {
            builder.requireSkill(JutsuSkill.GENJUTSU, skill);
        }
        if (eye != null) {
            // The label is Active level 10 Sharingan for mastered; otherwise the tag is spliced
            // in, as in Active shisui Mangekyou Sharingan. An entity without the player-variables
            // capability fails through orElse(false).
            builder.require(JutsuRequirement.custom("Active "
                    + (eye.equals("mastered") ? "level 10 Sharingan" : eye + " Mangekyou Sharingan"), entity ->
                    entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(vars -> {
                        // The mastered tag needs the Sharingan switched on, a positive sharingan
                        // value and level 10 or more, with no Mangekyou check.
                        if (eye.equals("mastered")) {
                            return vars.sharinganactive && vars.sharingan > 0 && vars.sharinganlevel >= 10;
                        }
                        // Other tags first need an active Mangekyou. Then itachi and shisui defer
                        // to GenjutsuSystem's per-entity checks, while the mangekyou tag accepts
                        // any positive variant.
                        return MangekyouState.active(vars) && (eye.equals("itachi") ? GenjutsuSystem.itachi(entity)
                                : eye.equals("shisui") ? GenjutsuSystem.shisui(entity) : MangekyouState.variant(vars) > 0);
                    }).orElse(false)));
        }
        JutsuRegistry.register(builder.cast(entity -> {
            // Non-player casters do nothing, since GenjutsuSystem.cast takes a ServerPlayer.
            if (entity instanceof ServerPlayer player) {
                GenjutsuSystem.cast(player, id);
            }
        }).build());
    }

    public static void registerAbilities() {
        // Each id is registered under mangekyou except izanami, which belongs to sharingan and
        // needs dojutsu level 10.
        for (String id : List.of("tsukuyomi", "koto_mark", "kotoamatsukami", "izanami", "mangekyou_genjutsu_counter")) {
            DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder(id,
                            id.equals("izanami") ? "sharingan" : "mangekyou", id)
                    .minimumDojutsuLevel(id.equals("izanami") ? 10 : 0)
                    .sortOrder(150 + List.of("tsukuyomi", "koto_mark", "kotoamatsukami", "izanami", "mangekyou_genjutsu_counter").indexOf(id))
                    .availableWhen(entity -> id.equals("tsukuyomi") ? GenjutsuSystem.itachi(entity)
                            : id.startsWith("koto") ? GenjutsuSystem.shisui(entity)
                            : id.equals("mangekyou_genjutsu_counter") ? MangekyouState.variant(entity) > 0
                            : entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                            .map(vars -> vars.sharingan > 0).orElse(false))
                    .unlockDescription(id.equals("izanami") ? "Sharingan proficiency 10"
                            : id.equals("mangekyou_genjutsu_counter") ? "Mangekyou Sharingan"
                            : id.equals("tsukuyomi") ? "Itachi Mangekyou Sharingan" : "Shisui Mangekyou Sharingan")
                    .build());
        }
    }
}
