/*
 * Draws a ThrownHeldItemEntity as the item stack it carries, turned to follow its flight, and
 * returns a TextureAtlas constant as its texture. The pose is pushed, turned by the interpolated
 * yaw and pitch and then by fixed model offsets, scaled, drawn and popped; the base renderer runs
 * afterwards.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.naruto.entity.ThrownHeldItemEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ThrownHeldItemRenderer extends EntityRenderer<ThrownHeldItemEntity> {
	/**
	 * These fixed adjustments apply after the flight rotation. With X and Y at zero only the -90
	 * degree Z turn changes the pose, and a scale of 1 leaves the size unchanged.
	 */
	private static final float MODEL_SCALE = 1.0F;
	private static final float MODEL_X_ROTATION = 0.0F;
	private static final float MODEL_Y_ROTATION = 0.0F;
	private static final float MODEL_Z_ROTATION = -90.0F;
	private final ItemRenderer itemRenderer;

	public ThrownHeldItemRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.itemRenderer = context.m_174025_();
	}

	@Override
	public void m_7392_(ThrownHeldItemEntity projectile, float entityYaw, float partialTick, PoseStack poseStack,
					   MultiBufferSource bufferSource, int packedLight) {
		ItemStack itemStack = projectile.getThrownItem();
		// An empty stack draws nothing, but the base renderer below still runs.
		if (!itemStack.m_41619_()) {
			poseStack.m_85836_();

			// Interpolating by partialTick smooths motion between ticks. For example, partialTick
			// 0.5 between yaws 10 and 30 gives 20, so the first turn is -70 degrees.
			float yaw = Mth.m_14179_(partialTick, projectile.f_19859_, projectile.m_146908_());
			float pitch = Mth.m_14179_(partialTick, projectile.f_19860_, projectile.m_146909_());
			poseStack.m_252781_(Axis.f_252436_.m_252977_(yaw - 90.0F));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(pitch));
			poseStack.m_252781_(Axis.f_252529_.m_252977_(MODEL_X_ROTATION));
			poseStack.m_252781_(Axis.f_252436_.m_252977_(MODEL_Y_ROTATION));
			poseStack.m_252781_(Axis.f_252403_.m_252977_(MODEL_Z_ROTATION));
			poseStack.m_85841_(MODEL_SCALE, MODEL_SCALE, MODEL_SCALE);

			itemRenderer.m_269128_(itemStack, ItemDisplayContext.NONE, packedLight,
					OverlayTexture.f_118083_, poseStack, bufferSource,
					projectile.m_9236_(), projectile.m_19879_());
			// Popping here keeps these rotations out of the base render call and out of later
			// entities.
			poseStack.m_85849_();
		}

		super.m_7392_(projectile, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}

	@Override
	public ResourceLocation m_5478_(ThrownHeldItemEntity projectile) {
		return TextureAtlas.f_118259_;
	}
}
