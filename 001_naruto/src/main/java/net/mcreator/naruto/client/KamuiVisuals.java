/*
 * Drives one shared warp animation from client ticks and draws it on screen. start is called for
 * action 4 in KamuiClient, and tick advances the animation at the end of each client tick with
 * whether a player exists and whether the world is ready. render is registered as the topmost GUI
 * overlay. It asks the animation for a frame with visibility, scale, rotation and two alpha
 * values, and draws both textures as a spinning square around the screen centre.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.mcreator.naruto.kamui.KamuiWarpAnimation;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.ReceivingLevelScreen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Draws the Kamui warp textures as a full-screen overlay while the warp animation plays.
 */
@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class KamuiVisuals {
	private static final ResourceLocation STRAIGHT = new ResourceLocation("naruto", "textures/particle/kamui_straight.png");
	private static final ResourceLocation WILD = new ResourceLocation("naruto", "textures/particle/kamui_wild.png");
	private static final KamuiWarpAnimation ANIMATION = new KamuiWarpAnimation();

	public static void start() { ANIMATION.start(); }

	/**
	 * The world counts as ready only when the level and player exist, the level-loading screen is
	 * not shown, and the level reports the player's block position as loaded.
	 */
	private static boolean ready() {
		Minecraft mc = Minecraft.m_91087_();
		return mc.f_91073_ != null && mc.f_91074_ != null && !(mc.f_91080_ instanceof ReceivingLevelScreen)
				&& mc.f_91073_.m_46805_(mc.f_91074_.m_20183_());
	}

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END) return;
		ANIMATION.tick(Minecraft.m_91087_().f_91074_ != null, ready());
	}

	public static void render(GuiGraphics graphics, float partial, int width, int height) {
		KamuiWarpAnimation.Frame frame = ANIMATION.frame(partial);
		if (!frame.visible() || !ready()) return;
		// The square side is the larger screen dimension times the frame scale, so 1920x1080 at
		// scale 1.5 gives 2880 pixels.
		float size = Math.max(width, height) * frame.scale();
		// Pending GUI draws are flushed first so that they are not drawn with the blend state set
		// below.
		graphics.m_280262_();
		PoseStack pose = graphics.m_280168_();
		// The pose is pushed, moved to the screen centre and rotated about Z, so the quads spin
		// around the centre; it is popped at the end.
		pose.m_85836_();
		pose.m_252880_(width / 2.0F, height / 2.0F, 0.0F);
		pose.m_252781_(Axis.f_252403_.m_252961_(frame.rotation()));
		RenderSystem.enableBlend();
		// Depth testing and depth writes are off so the overlay is never hidden by the HUD, and
		// additive blending brightens what lies beneath.
		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
		// The shader must match the position, texture and colour format that draw writes.
		RenderSystem.setShader(GameRenderer::m_172820_);
		// Under additive blending, drawing each texture twice doubles its added brightness.
		for (int pass = 0; pass < 2; pass++) {
			draw(pose, WILD, size, frame.wild());
			draw(pose, STRAIGHT, size, frame.straight());
		}
		RenderSystem.defaultBlendFunc();
		RenderSystem.depthMask(true);
		RenderSystem.enableDepthTest();
		RenderSystem.disableBlend();
		pose.m_85849_();
	}

	private static void draw(PoseStack pose, ResourceLocation texture, float size, float alpha) {
		// A texture whose alpha is zero or below is skipped.
		if (alpha <= 0.0F) return;
		RenderSystem.setShaderTexture(0, texture);
		BufferBuilder buffer = Tesselator.m_85913_().m_85915_();
		Matrix4f matrix = pose.m_85850_().m_252922_();
		float half = size / 2.0F;
		// The four corners map UV 0 to 1 over the whole texture, each tinted white with the
		// frame's alpha.
		buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85819_);
		buffer.m_252986_(matrix, -half, -half, 0.0F).m_7421_(0.0F, 0.0F).m_85950_(1.0F, 1.0F, 1.0F, alpha).m_5752_();
		buffer.m_252986_(matrix, -half, half, 0.0F).m_7421_(0.0F, 1.0F).m_85950_(1.0F, 1.0F, 1.0F, alpha).m_5752_();
		buffer.m_252986_(matrix, half, half, 0.0F).m_7421_(1.0F, 1.0F).m_85950_(1.0F, 1.0F, 1.0F, alpha).m_5752_();
		buffer.m_252986_(matrix, half, -half, 0.0F).m_7421_(1.0F, 0.0F).m_85950_(1.0F, 1.0F, 1.0F, alpha).m_5752_();
		// Each quad is drawn at once because the bound texture changes between calls.
		Tesselator.m_85913_().m_85914_();
	}

	@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static final class KamuiOverlayRegistration {
		@SubscribeEvent
		public static void kamuiOverlays(RegisterGuiOverlaysEvent event) {
			// Registered above all other overlays so the warp covers the rest of the HUD.
			event.registerAboveAll("kamui_warp",
					(gui, graphics, partial, width, height) -> KamuiVisuals.render(graphics, partial, width, height));
		}
	}
}
