/*
 * Registers an operator command tree, /shinobiadmin, whose five actions run against the sender or
 * a chosen set of players. Each action goes to one of the public static helpers below, and every
 * affected player is then told what was applied. The leveling helpers raise eye levels, release
 * values and ninjutsu mastery. The reset helpers stop active effects and rewrite stored data back
 * to zero or to defaults. Player variables are edited by serializing them to a CompoundTag,
 * changing keys, deserializing the tag and marking it sync-dirty, and each helper ends with
 * PlayerJutsuDataAccess.sync.
 */
package net.mcreator.naruto.progression;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.mcreator.naruto.byakugou.ByakugouSeal;
import net.mcreator.naruto.chakra.ChakraMode;
import net.mcreator.naruto.clans.ClanAbilities;
import net.mcreator.naruto.clans.ClanBindings;
import net.mcreator.naruto.dojutsu.DojutsuAbilityRegistry;
import net.mcreator.naruto.dojutsu.DojutsuStatBonuses;
import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuProgressionManager;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.kamui.KamuiTechniques;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.ChakraRandomizerProcedure;
import net.mcreator.naruto.stats.StatRules;
import net.mcreator.naruto.stats.StatService;
import net.mcreator.naruto.summon.UndeadSummons;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class ShinobiAdminCommands {

    /**
     * Tag keys that resetStats sets to zero; their summed former values are refunded into
     * ninjaskillpoints, so a key missing here is neither cleared nor refunded.
     */
    private static final String[] SKILLS = {"ninjutsu", "medicalninjutsu", "taijutsu", "kinjutsu",
            "senjutsu", "kenjutsu", "genjutsu", "shurikenjutsu", "sealingjutsu",
            "summoningninjutsu", "chakracontrollevel"};

    private ShinobiAdminCommands() {
    }

    @SubscribeEvent
    public static void register(RegisterCommandsEvent event) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.m_82127_("shinobiadmin")
                .requires(source -> source.m_6761_(2));
        // Each lambda captures its own loop value of action, so one shared apply method serves all
        // five branches.
        for (String action : List.of("dojutsu", "ninjutsu", "resetstats", "resetcharacter", "reroll")) {
            var node = Commands.m_82127_(action)
                    .executes(c -> apply(c.getSource(), List.of(c.getSource().m_81375_()), action, 1));
            var targets = Commands.m_82129_("targets", EntityArgument.m_91470_())
                    .executes(c -> apply(c.getSource(), EntityArgument.m_91477_(c, "targets"), action, 1));
            // Only the leveling actions accept an explicit level amount
            if (action.equals("dojutsu") || action.equals("ninjutsu"))
                targets.then(Commands.m_82129_("levels", IntegerArgumentType.integer(1, 1000))
                        .executes(c -> apply(c.getSource(), EntityArgument.m_91477_(c, "targets"), action,
                                IntegerArgumentType.getInteger(c, "levels"))));
            root.then(node.then(targets));
        }
        event.getDispatcher().register(root);
    }

    /**
     * Runs the helper for each target, then tells that player, for example "Admin: dojutsu applied
     * (+3)."; the target count is returned as the command result.
     */
    private static int apply(CommandSourceStack source, Collection<ServerPlayer> targets, String action, int amount) {
        for (ServerPlayer player : targets) {
            switch (action) {
                case "dojutsu" -> levelEyes(player, amount);
                case "ninjutsu" -> levelNinjutsu(player, amount);
                case "resetstats" -> resetStats(player);
                case "resetcharacter" -> resetCharacter(player, false);
                case "reroll" -> resetCharacter(player, true);
            }
            player.m_213846_(Component.m_237113_("Admin: " + action + " applied"
                    + (action.equals("dojutsu") || action.equals("ninjutsu") ? " (+" + amount + ")" : "") + "."));
        }
        source.m_288197_(() -> Component.m_237113_("Applied " + action + " to " + targets.size() + " player(s)."), true);
        return targets.size();
    }

    /**
     * Raises each eye the player has, after MangekyouState.normalize has run. Sharingan also
     * qualifies through a Mangekyou variant above zero even when sharingan itself is 0.
     */
    public static void levelEyes(ServerPlayer player, int amount) {
        MangekyouState.normalize(player);
        player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
            if (vars.sharingan > 0 || MangekyouState.variant(vars) > 0) {
                // A level of 0 counts as 1 before adding, and XP restarts at 0. Level 0 with
                // amount 3 gives 4, and level 9 with amount 5 gives min(10, 14) = 10; the other
                // eyes cap at 5.
                vars.sharinganlevel = Math.min(10, Math.max(1, vars.sharinganlevel) + amount);
                vars.sharinganxp = 0;
            }
            if (vars.byakugan > 0) {
                vars.byakuganlevel = Math.min(5, Math.max(1, vars.byakuganlevel) + amount);
                vars.byakuganxp = 0;
            }
            if (vars.ketsuryugan > 0) {
                vars.ketsuryuganlevel = Math.min(5, Math.max(1, vars.ketsuryuganlevel) + amount);
                vars.ketsuryuganxp = 0;
            }
            if (vars.rinnegan > 0) {
                vars.rinneganlevel = Math.min(5, Math.max(1, vars.rinneganlevel) + amount);
                vars.rinneganxp = 0;
            }
            // Runs inside the same callback after the levels are raised and before the sync flag
            // is set.
            DojutsuTraining.progressSharingan(player, vars);
            vars.markSyncDirty();
        });
        PlayerJutsuDataAccess.sync(player);
    }

    /**
     * Works in two phases, first the numeric release keys in player variables and then mastery for
     * known ninjutsu in the jutsu data.
     */
    public static void levelNinjutsu(ServerPlayer player, int amount) {
        player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
            CompoundTag data = vars.serializeNBT();
            // Raise every release the player already has
            for (String key : new ArrayList<>(data.m_128431_())) {
                if ((key.startsWith("nature") || key.startsWith("transformationrelease")
                        || Set.of("releaseyin", "releaseyang", "releaseyinyang").contains(key))
                        && data.m_128459_(key) > 0)
                    data.m_128347_(key, Math.min(1_000_000, data.m_128459_(key) + amount));
            }
            vars.deserializeNBT(data);
            vars.markSyncDirty();
        });
        PlayerJutsuDataAccess.get(player).ifPresent(data -> {
            for (String id : PlayerJutsuDataAccess.getKnownJutsuIds(player)) {
                JutsuDefinition j = JutsuRegistry.get(id);
                // Skips ids missing from the registry, jutsu outside the NINJUTSU category and
                // jutsu tied to a dojutsu ability.
                if (j == null || j.getCategory() != JutsuCategory.NINJUTSU
                        || DojutsuAbilityRegistry.getByJutsuId(id) != null)
                    continue;
                data.learn(id);
                JutsuProgressionManager.ensureInitialized(player, j);
                // Convert the raised mastery percentage back into successful casts
                int target = data.getMasteryTarget(id);
                int casts = Math.min(target,
                        (int) Math.ceil(Math.min(100.0, data.getMastery(id) + amount) * target / 100.0));
                data.setSuccessfulCasts(id, casts);
                JutsuProgressionManager.ensureInitialized(player, j);
            }
        });
        PlayerJutsuDataAccess.sync(player);
    }

    /**
     * Stops ByakugouSeal and ChakraMode before any stats change, then refunds every invested skill
     * point.
     */
    public static void resetStats(ServerPlayer player) {
        ByakugouSeal.stop(player);
        ChakraMode.stop(player);
        player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
            CompoundTag data = vars.serializeNBT();
            double refunded = 0.0;
            // Remove the max chakra granted by invested ninjutsu points
            data.m_128347_("chakramax", Math.max(0, StatRules.nonNegative(vars.chakramax)
                    - 5.0 * StatRules.nonNegative(vars.ninjutsu)));
            for (String skill : SKILLS) {
                refunded += StatRules.nonNegative(data.m_128459_(skill));
                data.m_128347_(skill, 0);
            }
            data.m_128347_("ninjaskillpoints", StatRules.nonNegative(vars.ninjaskillpoints) + refunded);
            // Reads chakramax from the tag that was just lowered, so current chakra never ends
            // above the new maximum.
            data.m_128347_("chakracurrent", Math.min(StatRules.nonNegative(vars.chakracurrent), data.m_128459_("chakramax")));
            vars.deserializeNBT(data);
            vars.markSyncDirty();
        });
        // Runs only after the capability holds the reset values.
        StatService.apply(player);
    }

    /**
     * Ends active techniques first, so the player is returned from Kamui before the phase stops,
     * and then wipes all stored data. With reroll set, it also creates a new character.
     */
    public static void resetCharacter(ServerPlayer player, boolean reroll) {
        ClanAbilities.clear(player);
        ClanBindings.clear(player);
        if (KamuiTechniques.inside(player))
            KamuiTechniques.returnEntity(player, player);
        KamuiTechniques.stopPhase(player);
        GenjutsuSystem.clear(player);
        InfernalTechniques.extinguish(player);
        ByakugouSeal.stop(player);
        ChakraMode.stop(player);
        UndeadSummons.dismiss(player);
        // Removal changes the persistent tag, so iteration runs over a copied key list.
        for (String key : new ArrayList<>(player.getPersistentData().m_128431_()))
            if (key.startsWith("Naruto"))
                player.getPersistentData().m_128473_(key);
        PlayerJutsuDataAccess.get(player).ifPresent(data -> data.deserializeNBT(new CompoundTag()));
        player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
            // Loads the serialized form of a fresh PlayerVariables, which sets every field to its
            // default.
            vars.deserializeNBT(new NarutoModVariables.PlayerVariables().serializeNBT());
            vars.markSyncDirty();
        });
        // types, names and base line up by index, and the four entries are passed to
        // StatService.updateAttribute with the same base value given twice.
        List<Attribute> types = List.of(Attributes.f_22276_, Attributes.f_22281_, Attributes.f_22284_,
                Attributes.f_22282_);
        String[] names = {"health", "attack", "armor", "knockback"};
        double[] base = {20.0, 1.0, 0.0, 0.0};
        for (int i = 0; i < 4; i++)
            StatService.updateAttribute(player.m_21051_(types.get(i)), names[i], base[i], base[i]);
        // Passes the smaller of the two values, read after the attribute reset.
        player.m_21153_(Math.min(player.m_21223_(), player.m_21233_()));
        DojutsuStatBonuses.apply(player);
        // This key does not start with "Naruto", so the prefix sweep above leaves it in place.
        player.getPersistentData().m_128473_("rinneganAbsorbUntil");
        // Only reroll runs the randomizer straight away; a plain reset tells the player how to
        // create a new character instead.
        if (reroll)
            ChakraRandomizerProcedure.execute(player.m_9236_(), player);
        else
            player.m_213846_(Component.m_237113_("Character cleared. Use /shinobiadmin reroll to create a new character, or reconnect."));
        PlayerJutsuDataAccess.sync(player);
    }
}
