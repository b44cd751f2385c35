/*
 * Builds a Forge config spec holding two HUD settings: whether dojutsu text is shown and how large
 * it is. Everything is defined in the static block, so SPEC is complete as soon as the class
 * loads.
 */
package net.mcreator.naruto.client;

import net.minecraftforge.common.ForgeConfigSpec;

public final class HudPreferences {
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.BooleanValue SHOW_DOJUTSU;
    public static final ForgeConfigSpec.DoubleValue DOJUTSU_SCALE;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        SHOW_DOJUTSU = builder
                .comment("Show dojutsu status and Byakugan target chakra. Toggle in game with the HUD key.")
                .define("showDojutsuHud", true);
        // The spec limits the scale to the range 0.5 to 1.0, with 0.75 as the default.
        DOJUTSU_SCALE = builder
                .comment("Dojutsu text size relative to the normal Minecraft HUD.")
                .defineInRange("dojutsuHudScale", 0.75D, 0.5D, 1.0D);
        SPEC = builder.build();
    }

    private HudPreferences() {}
}
