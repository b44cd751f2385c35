/*
 * Draws a clone entity with a player model, but only for a local player whose capability data has
 * rinneganactive set or sixpath at least 1.0. Everyone else sees nothing. Each draw finds the
 * owner by UUID in the client level and picks a normal or slim PlayerModel to match the owner's
 * model name. It then sets both arm poses from the held stacks and hands off to the humanoid
 * renderer. The texture uses the same owner lookup and falls back to a default skin built from a
 * UUID.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.naruto.entity.LimboCloneEntity;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.item.ItemStack;

public class LimboCloneRenderer extends HumanoidMobRenderer<LimboCloneEntity, PlayerModel<LimboCloneEntity>> {

	/**
	 * Holds the inherited f_115290_ as it stands right after the super call, so the non-slim model
	 * can be put back after a slim owner.
	 */
	private final PlayerModel<LimboCloneEntity> normalModel;
	private final PlayerModel<LimboCloneEntity> slimModel;

	public LimboCloneRenderer(EntityRendererProvider.Context context) {
		super(context, new PlayerModel<>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);
		this.normalModel = f_115290_;
		this.slimModel = new PlayerModel<>(context.m_174023_(ModelLayers.f_171166_), true);
		m_115326_(new HumanoidArmorLayer<>(this, new HumanoidModel<>(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel<>(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public void m_7392_(LimboCloneEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// Returning here also skips the model swap and every render layer, including the armor
		// layer.
		if (!canLocalPlayerSeeLimbo()) {
			return;
		}
		AbstractClientPlayer owner = findClientOwner(entity);
		// f_115290_ keeps its value between calls, so both branches must assign it; otherwise a
		// previous clone's slim or normal model would carry over.
		if (owner != null && "slim".equals(owner.m_108564_())) {
			f_115290_ = slimModel;
		} else {
			f_115290_ = normalModel;
		}
		setModelProperties(entity);
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
	}

	private static boolean canLocalPlayerSeeLimbo() {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91074_ == null) {
			return false;
		}
		// A missing capability counts as false. For example, sixpath 0.5 with rinneganactive false
		// hides the clone.
		return minecraft.f_91074_.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(vars -> vars.rinneganactive || vars.sixpath >= 1.0D).orElse(false);
	}

	private void setModelProperties(LimboCloneEntity entity) {
		f_115290_.m_8009_(true);
		HumanoidModel.ArmPose mainHand = getArmPose(entity.m_21205_());
		HumanoidModel.ArmPose offHand = getArmPose(entity.m_21206_());
		// When m_5737_ is not RIGHT the poses swap, so the main-hand pose goes to f_102815_.
		if (entity.m_5737_() == HumanoidArm.RIGHT) {
			f_115290_.f_102816_ = mainHand;
			f_115290_.f_102815_ = offHand;
		} else {
			f_115290_.f_102816_ = offHand;
			f_115290_.f_102815_ = mainHand;
		}
	}

	private static HumanoidModel.ArmPose getArmPose(ItemStack stack) {
		// A stack with m_41619_ true gives EMPTY and every other stack gives ITEM, with no
		// per-item poses.
		return stack.m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
	}

	@Override
	public ResourceLocation m_5478_(LimboCloneEntity entity) {
		// Tries the loaded owner's m_108560_ first, then a default skin from the owner UUID, then
		// one from the clone's own m_20148_ UUID, so a texture is always returned.
		AbstractClientPlayer owner = findClientOwner(entity);
		if (owner != null) {
			return owner.m_108560_();
		}
		UUID ownerId = entity.getOwnerUUID();
		if (ownerId != null) {
			return DefaultPlayerSkin.m_118627_(ownerId);
		}
		return DefaultPlayerSkin.m_118627_(entity.m_20148_());
	}

	private static @Nullable AbstractClientPlayer findClientOwner(LimboCloneEntity entity) {
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91073_ == null) {
			return null;
		}
		UUID ownerId = entity.getOwnerUUID();
		if (ownerId == null) {
			return null;
		}
		// Gives null when the UUID lookup yields anything that is not an AbstractClientPlayer,
		// including no match.
		return minecraft.f_91073_.m_46003_(ownerId) instanceof AbstractClientPlayer player ? player : null;
	}
}
