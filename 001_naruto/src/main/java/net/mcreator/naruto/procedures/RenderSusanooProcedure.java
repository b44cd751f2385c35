/*
 * On every client-side pre-render of a player, reads that player's capability variables, writes a
 * texture path into the shared static NarutoModVariables.susanootexture according to
 * susanoocolour, and when susanooactive is 1, 2 or 3 builds a Modelsusanoorib and draws it through
 * renderEntity. renderHumanoid is the PlayerModel variant; it also sets the swing value, applies
 * offsetScale and runs the queued capes callbacks before drawing. Both render methods compute the
 * same interpolated age, yaw, pitch and limb values from the event's partial tick and draw into
 * the event's pose stack.
 */
package net.mcreator.naruto.procedures;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import net.mcreator.naruto.client.model.Modelsusanoorib;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class RenderSusanooProcedure {
	/**
	 * The same event is passed both as the nullable Event and as the RenderPlayerEvent, and
	 * event.getEntity() supplies the player.
	 */
	@SubscribeEvent
	public static void onPlayerRendered(RenderPlayerEvent.Pre event) {
		execute(event, event.getEntity(), event);
	}

	/**
	 * Applies one vector to each listed part and also moves f_104201_ on f_102808_ and f_102809_
	 * by 0.05, upward in sign when vector x is positive and downward otherwise. renderHumanoid
	 * calls this with 0.015 and then with -0.015, so those two shifts come to +0.05 - 0.05 = 0.
	 */
	public static void offsetScale(PlayerModel pm, Vector3f vector3f) {
		pm.f_102808_.m_253072_(vector3f);
		pm.f_102808_.f_104201_ += (vector3f.x() > 0 ? 0.05 : -0.05);
		pm.f_102810_.m_253072_(vector3f);
		pm.f_102812_.m_253072_(vector3f);
		pm.f_102811_.m_253072_(vector3f);
		pm.f_102814_.m_253072_(vector3f);
		pm.f_102813_.m_253072_(vector3f);
		pm.f_102809_.m_253072_(vector3f);
		pm.f_102809_.f_104201_ += (vector3f.x() > 0 ? 0.05 : -0.05);
		pm.f_103378_.m_253072_(vector3f);
		pm.f_103374_.m_253072_(vector3f);
		pm.f_103375_.m_253072_(vector3f);
		pm.f_103376_.m_253072_(vector3f);
		pm.f_103377_.m_253072_(vector3f);
	}

	/**
	 * Callbacks queued here run on the next renderHumanoid call and are then cleared, so each
	 * queued callback fires at most once.
	 */
	public static Collection<Runnable> capes = new ConcurrentLinkedQueue<>();

	/**
	 * The given model goes through the renderer's own model m_102872_ before posing, then is drawn
	 * into vertexConsumer with the event's pose stack and light.
	 */
	public static void renderHumanoid(RenderPlayerEvent playerRenderEvent, PlayerModel model, VertexConsumer vertexConsumer) {
		PoseStack poseStack = playerRenderEvent.getPoseStack();
		((HumanoidModel) playerRenderEvent.getRenderer().m_7200_()).m_102872_(model);

		// The cast requires the event's entity to be an AbstractClientPlayer; any other entity
		// throws ClassCastException here.
		AbstractClientPlayer player = (AbstractClientPlayer) playerRenderEvent.getEntity();
		float partialTicks = playerRenderEvent.getPartialTick();
		model.f_102608_ = player.m_21324_(partialTicks);

		// Tick count plus the partial tick: 120 ticks at partial 0.25 gives 120.25.
		float globalAge = player.f_19797_ + partialTicks;
		float bodyYaw = Mth.m_14189_(partialTicks, player.f_20884_, player.f_20883_);
		float interpolatedHeadYaw = Mth.m_14189_(partialTicks, player.f_20886_, player.f_20885_);
		// Head yaw relative to body yaw: a head yaw of 30 with a body yaw of 10 gives 20.
		float netHeadYaw = interpolatedHeadYaw - bodyYaw;

		float limbSwing = player.f_267362_.m_267590_(partialTicks);
		float limbSwingAmount = player.f_267362_.m_267711_(partialTicks);

		float headPitch = Mth.m_14179_(partialTicks, player.f_19860_, player.m_146909_());

		poseStack.m_85836_();
		playerRenderEvent.getRenderer().m_7523_(player, poseStack, globalAge, bodyYaw, partialTicks);
		// These run after the renderer's m_7523_ transform, so the negative x and y scale by 0.938
		// and the -1.501 y shift stack on top of it.
		poseStack.m_85841_(-0.938F, -0.938F, .938F);
		poseStack.m_85837_(0, -1.501, 0);
		// The single-argument constructor puts 0.015 in all three components.
		Vector3f vector3f = new Vector3f(.015f);
		model.m_6839_(player, limbSwing, limbSwingAmount, partialTicks);
		model.m_6973_(player, limbSwing, limbSwingAmount, globalAge, netHeadYaw, headPitch);
		// offsetScale comes after both setup calls so it changes the pose they produced; the capes
		// callbacks then run before the draw.
		offsetScale(model, vector3f);
		if (!capes.isEmpty()) {
			capes.forEach(capeRenderer -> capeRenderer.run());
			capes.clear();
		}

		// Uses the event's packed light, an overlay from m_115338_ with 0, and 1.0 for all four
		// colour factors.
		model.m_7695_(poseStack, vertexConsumer, playerRenderEvent.getPackedLight(), LivingEntityRenderer.m_115338_(player, 0.0F), 1.0f, 1.0f, 1.0f, 1.0f);

		// Negating gives -0.015, so the second offsetScale takes the -0.05 branch and cancels the
		// earlier +0.05 on f_104201_ before the model is used again.
		vector3f.negate();
		offsetScale(model, vector3f);
		poseStack.m_85849_();
	}

	/**
	 * Same pose and draw steps as renderHumanoid for any EntityModel, but it does not set
	 * f_102608_, run offsetScale or run capes.
	 */
	public static void renderEntity(RenderPlayerEvent playerRenderEvent, EntityModel model, VertexConsumer vertexConsumer) {
		PoseStack poseStack = playerRenderEvent.getPoseStack();
		((PlayerModel) playerRenderEvent.getRenderer().m_7200_()).m_102624_(model);

		AbstractClientPlayer player = (AbstractClientPlayer) playerRenderEvent.getEntity();
		float partialTicks = playerRenderEvent.getPartialTick();

		float globalAge = player.f_19797_ + partialTicks;
		float bodyYaw = Mth.m_14189_(partialTicks, player.f_20884_, player.f_20883_);
		float interpolatedHeadYaw = Mth.m_14189_(partialTicks, player.f_20886_, player.f_20885_);
		float netHeadYaw = interpolatedHeadYaw - bodyYaw;

		float limbSwing = player.f_267362_.m_267590_(partialTicks);
		float limbSwingAmount = player.f_267362_.m_267711_(partialTicks);

		float headPitch = Mth.m_14179_(partialTicks, player.f_19860_, player.m_146909_());

		poseStack.m_85836_();
		playerRenderEvent.getRenderer().m_7523_(player, poseStack, globalAge, bodyYaw, partialTicks);
		poseStack.m_85841_(-0.938F, -0.938F, .938F);
		poseStack.m_85837_(0, -1.501, 0);
		model.m_6839_(player, limbSwing, limbSwingAmount, partialTicks);
		model.m_6973_(player, limbSwing, limbSwingAmount, globalAge, netHeadYaw, headPitch);
		model.m_7695_(poseStack, vertexConsumer, playerRenderEvent.getPackedLight(), LivingEntityRenderer.m_115338_(player, 0.0F), 1.0f, 1.0f, 1.0f, 1.0f);
		poseStack.m_85849_();
	}

	/**
	 * Entry point for callers outside the event bus; it passes a null Event.
	 */
	public static void execute(Entity entity, RenderPlayerEvent playerRenderEvent) {
		execute(null, entity, playerRenderEvent);
	}

	private static void execute(@Nullable Event event, Entity entity, RenderPlayerEvent playerRenderEvent) {
		// With no entity or no render event, nothing is drawn and the shared texture is left
		// unchanged.
		if (entity == null || playerRenderEvent == null)
			return;

		// The capability is read again for each test, and a fresh PlayerVariables stands in when
		// it is absent. Every value from 1 to 9 assigns the same path, and any other value leaves
		// the static field with whatever was set last, even by another player.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 1) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 2) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 3) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 4) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 5) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 6) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 7) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 8) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanoocolour == 9) {
			NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		}

		// For each of 1, 2 and 3, a new model is baked from LAYER_LOCATION and a buffer is
		// requested for the current shared texture on every render event. Any other value draws
		// nothing.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanooactive == 1) {
			ResourceLocation texture = NarutoModVariables.susanootexture;
			Modelsusanoorib model = new Modelsusanoorib(Minecraft.m_91087_().m_167973_().m_171103_(Modelsusanoorib.LAYER_LOCATION));
			VertexConsumer vertexConsumer = playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture));
			renderEntity(playerRenderEvent, model, vertexConsumer);
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanooactive == 2) {
			ResourceLocation texture = NarutoModVariables.susanootexture;
			Modelsusanoorib model = new Modelsusanoorib(Minecraft.m_91087_().m_167973_().m_171103_(Modelsusanoorib.LAYER_LOCATION));
			VertexConsumer vertexConsumer = playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture));
			renderEntity(playerRenderEvent, model, vertexConsumer);
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).susanooactive == 3) {
			ResourceLocation texture = NarutoModVariables.susanootexture;
			Modelsusanoorib model = new Modelsusanoorib(Minecraft.m_91087_().m_167973_().m_171103_(Modelsusanoorib.LAYER_LOCATION));
			VertexConsumer vertexConsumer = playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture));
			renderEntity(playerRenderEvent, model, vertexConsumer);
		}
	}
}
