/*
 * Draws a nine-slot jutsu loadout bar near the bottom of the screen after the in-game GUI renders.
 * It draws only while a local player exists, loadout mode is active and no screen is open. render
 * lays out the title and the row of slots. renderSlot draws each slot's frame, icon and cooldown
 * from the player's stored loadout, cooldown data and the jutsu registry. drawCentered centres
 * text on a point using its measured width.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class JutsuLoadoutHud {
	private static final int SLOT_SIZE = 20;
	private static final int SLOT_GAP = 2;
	private static final int ICON_SIZE = 16;
	private static final int BACKGROUND_COLOR = 0xB0101010;
	private static final int BORDER_COLOR = 0xCC777777;
	private static final int ACTIVE_BORDER_COLOR = 0xFF70D8FF;
	private static final int COOLDOWN_COLOR = 0xB0000000;
	private static final int TEXT_COLOR = 0xFFFFFFFF;
	private static final int DIM_TEXT_COLOR = 0xFFBBBBBB;
	private static final ResourceLocation FALLBACK_ICON = new ResourceLocation("minecraft", "textures/item/paper.png");

	private JutsuLoadoutHud() {
	}

	@SubscribeEvent
	public static void render(RenderGuiEvent.Post event) {
		Minecraft minecraft = Minecraft.m_91087_();
		LocalPlayer player = minecraft.f_91074_;
		if (player == null) {
			return;
		}
		if (!JutsuClientHandler.isLoadoutModeActive()) {
			return;
		}
		if (minecraft.f_91080_ != null) {
			return;
		}

		GuiGraphics gui = event.getGuiGraphics();
		Font font = minecraft.f_91062_;
		int screenWidth = event.getWindow().m_85445_();
		int screenHeight = event.getWindow().m_85446_();

		// Nine slots and eight gaps give 9*20 + 8*2 = 196 pixels; subtracting that from the screen
		// width and halving centres the row.
		int totalWidth = (SLOT_SIZE * 9) + (SLOT_GAP * 8);
		int startX = (screenWidth - totalWidth) / 2;
		// The row sits 58 pixels above the bottom edge, with the title 11 pixels above it and the
		// slot numbers just below it.
		int startY = screenHeight - 58;

		int selectedLoadout = PlayerJutsuDataAccess.getSelectedLoadout(player);
		// The stored loadout index is zero-based, so index 0 is shown as "Jutsu Loadout 1".
		String title = "Jutsu Loadout " + (selectedLoadout + 1);
		drawCentered(gui, font, title, screenWidth / 2, startY - 11, TEXT_COLOR);

		for (int slot = 0; slot < 9; slot++) {
			// Each slot is 22 pixels after the one before it, so slot 3 starts at startX + 66.
			int slotX = startX + slot * (SLOT_SIZE + SLOT_GAP);
			renderSlot(gui, font, player, selectedLoadout, slot, slotX, startY);
			drawCentered(gui, font, Integer.toString(slot + 1), slotX + SLOT_SIZE / 2, startY + SLOT_SIZE + 2, DIM_TEXT_COLOR);
		}
	}

	private static void renderSlot(GuiGraphics gui, Font font, LocalPlayer player, int loadout, int slot, int x, int y) {
		boolean flashing = JutsuClientHandler.isLoadoutSlotFlashing(player, slot);
		int borderColor = flashing ? ACTIVE_BORDER_COLOR : BORDER_COLOR;
		// A full square in the border colour is drawn first, then the background one pixel inside
		// it, which leaves a one-pixel frame that turns the active colour while the slot flashes.
		gui.m_280509_(x, y, x + SLOT_SIZE, y + SLOT_SIZE, borderColor);
		gui.m_280509_(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, BACKGROUND_COLOR);

		String jutsuId = PlayerJutsuDataAccess.getLoadoutSlot(player, loadout, slot);
		// Empty slots and ids the registry does not know still get their frame, but no icon or
		// cooldown.
		if (jutsuId == null || jutsuId.isEmpty()) {
			return;
		}

		JutsuDefinition jutsu = JutsuRegistry.get(jutsuId);
		if (jutsu == null) {
			return;
		}

		ResourceLocation icon = jutsu.getIcon();
		if (icon == null) {
			icon = FALLBACK_ICON;
		}

		// Blending is on only for the icon so its transparent pixels show the slot background, and
		// it is turned off again before the next fill.
		RenderSystem.enableBlend();
		// The whole texture is drawn as a 16x16 icon, inset 2 pixels inside the 20-pixel slot.
		gui.m_280163_(icon, x + 2, y + 2, 0.0F, 0.0F, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
		RenderSystem.disableBlend();

		long cooldownTicks = PlayerJutsuDataAccess.getRemainingCooldownTicks(player, jutsuId);
		if (cooldownTicks <= 0L) {
			return;
		}

		// The dark cooldown fill goes over the icon, and the remaining seconds are drawn on top of
		// it.
		gui.m_280509_(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, COOLDOWN_COLOR);
		// Ticks are turned into seconds at 20 per second and rounded up, so 21 ticks shows 2 and 1
		// tick shows 1; the display never reads 0 while a cooldown remains.
		long seconds = (long) Math.ceil(cooldownTicks / 20.0D);
		drawCentered(gui, font, Long.toString(seconds), x + SLOT_SIZE / 2, y + 6, TEXT_COLOR);
	}

	private static void drawCentered(GuiGraphics gui, Font font, String text, int centerX, int y, int color) {
		// Half the width is found by integer division, so text with an odd width sits half a pixel
		// left of centre.
		gui.m_280056_(font, text, centerX - font.m_92895_(text) / 2, y, color, false);
	}
}
