/*
 * Adds the /kamui command with two subcommands for players only: coordinates calls
 * KamuiPacket.open when the player's Kamui is active, and return sends the player out of a Kamui
 * room through returnEntity.
 */
package net.mcreator.naruto.kamui;

import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class KamuiCommands {
	@SubscribeEvent
	public static void register(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("kamui")
				.then(Commands.literal("coordinates").executes(c -> {
					// getPlayerOrException throws for non-player sources, so consoles and command
					// blocks get the standard error.
					ServerPlayer player = c.getSource().getPlayerOrException();
					if (KamuiTechniques.active(player)) KamuiPacket.open(player);
					else c.getSource().sendFailure(Component.literal("Activate your Obito Mangekyou Sharingan first."));
					// Both subcommands return 1 even after sending a failure.
					return 1;
				}))
				.then(Commands.literal("return").executes(c -> {
					ServerPlayer player = c.getSource().getPlayerOrException();
					CompoundTag data = player.getPersistentData();
					// Return needs the player inside, holding the eye, and a NarutoKamuiRoom UUID
					// equal to that eye; any failed check gives the same message.
					if (KamuiTechniques.inside(player) && KamuiTechniques.possesses(player)
							&& data.hasUUID("NarutoKamuiRoom")
							&& data.getUUID("NarutoKamuiRoom").equals(KamuiTechniques.eye(player))) {
						if (!KamuiTechniques.returnEntity(player, player))
							c.getSource().sendFailure(Component.literal("No safe return location is available."));
					} else c.getSource().sendFailure(Component.literal(
							"Only the holder of this room's eye can use its emergency exit."));
					return 1;
				})));
	}
}
