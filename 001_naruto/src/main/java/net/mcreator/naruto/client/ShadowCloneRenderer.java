/*
 * Draws shadow clones as player-shaped mobs that copy their owner's look. Each frame the renderer
 * finds the owner among the client's loaded players and uses that player's slim or wide model and
 * skin. When the owner is not loaded, it falls back to the wide model and a default skin seeded by
 * a UUID. Clones with the custom name "Insect Clone" get a fixed block texture instead. The shared
 * model field is swapped and posed before each render, so that order must hold.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ShadowCloneRenderer extends HumanoidMobRenderer<ShadowCloneEntity, PlayerModel<ShadowCloneEntity>> {

	/**
	 * This initializer runs after the super constructor, so it keeps the wide (non-slim) model
	 * that was passed to super.
	 */
	private final PlayerModel<ShadowCloneEntity> normalModel = f_115290_;
	private final PlayerModel<ShadowCloneEntity> slimModel;

	public ShadowCloneRenderer(EntityRendererProvider.Context context) {
		super(context, new PlayerModel<ShadowCloneEntity>(context.m_174023_(ModelLayers.f_171162_), false), 0.5f);

		this.slimModel = new PlayerModel<ShadowCloneEntity>(context.m_174023_(ModelLayers.f_171166_), true);

		// The two extra humanoid models let armor render on the clone.
		this.m_115326_(new HumanoidArmorLayer(this, new HumanoidModel(context.m_174023_(ModelLayers.f_171164_)), new HumanoidModel(context.m_174023_(ModelLayers.f_171165_)), context.m_266367_()));
	}

	@Override
	public void m_7392_(ShadowCloneEntity clone, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		// The model swap changes the renderer's shared field. It has to happen before posing and
		// before the superclass render, which reads that field.
		AbstractClientPlayer player = findClientOwner(clone);
		if (player != null && "slim".equals(player.m_108564_())) {
			this.f_115290_ = slimModel;
		} else {
			this.f_115290_ = normalModel;
		}

		setModelProperties(clone);
		super.m_7392_(clone, entityYaw, partialTick, poseStack, bufferSource, packedLight);
	}

	/**
	 * Only the model picked for this frame is posed.
	 */
	private void setModelProperties(ShadowCloneEntity clone) {
		f_115290_.m_8009_(true);

		HumanoidModel.ArmPose main = getArmPose(clone.m_21205_());
		HumanoidModel.ArmPose off = getArmPose(clone.m_21206_());

		// The main-hand pose goes on the right arm for right-handed clones. For left-handed clones
		// the two poses trade places.
		if (clone.m_5737_() == HumanoidArm.RIGHT) {
			f_115290_.f_102816_ = main;
			f_115290_.f_102815_ = off;
		} else {
			f_115290_.f_102816_ = off;
			f_115290_.f_102815_ = main;
		}
	}

	/**
	 * Any non-empty stack gets the generic item pose. The code makes no special case for held
	 * items such as bows or shields.
	 */
	private static HumanoidModel.ArmPose getArmPose(ItemStack stack) {
		return stack.m_41619_() ? HumanoidModel.ArmPose.EMPTY : HumanoidModel.ArmPose.ITEM;
	}

	@Override
	public ResourceLocation m_5478_(ShadowCloneEntity clone) {
		// Check if it's an Insect Clone
		if (clone.m_8077_() && clone.m_7770_().getString().equals("Insect Clone")) {
			return new ResourceLocation("minecraft", "textures/block/sculk.png");
		}
		
		// Fallback order: the owner's live skin, then a default skin chosen from the owner's UUID,
		// then one chosen from the clone's own UUID.
		AbstractClientPlayer player = findClientOwner(clone);
		if (player != null) {
			return player.m_108560_();
		}

		UUID ownerUuid = clone.getOwnerUUID();
		if (ownerUuid != null) {
			return DefaultPlayerSkin.m_118627_(ownerUuid);
		}

		return DefaultPlayerSkin.m_118627_(clone.m_20148_());
	}

	@Nullable
	private static AbstractClientPlayer findClientOwner(ShadowCloneEntity clone) {
		// Returns null when there is no client level, no owner UUID, or no matching client player
		// loaded, for example when the owner is out of range.
		Minecraft minecraft = Minecraft.m_91087_();
		if (minecraft.f_91073_ == null) {
			return null;
		}

		UUID ownerUuid = clone.getOwnerUUID();
		if (ownerUuid == null) {
			return null;
		}

		Player player = minecraft.f_91073_.m_46003_(ownerUuid);
		if (player instanceof AbstractClientPlayer abstractClientPlayer) {
			return abstractClientPlayer;
		}

		return null;
	}
}
