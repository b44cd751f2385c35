/*
 * Draws an extra textured layer over a player on the client before each player render. When the
 * player's byakugouseal value is 1 or 2 and a certain effect is absent, execute picks the sealed
 * or unsealed texture, stores it in NarutoModVariables.byakugoutexture and draws the renderer's
 * own player model again with it. renderHumanoid repeats the renderer's posing and grows the
 * model's parts slightly through offsetScale so the layer sits just outside the skin. It then runs
 * and clears any queued capes tasks, draws, and shrinks the parts back.
 */
package net.mcreator.naruto.procedures;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collection;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class RenderByakugouProcedure {

	@SubscribeEvent
	public static void onPlayerRendered(RenderPlayerEvent.Pre event) {

		execute(event, event.getEntity(), event.getRenderer().m_7200_(), event);
	}

	/**
	 * Adds offset to the scale of twelve parts and moves two of them by 0.05. Calls must come in
	 * pairs with the negated vector, because the model belongs to the renderer and is reused for
	 * the normal player render.
	 */
	public static void offsetScale(PlayerModel model, Vector3f offset) {
		model.f_102808_.m_253072_(offset);
		// The nudge is ±0.05 on the part's y (vertical), so a negated offset undoes it exactly.
		model.f_102808_.f_104201_ += offset.x() > 0 ? 0.05 : -0.05; // nudge along y (vertical), direction follows the offset sign

		model.f_102810_.m_253072_(offset);
		model.f_102812_.m_253072_(offset);
		model.f_102811_.m_253072_(offset);
		model.f_102814_.m_253072_(offset);
		model.f_102813_.m_253072_(offset);
		model.f_102809_.m_253072_(offset);
		model.f_102809_.f_104201_ += offset.x() > 0 ? 0.05 : -0.05; // nudge along y (vertical), direction follows the offset sign

		model.f_103378_.m_253072_(offset);
		model.f_103374_.m_253072_(offset);
		model.f_103375_.m_253072_(offset);
		model.f_103376_.m_253072_(offset);
		model.f_103377_.m_253072_(offset);
	}

	/**
	 * Queued tasks run once, in the next renderHumanoid call, after the model is posed and grown
	 * and before it is drawn; the queue is then emptied.
	 */
	public static Collection<Runnable> capes = new ConcurrentLinkedQueue<>();

	public static void renderHumanoid(RenderPlayerEvent playerRenderEvent, PlayerModel model, VertexConsumer vertexConsumer) {
		PoseStack poseStack = playerRenderEvent.getPoseStack();
		((HumanoidModel<?>) playerRenderEvent.getRenderer().m_7200_()).m_102872_(model);
		AbstractClientPlayer player = (AbstractClientPlayer) playerRenderEvent.getEntity();
		float partialTick = playerRenderEvent.getPartialTick();
		// Animation inputs are interpolated by the frame's partial tick so the layer moves in step
		// with the normal body.
		model.f_102608_ = player.m_21324_(partialTick);
		float limbSwing = player.f_267362_.m_267590_(partialTick);
		float limbSwingAmount = player.f_267362_.m_267711_(partialTick);
		float ageInTicks = player.f_19797_ + partialTick;

		float interpolatedBodyYaw = Mth.m_14189_(partialTick, player.f_20884_, player.f_20883_);
		float interpolatedHeadYaw = Mth.m_14189_(partialTick, player.f_20886_, player.f_20885_);
		float netHeadYaw = interpolatedHeadYaw - interpolatedBodyYaw;
		float headPitch = Mth.m_14179_(partialTick, player.f_19860_, player.m_146909_());

		poseStack.m_85836_();

		// Applies the renderer's own body rotation to the pose before scaling.
		playerRenderEvent.getRenderer().m_7523_(player, poseStack, ageInTicks, interpolatedBodyYaw, partialTick);

		// Flips X and Y, shrinks to 0.938 and drops 1.501, which places the model's coordinate
		// space over the player's body.
		poseStack.m_85841_(-0.938f, -0.938f, 0.938f);
		poseStack.m_85837_(0, -1.501, 0);

		// 0.015 on every axis, so each part grows slightly past the base skin.
		Vector3f offset = new Vector3f(0.015f);

		model.m_6839_(player, limbSwing, limbSwingAmount, partialTick);
		model.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
		// Growth is applied after setupAnim, so the animation's rotations stay as they are and
		// only the size changes.
		offsetScale(model, offset);

		if (!capes.isEmpty()) {
			capes.forEach(Runnable::run);
			capes.clear();
		}

		model.m_7695_(poseStack, vertexConsumer, playerRenderEvent.getPackedLight(), LivingEntityRenderer.m_115338_(player, 0), 1, 1, 1, 1);

		// Negating and reapplying restores the shared model; without this the parts would grow by
		// another 0.015 every frame.
		offset.negate();
		offsetScale(model, offset);

		// This pop matches the push above and leaves the event's pose stack as it was.
		poseStack.m_85849_();
	}

	/**
	 * Poses and draws the given model the same way, but without the scale growth or the capes
	 * queue, after copying the renderer's model properties into it.
	 */
	public static void renderEntity(RenderPlayerEvent playerRenderEvent, EntityModel model, VertexConsumer vertexConsumer) {
		PoseStack poseStack = playerRenderEvent.getPoseStack();
		((PlayerModel<?>) playerRenderEvent.getRenderer().m_7200_()).m_102624_(model);
		AbstractClientPlayer player = (AbstractClientPlayer) playerRenderEvent.getEntity();
		float partialTick = playerRenderEvent.getPartialTick();
		float limbSwing = player.f_267362_.m_267590_(partialTick);
		float limbSwingAmount = player.f_267362_.m_267711_(partialTick);
		float ageInTicks = player.f_19797_ + partialTick;

		float interpolatedBodyYaw = Mth.m_14189_(partialTick, player.f_20884_, player.f_20883_);
		float interpolatedHeadYaw = Mth.m_14189_(partialTick, player.f_20886_, player.f_20885_);
		float netHeadYaw = interpolatedHeadYaw - interpolatedBodyYaw;
		float headPitch = Mth.m_14179_(partialTick, player.f_19860_, player.m_146909_());

		poseStack.m_85836_();

		playerRenderEvent.getRenderer().m_7523_(player, poseStack, ageInTicks, interpolatedBodyYaw, partialTick);

		poseStack.m_85841_(-0.938f, -0.938f, 0.938f);
		poseStack.m_85837_(0, -1.501, 0);

		model.m_6839_(player, limbSwing, limbSwingAmount, partialTick);
		model.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

		model.m_7695_(poseStack, vertexConsumer, playerRenderEvent.getPackedLight(), LivingEntityRenderer.m_115338_(player, 0), 1, 1, 1, 1);

		poseStack.m_85849_();
	}

	public static void execute(Entity entity, EntityModel entityModel, RenderPlayerEvent playerRenderEvent) {
		execute(null, entity, entityModel, playerRenderEvent);
	}

	private static void execute(@Nullable Event event, Entity entity, EntityModel entityModel, RenderPlayerEvent playerRenderEvent) {
		if (entity == null || entityModel == null || playerRenderEvent == null)
			return;
		// A missing capability counts as 0 and exits here; only the values 1 and 2 draw the layer.
		double seal = entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).map(capability -> capability.byakugouseal).orElse((double) 0);
		if (!(seal == 1 || seal == 2))
			return;
		// An entity with this effect gets no layer.
		if ((entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(MobEffects.f_19609_)))
			return;
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).byakugouseal == 1) {
			NarutoModVariables.byakugoutexture = new ResourceLocation("naruto", "textures/entities/byakugousealed.png");
		} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES, null).orElseGet(NarutoModVariables.PlayerVariables::new)).byakugouseal == 2) {
			NarutoModVariables.byakugoutexture = new ResourceLocation("naruto", "textures/entities/byakugouunsealed.png");
		}
		// The static field set just above decides the texture; RegisterFilesProcedure also writes
		// it during layer registration.
		ResourceLocation texture = NarutoModVariables.byakugoutexture;
		renderHumanoid(playerRenderEvent, (PlayerModel) entityModel, playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture)));
	}
}
