/*
 * Adds an operator-only "friendship" branch to a caller-supplied Brigadier root. "set" writes a 0
 * to 100 score into the ShinobiWorldData relationship tag for two players, and "get" reads that
 * same tag back. Both handlers find the relationship by the players' UUIDs through
 * ShinobiWorldData.get on the command source's server.
 */
package net.mcreator.naruto.progression;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** Operator command for setting and reading the friendship between two players. */
public final class FriendshipCommands {
    private FriendshipCommands() {}

    /**
     * The built tree is "friendship set <player> <friend> <level>" and "friendship get <player>
     * <friend>". The whole branch requires the source to pass m_6761_ at level 2.
     */
    public static void register(LiteralArgumentBuilder<CommandSourceStack> root) {
        LiteralArgumentBuilder<CommandSourceStack> friendship = Commands.m_82127_("friendship")
            .requires(s -> s.m_6761_(2));
        friendship.then(Commands.m_82127_("set")
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
            .then(Commands.m_82129_("friend", EntityArgument.m_91466_())
            .then(Commands.m_82129_("level", IntegerArgumentType.integer(0, 100))
                .executes(FriendshipCommands::set)))));
        friendship.then(Commands.m_82127_("get")
            .then(Commands.m_82129_("player", EntityArgument.m_91466_())
            .then(Commands.m_82129_("friend", EntityArgument.m_91466_())
                .executes(FriendshipCommands::get))));
        root.then(friendship);
    }

    private static int set(CommandContext<CommandSourceStack> context) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        ServerPlayer first = EntityArgument.m_91474_(context, "player");
        ServerPlayer second = EntityArgument.m_91474_(context, "friend");
        // The comparison is by UUID, so naming the same player twice is rejected even when written
        // two different ways, such as by name and by selector.
        if (first.m_20148_().equals(second.m_20148_()))
            throw new SimpleCommandExceptionType(Component.m_237113_("Choose two different players.")).create();
        int level = IntegerArgumentType.getInteger(context, "level");
        ShinobiWorldData data = ShinobiWorldData.get(context.getSource().m_81377_());
        data.relationship(first.m_20148_(), second.m_20148_()).m_128347_("Score", level);
        // m_77762_ is called after the score is written so the world data records the change.
        data.m_77762_();
        context.getSource().m_288197_(() -> Component.m_237113_(first.m_6302_() + " and " + second.m_6302_()
            + ": friendship set to " + level + "/100 (shared both ways)."), true);
        // Each handler returns 1 as the Brigadier success count.
        return 1;
    }

    private static int get(CommandContext<CommandSourceStack> context) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
        ServerPlayer first = EntityArgument.m_91474_(context, "player");
        ServerPlayer second = EntityArgument.m_91474_(context, "friend");
        // get does not reject identical players and reads whatever relationship tag that pair
        // produces.
        double score = ShinobiWorldData.get(context.getSource().m_81377_()).relationship(first.m_20148_(), second.m_20148_()).m_128459_("Score");
        context.getSource().m_288197_(() -> Component.m_237113_(first.m_6302_() + " and " + second.m_6302_()
            + ": friendship " + (int)score + "/100."), false);
        return 1;
    }
}
