/*
 * Draws the fireball projectile with the fireball cube model and one fixed texture. Its render
 * method rotates the model to the interpolated yaw and pitch inside a pushed pose, draws it, then
 * pops the pose before calling the base renderer. The cube is symmetric, but the same rotation
 * steps still run every frame.
 */
package net.mcreator.naruto.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.naruto.client.model.Modelfireball;
import net.mcreator.naruto.entity.FireballProjectileEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class FireballProjectileRenderer extends EntityRenderer<FireballProjectileEntity> {
	private static final ResourceLocation texture = new ResourceLocation("naruto:textures/entities/fireball.png");
	private final Modelfireball<FireballProjectileEntity> model;

	public FireballProjectileRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.model = new Modelfireball<>(context.m_174023_(Modelfireball.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(FireballProjectileEntity entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
		// Pushes a pose so the turns below stay local.
		poseStack.m_85836_();
		// Turns the model to the flight direction.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entity.f_19859_, entity.m_146908_()) - 90));
		// The Z turn reaches vertices before the Y turn, since each rotation multiplies onto the
		// pose. Both angles are blended between last tick and this tick by partialTicks, which
		// keeps the motion smooth between ticks.
		poseStack.m_252781_(Axis.f_252403_.m_252977_(90 + Mth.m_14179_(partialTicks, entity.f_19860_, entity.m_146909_())));
		// Uses the cutout entity render type, no hurt overlay and white at full alpha.
		this.model.m_7695_(poseStack, buffers.m_6299_(RenderType.m_110446_(this.m_5478_(entity))), light, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
		// Called after the pop, so base extras such as a name tag use the unrotated pose.
		super.m_7392_(entity, yaw, partialTicks, poseStack, buffers, light);
	}

	@Override
	public ResourceLocation m_5478_(FireballProjectileEntity entity) {
		return texture;
	}
}
