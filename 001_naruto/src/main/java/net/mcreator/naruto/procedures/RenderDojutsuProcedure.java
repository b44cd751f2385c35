/*
 * Draws extra texture passes of the player's model on the client, one for each eye state that is
 * active in the player's capability data. onPlayerRendered hands the renderer's model to execute,
 * which picks a texture for each active state, stores it in a static field of NarutoModVariables
 * and calls renderHumanoid once per state. renderHumanoid poses the shared model from the player's
 * interpolated motion, enlarges its parts slightly, runs and empties the static capes queue, draws
 * with the chosen texture and then shrinks the parts back. The texture fields and the capes queue
 * are static, so every player rendered on this client shares them.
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

/**
 * Dist.CLIENT means Forge registers these static handlers only on the client side.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class RenderDojutsuProcedure {
	@SubscribeEvent
	public static void onPlayerRendered(RenderPlayerEvent.Pre event) {
		// The event goes in both as the optional event and as the render event; the model is the
		// one the player's renderer owns, so every pass reposes and draws that same shared
		// instance.
		execute(event, event.getEntity(), event.getRenderer().m_7200_(), event);
	}

	/**
	 * Calls m_253072_ with the same vector on twelve parts of the model and also moves the
	 * f_104201_ value of two parts by 0.05, up when offset.x is positive and down otherwise (zero
	 * counts as down). A call with v followed by a call with the negated v cancels both effects,
	 * which renderHumanoid depends on.
	 */
	public static void offsetScale(PlayerModel model, Vector3f offset) {
		(model.f_102808_).m_253072_(offset);
		(model.f_102808_).f_104201_ += offset.x() > 0 ? 0.05 : -0.05;
		(model.f_102810_).m_253072_(offset);
		(model.f_102812_).m_253072_(offset);
		(model.f_102811_).m_253072_(offset);
		(model.f_102814_).m_253072_(offset);
		(model.f_102813_).m_253072_(offset);
    	(model.f_102809_).m_253072_(offset);
		(model.f_102809_).f_104201_ += offset.x() > 0 ? 0.05 : -0.05;

		(model.f_103378_).m_253072_(offset);
		(model.f_103374_).m_253072_(offset);
		(model.f_103375_).m_253072_(offset);
		(model.f_103376_).m_253072_(offset);
		(model.f_103377_).m_253072_(offset);
    }

    /**
     * Runnables added here run once inside the next renderHumanoid call, while the model is posed
     * and enlarged. The concurrent queue lets other threads add while it is being iterated without
     * a ConcurrentModificationException.
     */
    public static Collection<Runnable> capes = new ConcurrentLinkedQueue<>();

    /**
     * The texture is fixed by vertexBuilder, which the caller builds. The pose push and pop inside
     * are balanced, so the event's pose stack is unchanged on return.
     */
    public static void renderHumanoid(RenderPlayerEvent playerRenderEvent, PlayerModel model, VertexConsumer vertexBuilder) {
        final var poseStack = playerRenderEvent.getPoseStack();

        ((HumanoidModel) playerRenderEvent.getRenderer().m_7200_()).m_102872_(model);

        // Throws ClassCastException if the rendered entity is not an AbstractClientPlayer.
        final var player = ((AbstractClientPlayer) playerRenderEvent.getEntity());

        final var packedLightIn = playerRenderEvent.getPackedLight();
        // Fraction of the current tick elapsed at this frame; every value below is interpolated
        // with it so the pass matches the main render.
        final var partialTicks = playerRenderEvent.getPartialTick();

        model.f_102608_ = player.m_21324_(partialTicks);

        final var limbSwing = player.f_267362_.m_267590_(partialTicks);
        final var limbSwingAmount = player.f_267362_.m_267711_(partialTicks);
        // Example: tick count 100 and partial tick 0.25 give 100.25.
        final var ageInTicks =  player.f_19797_ + partialTicks;
        final var bodyYaw = Mth.m_14189_(partialTicks, player.f_20884_, player.f_20883_);
        // Head yaw is made relative to the body: head at 30 and body at 20 give 10.
        final var netHeadYaw = Mth.m_14189_(partialTicks, player.f_20886_, player.f_20885_) - bodyYaw;
        final var headPitch = Mth.m_14179_(partialTicks, player.f_19860_, player.m_146909_());


        // Pushed here and popped at the end so the transforms below stay local to this pass.
        poseStack.m_85836_();

        // Applies the renderer's own rotation for this player, so the pass turns with the body yaw
        // computed above.
        playerRenderEvent.getRenderer().m_7523_(player, poseStack, ageInTicks, bodyYaw, partialTicks);
        // Flips X and Y and scales every axis by 0.938; renderEntity uses the same numbers, so
        // both kinds of pass land in the same space.
        poseStack.m_85841_(-0.938F, -0.938F, 0.938F);
        poseStack.m_85837_(0, -1.501, 0);

        // One vector holds 0.015 on all three axes; it is reused, negated, for the undo step.
        var scaleV = new Vector3f(0.015f);

        model.m_6839_(player, limbSwing, limbSwingAmount, partialTicks);
        model.m_6973_(player, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        // Runs after posing; with x positive, the two shifted parts move up by 0.05.
        offsetScale(model, scaleV);

        // run queued cape renders once, then clear the queue
        if (!capes.isEmpty()) {
            // Runs while the model is still enlarged, before the draw below.
            capes.forEach(Runnable::run);
            capes.clear();
        }

        // The four 1.0 values give full red, green, blue and alpha, so the texture is drawn
        // untinted.
        model.m_7695_(poseStack, vertexBuilder, packedLightIn, LivingEntityRenderer.m_115338_(player, 0.f), 1.0F, 1.0F, 1.0F, 1.0F);

        scaleV.negate();
        // Negating gives -0.015 and a 0.05 shift down, undoing the step above; without it, each
        // pass and each frame would grow the shared model a bit more.
        offsetScale(model, scaleV);

        // Pops the pose pushed at the start so whatever draws next with this pose stack is
        // unaffected.
        poseStack.m_85849_();
    }

    /**
     * Same pose and draw steps as renderHumanoid for any EntityModel, but with no part enlarging,
     * no f_102608_ value and no capes.
     */
    public static void renderEntity(RenderPlayerEvent playerRenderEvent, EntityModel model, VertexConsumer vertexBuilder) {
        final var poseStack = playerRenderEvent.getPoseStack();

        ((PlayerModel) playerRenderEvent.getRenderer().m_7200_()).m_102624_(model);

        // Like renderHumanoid, this cast fails for a rendered entity that is not an
        // AbstractClientPlayer.
        final var entity = ((AbstractClientPlayer) playerRenderEvent.getEntity());

        final var packedLightIn = playerRenderEvent.getPackedLight();
        final var partialTicks = playerRenderEvent.getPartialTick();

        final var limbSwing = entity.f_267362_.m_267590_(partialTicks);
        final var limbSwingAmount = entity.f_267362_.m_267711_(partialTicks);
        final var ageInTicks =  entity.f_19797_ + partialTicks;
        final var bodyYaw = Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_);
        final var netHeadYaw = Mth.m_14189_(partialTicks, entity.f_20886_, entity.f_20885_) - bodyYaw;
        final var headPitch = Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_());


        poseStack.m_85836_();

        playerRenderEvent.getRenderer().m_7523_(entity, poseStack, ageInTicks, bodyYaw, partialTicks);
        poseStack.m_85841_(-0.938F, -0.938F, 0.938F);
        poseStack.m_85837_(0, -1.501, 0);

        model.m_6839_(entity, limbSwing, limbSwingAmount, partialTicks);
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);

        model.m_7695_(poseStack, vertexBuilder, packedLightIn, LivingEntityRenderer.m_115338_(entity, 0.f), 1.0F, 1.0F, 1.0F, 1.0F);

        poseStack.m_85849_();
    }

	/**
	 * Entry point for callers without an event; it passes null as the optional event.
	 */
	public static void execute(Entity entity, EntityModel entityModel, RenderPlayerEvent playerRenderEvent) {
		execute(null, entity, entityModel, playerRenderEvent);
	}

	private static void execute(@Nullable Event event, Entity entity, EntityModel entityModel, RenderPlayerEvent playerRenderEvent) {
		// Any null argument makes the whole call a no-op.
		if (entity == null || entityModel == null || playerRenderEvent == null)
			return;
		// An entity with this mob effect gets no passes at all.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(MobEffects.f_19609_) : false))
			return;
		// Each check looks up the capability again; if it is absent, a new default PlayerVariables
		// is read. The five blocks run in order and do not exclude one another, so up to five
		// passes can be drawn in one frame.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).byakuganactive) {
			// Only levels 1 to 3 set a texture; any other level reuses whatever the static field
			// last held, which may have been set while rendering another player.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).byakugan == 1) {
				NarutoModVariables.byakugantexture = new ResourceLocation("naruto", "textures/entities/byakugan.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).byakugan == 2) {
				NarutoModVariables.byakugantexture = new ResourceLocation("naruto", "textures/entities/byakugan_golden.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).byakugan == 3) {
				NarutoModVariables.byakugantexture = new ResourceLocation("naruto", "textures/entities/jougan.png");
			}
			ResourceLocation texture = NarutoModVariables.byakugantexture;
			renderHumanoid(playerRenderEvent, (PlayerModel) entityModel, playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture)));
		}
		// Example: sharingan level 2 with ludwigcells true selects the blue two-tomoe texture;
		// with ludwigcells false, the plain one.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).sharinganactive) {
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).sharingan == 1) {
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ludwigcells) {
					NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/1tomoeblue.png");
				} else {
					NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/1tomoe.png");
				}
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).sharingan == 2) {
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ludwigcells) {
					NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/2tomoeblue.png");
				} else {
					NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/2tomoe.png");
				}
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).sharingan == 3) {
				if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ludwigcells) {
					NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/3tomoeblue.png");
				} else {
					NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/3tomoe.png");
				}
			}
			ResourceLocation texture = NarutoModVariables.sharingantexture;
			renderHumanoid(playerRenderEvent, (PlayerModel) entityModel, playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture)));
		}
		// Writes the same static field as the sharingan block, so when both are active the
		// sharingan pass draws first and this block then replaces the texture for its own pass.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyouactive) {
			// Levels 1 to 11 each map to one texture; other values keep the field's previous
			// texture.
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 1) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_sasuke.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 2) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_itachi.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 3) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_obito.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 4) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_madara.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 5) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_shisui.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 6) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_shin.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 7) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_izuna.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 8) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_indra.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 9) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/mangekyou_ludwig.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 10) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/eternal_mangekyou_sasuke.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).mangekyou == 11) {
				NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/eternal_mangekyou_madara.png");
			}
			ResourceLocation texture = NarutoModVariables.sharingantexture;
			renderHumanoid(playerRenderEvent, (PlayerModel) entityModel, playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture)));
		}
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).ketsuryuganactive) {
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).byakugan == 1) {
				NarutoModVariables.ketsuryugantexture = new ResourceLocation("naruto", "textures/entities/ketsuryugan.png");
			}
			// Draws with the static ketsuryugan field even when no new value was assigned above.
			ResourceLocation texture = NarutoModVariables.ketsuryugantexture;
			renderHumanoid(playerRenderEvent, (PlayerModel) entityModel, playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture)));
		}
		// Rinnegan uses a numeric level instead of an active flag: any level of 1 or more draws a
		// pass, and levels above 4 reuse the last stored texture.
		if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan >= 1) {
			if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 1) {
				NarutoModVariables.rinnegantexture = new ResourceLocation("naruto", "textures/entities/rinnegan_left.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 2) {
				NarutoModVariables.rinnegantexture = new ResourceLocation("naruto", "textures/entities/rinnegan_right.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 3) {
				NarutoModVariables.rinnegantexture = new ResourceLocation("naruto", "textures/entities/rinnegan_full.png");
			} else if ((entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new)).rinnegan == 4) {
				NarutoModVariables.rinnegantexture = new ResourceLocation("naruto", "textures/entities/rinnegan_sharingan.png");
			}
			ResourceLocation texture = NarutoModVariables.rinnegantexture;
			// Last of the five passes, drawn after any of the earlier ones that were active.
			renderHumanoid(playerRenderEvent, (PlayerModel) entityModel, playerRenderEvent.getMultiBufferSource().m_6299_(RenderType.m_110431_(texture)));
		}
	}
}
