/*
 * Registers seven medical techniques with JutsuRegistry. Each is built from a shared preset that
 * fixes the medical ninjutsu category and takes the technique rank, chakra cost, cooldown and two
 * skill requirements. A player-facing description and a MedicalTechniques method run as the cast
 * are then added. Nothing is registered until registerAll runs.
 */
package net.mcreator.naruto.medical;

import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuSkill;
import net.mcreator.naruto.jutsu.TechniqueRank;
import net.minecraft.resources.ResourceLocation;

public final class MedicalJutsuEntries {
    private MedicalJutsuEntries() {
    }

    /**
     * The positional arguments are, in order: id, display name, hand-sign string, rank, chakra
     * cost, cooldown ticks, then the required Medical Ninjutsu and Chakra Control levels.
     */
    private static JutsuDefinition.Builder medical(String id, String name, String signs, TechniqueRank rank, int cost, int cooldown, int medical, int chakra, String icon) {
        return JutsuDefinition.builder(id).name(name).handSigns(signs).category(JutsuCategory.MEDICAL_NINJUTSU).techniqueRank(rank).chakraCost(cost).cooldownTicks(cooldown).requireSkill(JutsuSkill.MEDICAL_NINJUTSU, medical).requireSkill(JutsuSkill.CHAKRA_CONTROL, chakra).icon(new ResourceLocation("naruto", "textures/item/medicalstyleicon.png"));
    }

    /**
     * MedicalTechniques.validate switches on these id strings, and its healing scaling looks up
     * mastery by them, so an id renamed here must be renamed there too.
     */
    public static void registerAll() {
        // Mystical Palm requires Medical Ninjutsu 1 and Chakra Control 0. Its cast stores a
        // treatment that heals over later ticks rather than at once.
        JutsuRegistry.register(medical("mystical_palm", "Mystical Palm Technique", "661124", TechniqueRank.A, 24, 160, 1, 0, "glistering_melon_slice").description("Channel healing for 3 seconds: 6 base health, improved by Medical Ninjutsu and mastery. Aim at a patient within 4 blocks; crouch to heal yourself. Taking damage interrupts treatment.").cast(MedicalTechniques::mysticalPalm).build());
        JutsuRegistry.register(medical("chakra_scalpel", "Chakra Scalpel", "661125", TechniqueRank.B, 28, 120, 8, 5, "shears").damage(6.0).description("Strike an enemy within 3 blocks with a chakra blade, dealing 6 base damage and weakening and slowing them for 4 seconds. Medical Ninjutsu increases damage.").cast(MedicalTechniques::chakraScalpel).build());
        JutsuRegistry.register(medical("poison_extraction", "Poison Extraction Jutsu", "661126", TechniqueRank.B, 32, 240, 12, 8, "honey_bottle").description("Remove Poison and restore 2 base health to a patient within 4 blocks. Crouch to treat yourself. Does not remove Wither or other curses.").cast(MedicalTechniques::poisonExtraction).build());
        JutsuRegistry.register(medical("yin_healing_wound_destruction", "Yin Healing Wound Destruction", "661132", TechniqueRank.A, 55, 800, 25, 15, "ghast_tear").description("Prepare cellular repair for 8 seconds. Reduce the next incoming hit by up to 60%, capped at 6 base health, improved by medical skill and mastery. Consumed by one hit; cannot prevent void or kill damage.").cast(MedicalTechniques::yinHealing).build());
        // The chakra cost of 6 is only the opening price. MedicalTechniques.tickLink charges
        // further upkeep every 20 ticks while the link lasts.
        JutsuRegistry.register(medical("healing_link", "Healing Link", "661133", TechniqueRank.B, 6, 80, 5, 1, "medical").description("Aim at a patient within 8 blocks to form a healing link. Restore 1 base health each second while paying upkeep chakra, even at full health. Chakra control reduces upkeep. Sneak to break the link; range, blocked sight, death or empty chakra also break it.").cast(MedicalTechniques::healingLink).build());
        JutsuRegistry.register(medical("emergency_mending", "Emergency Mending", "661134", TechniqueRank.B, 40, 400, 15, 8, "medical").description("Immediately restore 6 base health to a patient within 4 blocks. Medical skill and mastery improve healing. Crouch to treat yourself.").cast(MedicalTechniques::emergencyMending).build());
        JutsuRegistry.register(medical("restorative_field", "Restorative Field", "661135", TechniqueRank.A, 45, 900, 20, 12, "medical").description("For 8 seconds, restore 0.75 base health each second to yourself and up to three visible squad members or allies within 5 blocks. Medical skill and mastery improve each pulse.").cast(MedicalTechniques::restorativeField).build());
    }
}
