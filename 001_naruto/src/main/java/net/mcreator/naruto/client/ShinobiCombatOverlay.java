/*
 * Draws the client-side combat HUD once the normal GUI has rendered. In order it draws the mission
 * tracker, the chakra-mode drain and injected-chakra lines, and a scaled block with dojutsu status
 * and Byakugan target info. The jutsu loadout list comes last and only appears while loadout mode
 * is on. Most of the data comes from the player's persistent NBT and the player-variables
 * capability. When the screen is short and both the mission tracker and the loadout are showing,
 * the mission moves to the right half and jutsu names are shortened so the two do not overlap.
 */
package net.mcreator.naruto.client;

import java.util.Locale;

import net.mcreator.naruto.chakra.ChakraModeRules;
import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuProgressionManager;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class ShinobiCombatOverlay {
	@SubscribeEvent
	public static void render(RenderGuiEvent.Post event) {
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer player = minecraft.f_91074_;
		// Nothing is drawn while the player is missing, the HUD is hidden, or a screen is open.
		if (player == null || minecraft.f_91066_.f_92062_ || minecraft.f_91080_ != null)
			return;

		final GuiGraphics graphics = event.getGuiGraphics();

		CompoundTag mission = minecraft.f_91074_.getPersistentData().m_128469_("NarutoMissionHud");
		if (!mission.m_128456_()) {
			int screenHeight = minecraft.m_91268_().m_85446_();
			int screenWidth = minecraft.m_91268_().m_85445_();
			// On a short screen with the loadout open, the mission block moves to the right half.
			// Example: width 320, height 200 gives x 168, y 122 and width max(80, min(148, 144)) =
			// 144.
			int missionX = screenHeight < 216 && JutsuClientHandler.isLoadoutModeActive() ? screenWidth / 2 + 8 : 8;
			int missionY = screenHeight - 78;
			int missionWidth = Math.max(80, Math.min(screenWidth / 2 - 12, screenWidth - missionX - 8));
			// The target is stored as a packed long. Distance only counts x and z, so with the
			// player 3 and 4 blocks away it shows 5m.
			BlockPos target = BlockPos.m_122022_(mission.m_128454_("Target"));
			String title = Component.m_237110_(mission.m_128471_("Return") ? "hud.naruto.mission_return" : "hud.naruto.mission", mission.m_128461_("Title"))
					.getString();
			graphics.m_280488_(minecraft.f_91062_, minecraft.f_91062_.m_92834_(title, missionWidth), missionX, missionY, 0xFFE2B0);
			String coords = Component.m_237110_("hud.naruto.mission_coords", target.m_123341_(), target.m_123343_()).getString();
			boolean sameDimension = minecraft.f_91074_.m_9236_().m_46472_().m_135782_().toString().equals(mission.m_128461_("Dimension"));
			if (sameDimension) {
				long distance = Math.round(Math.hypot(minecraft.f_91074_.m_20185_() - target.m_123341_(), minecraft.f_91074_.m_20189_() - target.m_123343_()));
				coords += " | " + distance + "m";
			} else {
				coords += " | " + mission.m_128461_("Dimension");
			}
			graphics.m_280488_(minecraft.f_91062_, minecraft.f_91062_.m_92834_(coords, missionWidth), missionX, missionY + 11, 0xD2EFFF);
			graphics.m_280430_(minecraft.f_91062_, Component.m_237110_("hud.naruto.mission_lives", mission.m_128451_("Lives"), mission.m_128451_("Team")), missionX, missionY - 11, 0xCCCCCC);
		}

		// If the capability is missing, a fresh default instance is used, so the reads below never
		// hit null.
		final var playerVariables = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new);

		if (minecraft.f_91074_.getPersistentData().m_128471_("NarutoChakraModeClient")) {
			// Locale.ROOT keeps the decimal point the same whatever the system locale is.
			graphics.m_280430_(minecraft.f_91062_,
					Component.m_237110_("gui.naruto.chakra_mode_drain", String.format(Locale.ROOT, "%.1f", ChakraModeRules.perSecond(playerVariables.chakracontrollevel))),
					24, minecraft.m_91268_().m_85446_() - 40, 0x99DDFF);
		}
		double injectedSurplus = ChakraRules.surplus(playerVariables.chakracurrent, playerVariables.chakramax);
		if (injectedSurplus > 0.0) {
			// The surplus is rounded up, so 2.3 shows as +3.
			graphics.m_280488_(minecraft.f_91062_, "Injected chakra +" + (int) Math.ceil(injectedSurplus), 24,
					minecraft.m_91268_().m_85446_() - 29, 0xFFCC66);
		}

		if (HudPreferences.SHOW_DOJUTSU.get()) {
			float scale = HudPreferences.DOJUTSU_SCALE.get().floatValue();
			graphics.m_280168_().m_85836_();
			graphics.m_280168_().m_85841_(scale, scale, 1.0F);
			// Coordinates are divided by the scale so the block still starts 8 screen pixels from
			// the top. At scale 0.5 it is drawn at y 16 in scaled space.
			int dojutsuY = Math.round(8.0F / scale);
			for (String eye : DojutsuTraining.EYES) {
				boolean active = DojutsuTraining.active(playerVariables, eye);
				double fatigue = DojutsuTraining.fatigue(playerVariables, eye);
				// Eyes are skipped only when they are inactive and fully rested.
				if (!active && fatigue <= 0.0) {
					continue;
				}
				String text = Character.toUpperCase(eye.charAt(0)) + eye.substring(1) + " Lv. "
						+ (int) Math.max(1.0, DojutsuTraining.level(playerVariables, eye)) + " | Fatigue " + (int) fatigue + "%"
						+ (active ? "" : " (Resting)");
				graphics.m_280488_(minecraft.f_91062_, text,
						Math.max(8, Math.round((minecraft.m_91268_().m_85445_() - 8) / scale)
								- minecraft.f_91062_.m_92895_(text)),
						dojutsuY, fatigue >= 70.0 ? 0xFF7777 : 0xCCEFFF);
				dojutsuY += 11;
			}
			// While Byakugan is on and not jammed, the player under the crosshair has their name
			// and chakra shown in the top-left of the scaled block.
			if (playerVariables.byakuganactive && !ClanClient.jammed() && minecraft.f_91077_ instanceof EntityHitResult result
					&& result.m_82443_() instanceof Player target) {
				target.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars ->
						graphics.m_280488_(minecraft.f_91062_, target.m_7755_().getString() + " | Chakra "
								+ (int) vars.chakracurrent + "/" + (int) vars.chakramax,
								Math.round(8.0F / scale), Math.round(8.0F / scale), 0xCCEFFF));
			}
			// Pops the pose pushed above, so the scaling does not carry over to the loadout list.
			graphics.m_280168_().m_85849_();
		}

		if (!JutsuClientHandler.isLoadoutModeActive())
			return;

		PlayerJutsuDataAccess.get(player).ifPresent(data -> {
			int y = 24;

			// Empty slots are skipped without moving y, so filled slots stay packed together.
			// Labels still use the real slot number.
			for (int slot = 0; slot < 9; slot++) {
				JutsuDefinition jutsu = JutsuRegistry.get(data.getLoadoutSlot(data.getSelectedLoadout(), slot));

				if (jutsu == null) {
					continue;
				}

				long remainingCooldownTicks = PlayerJutsuDataAccess.getRemainingCooldownTicks(player, jutsu.getId());
				double effectiveCost = JutsuProgressionManager.getEffectiveChakraCost(player, jutsu);
				double currentChakra = playerVariables.chakracurrent;

				// Ticks are divided by 20 to get seconds, so 30 ticks shows as 1.5s.
				String cooldownText = remainingCooldownTicks > 0L
						? " | " + String.format(Locale.ROOT, "%.1fs", remainingCooldownTicks / 20.0)
						: " | Ready";

				String text = (slot + 1) + ": " + jutsu.getName() + " | " + (int) Math.ceil(effectiveCost) + " chakra" + cooldownText;

				// Ausstattungsmodus soll kompakt bleiben: lange Jutsu-Namen und Mission-HUD
				// nicht übereinander zeichnen, sondern den Text passend kürzen.
				if (!mission.m_128456_() && minecraft.m_91268_().m_85446_() < 216) {
					String name = jutsu.getName();
					// A series prefix is dropped, so "A - B" becomes "B". The suffix then shows
					// either the cooldown or the cost marked with "c".
					int seriesSeparator = name.indexOf(" - ");
					if (seriesSeparator >= 0) {
						name = name.substring(seriesSeparator + 3);
					}
					String prefix = (slot + 1) + ": ";
					String suffix = " | " + (remainingCooldownTicks > 0L
							? String.format(Locale.ROOT, "%.1fs", remainingCooldownTicks / 20.0)
							: (int) Math.ceil(effectiveCost) + "c");
					// The name is cut to fit the left half after the prefix and suffix, with at
					// least 20 pixels kept for it.
					int maxWidth = Math.max(20, minecraft.m_91268_().m_85445_() / 2 - 16 - minecraft.f_91062_.m_92895_(prefix + suffix));
					text = prefix + minecraft.f_91062_.m_92834_(name, maxWidth) + suffix;
				}

				graphics.m_280488_(
						minecraft.f_91062_,
						text,
						8,
						y,
						remainingCooldownTicks > 0L ? 0xAAAAAA : (currentChakra < effectiveCost ? 0xFF7777 : 0xAAFFDD)
				);

				y += 11;
			}
		});
	}
}
