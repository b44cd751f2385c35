/*
 * Fills the dojutsu ability registry, first by delegating to the Rinnegan combat, infernal, Kamui
 * and genjutsu entry classes and then by registering the remaining abilities inline. Each inline
 * entry passes the same string as its first and third builder arguments. The second argument is an
 * eye id that matches the ids registered in DojutsuRegistryEntries, and DojutsuCombatContext.cast
 * later resolves a jutsu id back to that eye. Every inline ability gets a minimum eye level from 1
 * to 5 and a sort order through the builder before build() is called.
 */
package net.mcreator.naruto.dojutsu;

import net.mcreator.naruto.genjutsu.GenjutsuEntries;
import net.mcreator.naruto.infernal.InfernalJutsuEntries;
import net.mcreator.naruto.kamui.KamuiJutsuEntries;

public final class DojutsuAbilityRegistryEntries {
    private DojutsuAbilityRegistryEntries() {}

    public static void registerAll() {
        // RinneganCombatEntries goes first, and the extra Rinnegan ability below is registered
        // straight after it rather than with the main Rinnegan list further down.
        RinneganCombatEntries.registerAbilities();
        // Sort order 35 places this entry between almighty_push (30) and black_receiver_restraint
        // (40) from the Rinnegan list. Its level 1 requirement matches the earliest Rinnegan
        // abilities.
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("summon_black_receiver", "rinnegan", "summon_black_receiver")
                .minimumDojutsuLevel(1).sortOrder(35).build());

        // The infernal and Kamui groups register their own definitions, and the eye ids they use
        // are chosen inside those classes.
        InfernalJutsuEntries.registerAbilities();
        KamuiJutsuEntries.registerAbilities();

        GenjutsuEntries.registerAbilities();

        // Sharingan minimum levels run from 1 to 5 with one ability per level, and sort orders
        // rise by 10 alongside them.
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("sharingan_insight", "sharingan", "sharingan_insight")
                .minimumDojutsuLevel(1).sortOrder(10).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("sharingan_prediction", "sharingan", "sharingan_prediction")
                .minimumDojutsuLevel(2).sortOrder(20).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("sharingan_hypnosis", "sharingan", "sharingan_hypnosis")
                .minimumDojutsuLevel(3).sortOrder(30).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("sharingan_genjutsu", "sharingan", "sharingan_genjutsu")
                .minimumDojutsuLevel(4).sortOrder(40).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("sharingan_genjutsu_counter", "sharingan", "sharingan_genjutsu_counter")
                .minimumDojutsuLevel(5).sortOrder(50).build());

        // Byakugan follows the same 1-to-5 ladder and reuses the sort values 10 through 50, so
        // sort orders repeat across eyes.
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("gentle_fist_chakra_point_strike", "byakugan", "gentle_fist_chakra_point_strike")
                .minimumDojutsuLevel(1).sortOrder(10).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("eight_trigrams_air_palm", "byakugan", "eight_trigrams_air_palm")
                .minimumDojutsuLevel(2).sortOrder(20).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("eight_trigrams_palm_rotation", "byakugan", "eight_trigrams_palm_rotation")
                .minimumDojutsuLevel(3).sortOrder(30).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("eight_trigrams_sixty_four_palms", "byakugan", "eight_trigrams_sixty_four_palms")
                .minimumDojutsuLevel(4).sortOrder(40).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("gentle_step_twin_lion_fists", "byakugan", "gentle_step_twin_lion_fists")
                .minimumDojutsuLevel(5).sortOrder(50).build());

        // Ketsuryugan uses the identical level and sort pattern as the Sharingan and Byakugan
        // lists.
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("ketsuryugan_genjutsu", "ketsuryugan", "ketsuryugan_genjutsu")
                .minimumDojutsuLevel(1).sortOrder(10).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("blood_transformation", "ketsuryugan", "blood_transformation")
                .minimumDojutsuLevel(2).sortOrder(20).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("ketsuryugan_blood_control", "ketsuryugan", "ketsuryugan_blood_control")
                .minimumDojutsuLevel(3).sortOrder(30).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("exploding_human", "ketsuryugan", "exploding_human")
                .minimumDojutsuLevel(4).sortOrder(40).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("blood_dragon_ascension", "ketsuryugan", "blood_dragon_ascension")
                .minimumDojutsuLevel(5).sortOrder(50).build());

        // Rinnegan abilities share levels in groups (two at level 1, two at level 2, three at
        // level 3, and so on), while sort order keeps rising by 10 from 10 up to 150.
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("almighty_pull", "rinnegan", "almighty_pull")
                .minimumDojutsuLevel(1).sortOrder(10).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("rinnegan_absorption", "rinnegan", "rinnegan_absorption")
                .minimumDojutsuLevel(1).sortOrder(20).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("almighty_push", "rinnegan", "almighty_push")
                .minimumDojutsuLevel(2).sortOrder(30).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("black_receiver_restraint", "rinnegan", "black_receiver_restraint")
                .minimumDojutsuLevel(2).sortOrder(40).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("outer_path_chakra_receivers", "rinnegan", "outer_path_chakra_receivers")
                .minimumDojutsuLevel(3).sortOrder(50).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("asura_path_missile_barrage", "rinnegan", "asura_path_missile_barrage")
                .minimumDojutsuLevel(3).sortOrder(60).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("naraka_path_restoration", "rinnegan", "naraka_path_restoration")
                .minimumDojutsuLevel(3).sortOrder(70).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("human_path_soul_extraction", "rinnegan", "human_path_soul_extraction")
                .minimumDojutsuLevel(4).sortOrder(80).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("asura_path_chakra_cannon", "rinnegan", "asura_path_chakra_cannon")
                .minimumDojutsuLevel(4).sortOrder(90).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("planetary_devestation", "rinnegan", "planetary_devestation")
                .minimumDojutsuLevel(5).sortOrder(100).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("outer_path_samsara_life", "rinnegan", "outer_path_samsara_life")
                .minimumDojutsuLevel(5).sortOrder(110).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("limbo", "rinnegan", "limbo")
                .minimumDojutsuLevel(5).sortOrder(120).build());
        // From here on, sort order no longer follows level. Amenotejikara needs only level 3 yet
        // sorts at 130, after the level 5 entries, so ordering by sortOrder and ordering by level
        // give different sequences.
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("amenotejikara", "rinnegan", "amenotejikara")
                .minimumDojutsuLevel(3).sortOrder(130).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("six_tomoe_rinnegan_genjutsu", "rinnegan", "six_tomoe_rinnegan_genjutsu")
                .minimumDojutsuLevel(4).sortOrder(140).build());
        DojutsuAbilityRegistry.register(DojutsuAbilityDefinition.builder("rinnegan_space_time_portal", "rinnegan", "rinnegan_space_time_portal")
                .minimumDojutsuLevel(5).sortOrder(150).build());
    }
}
