/*
 * Draws a 52x52 chakra icon at the lower left of the screen before the regular GUI each frame,
 * filling it from the bottom up in proportion to the player's chakra. When the player's sage
 * energy maximum is positive, the icon splits: chakra fills the right half and sage energy the
 * left. A text line from RenderChakraLevelProcedure is drawn beside the icon. Blend and depth
 * state are changed for the drawing and set back to defaults afterwards.
 */
package net.mcreator.naruto.client.screens;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.RenderChakraLevelProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class ChakraLevelOverlayOverlay {
	private static final ResourceLocation EMPTY_CHAKRA_TEXTURE = new ResourceLocation("naruto", "textures/screens/chakraoverlayicon.png");
	private static final ResourceLocation FULL_CHAKRA_TEXTURE = new ResourceLocation("naruto", "textures/screens/fullchakraoverlayicon.png");
	private static final ResourceLocation SENJUTSU_TEXTURE = new ResourceLocation("naruto", "textures/screens/narutosenjutsuenergy.png");
	private static final int TEXTURE_WIDTH = 52;
	private static final int TEXTURE_HEIGHT = 52;
	/**
	 * This is half of TEXTURE_WIDTH and marks the column where the chakra half and the sage half
	 * meet.
	 */
	private static final int HALF_DRAW_WIDTH = 26;
	private static final int DRAW_HEIGHT = 52;
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int h = event.getWindow().m_85446_();
		// A negative x pushes part of the icon past the left edge, which is why drawBottomFill
		// clamps its scissor bounds at 0.
		int posX = -12;
		int posY = h - DRAW_HEIGHT;
		Minecraft minecraft = Minecraft.m_91087_();
		Player entity = minecraft.f_91074_;
		// There is no local player outside a world, and then nothing is drawn.
		if (entity == null)
			return;
		GuiGraphics guiGraphics = event.getGuiGraphics();
		// If the capability is absent, a fresh variables object is used, so its defaults decide
		// what is shown.
		NarutoModVariables.PlayerVariables vars = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(new NarutoModVariables.PlayerVariables());
		double currentChakra = vars.chakracurrent;
		double maxChakra = vars.chakramax;
		double chakraProgress = getRatio(currentChakra, maxChakra);
		// A positive maximum alone selects split mode; the current sage value does not affect the
		// choice.
		boolean hasSenjutsu = vars.sageenergymax > 0.0;
		double currentSenjutsu = vars.sageenergycurrent;
		double maxSenjutsu = vars.sageenergymax;
		double senjutsuProgress = getRatio(currentSenjutsu, maxSenjutsu);
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::m_172817_);
		RenderSystem.blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// The empty icon is drawn first in full and acts as the background that the fills cover.
		guiGraphics.m_280163_(EMPTY_CHAKRA_TEXTURE, posX, posY, 0, 0, TEXTURE_WIDTH, TEXTURE_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
		if (hasSenjutsu) {
			// Chakra fills the right half, senjutsu energy the left half
			drawBottomFill(guiGraphics, FULL_CHAKRA_TEXTURE, posX, posY, chakraProgress, posX + HALF_DRAW_WIDTH, posX + TEXTURE_WIDTH);
			drawBottomFill(guiGraphics, SENJUTSU_TEXTURE, posX, posY, senjutsuProgress, posX, posX + HALF_DRAW_WIDTH);
		} else {
			drawBottomFill(guiGraphics, FULL_CHAKRA_TEXTURE, posX, posY, chakraProgress, posX, posX + TEXTURE_WIDTH);
		}
		guiGraphics.m_280056_(minecraft.f_91062_, RenderChakraLevelProcedure.execute(entity), 24, h - 16, -9320244, false);
		// Depth, blend and shader colour are reset here so that later GUI drawing is not affected
		// by this overlay.
		RenderSystem.depthMask(true);
		RenderSystem.defaultBlendFunc();
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
		RenderSystem.setShaderColor(1, 1, 1, 1);
	}

	// Draws the texture clipped to the bottom part of the icon, filled up to the given progress
	private static void drawBottomFill(GuiGraphics guiGraphics, ResourceLocation texture, int x, int y, double progress, int scissorLeft, int scissorRight) {
		// Out-of-range progress is clamped first, and zero progress draws nothing.
		progress = Mth.m_14008_(progress, 0.0D, 1.0D);
		if (progress <= 0.0)
			return;
		// Rounding up means any positive progress shows at least one row. For example, 0.01 gives
		// ceil(0.52) = 1, and 0.5 gives 26 rows starting at y + 26.
		int fillHeight = (int) Math.ceil(TEXTURE_HEIGHT * progress);
		int visibleY = y + TEXTURE_HEIGHT - fillHeight;
		// With posX -12, the single-mode scissor spans 0 to 40 on screen instead of -12 to 40.
		int clampedLeft = Math.max(0, scissorLeft);
		int clampedRight = Math.max(0, scissorRight);
		int clampedTop = Math.max(0, visibleY);
		int clampedBottom = y + TEXTURE_HEIGHT;
		if (clampedRight <= clampedLeft)
			return;
		if (clampedBottom <= clampedTop)
			return;
		// The full texture is drawn at full size, and the scissor rectangle crops it to the filled
		// band. Enable and disable of the scissor are paired around the draw.
		guiGraphics.m_280588_(clampedLeft, clampedTop, clampedRight, clampedBottom);
		guiGraphics.m_280163_(texture, x, y, 0, 0, TEXTURE_WIDTH, TEXTURE_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
		guiGraphics.m_280618_();
	}

	/**
	 * A maximum of zero or less gives 0, which avoids dividing by zero. A current value above the
	 * maximum is clamped so the icon shows as full.
	 */
	private static double getRatio(double current, double maximum) {
		if (maximum <= 0.0)
			return 0.0;
		return Mth.m_14008_(current / maximum, 0.0D, 1.0D);
	}
}
