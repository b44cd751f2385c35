/*
 * Looks up the definition for the id and refuses silently when the entity is null, on the client,
 * or the id is unknown. A player who has not learned the summon, or lacks the skill for it, gets a
 * red message instead. When the check passes, the summon is either cast through
 * JutsuCastingManager or spawned directly. The return value tells the caller whether anything was
 * summoned or cast.
 */
package net.mcreator.naruto.procedures;

import java.util.Locale;

import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.summon.SummonDefinition;
import net.mcreator.naruto.summon.SummonRegistry;
import net.mcreator.naruto.summon.UndeadSummons;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

// Summons the contract with the given SummonRegistry id, if the caster has learned it and has
// enough summoning skill.

public class SummonByIdProcedure {

    public static boolean execute(Entity entity, String summonId) {
        // Only the logical server runs the summon; a client-side call returns false with no
        // message.
        if (entity == null || entity.m_9236_().m_5776_())
            return false;
        SummonDefinition def = SummonRegistry.get(summonId);
        if (def == null)
            return false;
        // Non-player entities fail both checks without any message, because only a ServerPlayer
        // receives one.
        if (!PlayerJutsuDataAccess.knowsSummon(entity, def.getId())) {
            if (entity instanceof ServerPlayer sp)
                sp.m_5661_(Component.m_237113_("You have not learned " + def.getName() + ".").m_130940_(ChatFormatting.RED),
                        true);
            return false;
        }
        // The skill check runs only after the knowledge check, so a player who lacks both sees
        // only the "not learned" message.
        if (!def.canSummon(entity)) {
            if (entity instanceof ServerPlayer sp)
                sp.m_5661_(Component.m_237113_("Requires Summoning Ninjutsu " + formatNumber(def.getMinimumSummoningSkill()) + ".")
                        .m_130940_(ChatFormatting.RED), true);
            return false;
        }
        // Summons registered as abilities are cast through the jutsu casting manager instead.
        if (entity instanceof ServerPlayer sp
                && UndeadSummons.isAbility("summon_" + def.getId())) {
            // The result is the cast's success, so a cast the manager refuses returns false here,
            // and def.summon is never called on this path.
            return JutsuCastingManager
                    .tryCastById(sp, "summon_" + def.getId()).wasSuccessful();
        }
        // Reached by non-players, and by summons with no "summon_" ability; true is returned
        // without checking what summon did.
        def.summon(entity);
        return true;
    }

    /**
     * Whole numbers print with no decimals and others with two fixed decimals in the root locale,
     * so 5.0 gives "5" and 2.5 gives "2.50".
     */
    private static String formatNumber(double value) {
        if (value == Math.rint(value))
            return Long.toString((long) value);
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
