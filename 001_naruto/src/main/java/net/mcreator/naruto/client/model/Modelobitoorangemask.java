/*
 * Defines an entity model whose only visible geometry is a mask of thin boxes under the head part;
 * torso, arms and legs are empty parts. createBodyLayer lays out the part tree, and the
 * constructor fetches each part back by name. The update override turns the head by the given yaw
 * and pitch in radians. Drawing passes one buffer, light, overlay and color to each top-level
 * part, and the mask is drawn through head.
 */
package net.mcreator.naruto.client.model;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelobitoorangemask<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("naruto", "modelobitoorangemask"), "main");
	public final ModelPart torso;
	public final ModelPart head;
	public final ModelPart mask;
	public final ModelPart right_arm;
	public final ModelPart left_arm;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	/**
	 * head has to be assigned before mask because mask is looked up on it. Every name here must
	 * match one given in createBodyLayer.
	 */
	public Modelobitoorangemask(ModelPart root) {
		this.torso = root.m_171324_("torso");
		this.head = root.m_171324_("head");
		this.mask = this.head.m_171324_("mask");
		this.right_arm = root.m_171324_("right_arm");
		this.left_arm = root.m_171324_("left_arm");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// These parts get builders with no boxes, so they draw nothing but still exist for the
		// constructor's lookups. Unlike the headband model, the arms here have no item children.
		partdefinition.m_171599_("torso", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Eleven undeformed boxes make up the mask. The pose moves the part by 24 on y and -0.2 on
		// z, so a box starting at y -32 combines to -8, and front faces at z -4.05 combine to
		// -4.25.
		head.m_171599_("mask", CubeListBuilder.m_171558_().m_171514_(0, 32).m_171488_(-4.5F, -32.0F, -4.05F, 9.0F, 5.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(21, 32).m_171488_(-4.5F, -26.0F, -4.05F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(33, 11).m_171488_(-4.05F, -27.0F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(33, 14).m_171488_(-4.5F, -27.0F, -4.05F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(33, 5).m_171488_(-1.05F, -27.0F, -3.95F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(33, 8).m_171488_(-0.5F, -27.0F, -4.05F, 5.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(33, 0).m_171488_(-4.0F, -32.0F, 3.375F, 8.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).m_171514_(0, 0).m_171488_(-4.0F, -32.125F, -4.0F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 10).m_171488_(-4.0F, -32.125F, -3.7F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(0, 20).m_171488_(-4.175F, -32.0F, -3.8F, 1.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)).m_171514_(19, 20).m_171488_(3.175F, -32.0F, -3.8F, 1.0F, 3.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, -0.2F));

		partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Only the head turns, and the mask turns with it as its child; the limb and age arguments are
	 * unused. A pitch of -30 degrees becomes -30 / 57.295776 ≈ -0.5236.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// degrees to radians
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		this.head.f_104203_ = headPitch / 57.295776F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The mask has no call of its own. It is drawn as part of head, so removing the head call
		// would also hide the mask.
		torso.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
