/*
 * Defines a robe-shaped entity model whose head, torso, arms and legs are all children of one body
 * part. createBodyLayer builds the mesh on a 128x128 texture, and the constructor fetches the
 * parts back by the same names. Rendering draws body, which carries every child with it. m_6973_
 * turns the head from the view angles and swings the arms and legs from the walk parameters.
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;

public class Modeldarkrobemodel<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("naruto", "modeldarkrobemodel"), "main");
	public final ModelPart body;
	public final ModelPart torso;
	public final ModelPart head;
	public final ModelPart right_arm;
	public final ModelPart left_arm;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	public Modeldarkrobemodel(ModelPart root) {
		// body is fetched first because every other part was added as its child and is looked up
		// through it; a renamed part must change on both sides.
		this.body = root.m_171324_("body");
		this.torso = this.body.m_171324_("torso");
		this.head = this.body.m_171324_("head");
		this.right_arm = this.body.m_171324_("right_arm");
		this.left_arm = this.body.m_171324_("left_arm");
		this.right_leg = this.body.m_171324_("right_leg");
		this.left_leg = this.body.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// body's pivot is at y=12, and children offset against it. Torso and head at -12 land at
		// 0, arms at -10 sit at 2, and legs at 0 stay at 12.
		PartDefinition body = partdefinition.m_171599_("body", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 12.0F, 0.0F));

		// The torso is a hollow shell of thin slabs: two 1x14x4 sides, two-piece front and back
		// panels 1 deep, and an 8x1x1 strip along the bottom.
		body.m_171599_("torso", CubeListBuilder.m_171558_().m_171514_(52, 45).m_171488_(-4.1F, 12.1F, -2.1F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(15, 34).m_171488_(3.1F, -1.9F, -2.0F, 1.0F, 14.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 16).m_171488_(-4.1F, -1.9F, -2.0F, 1.0F, 14.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(37, 51).m_171488_(-4.1F, -1.9F, 1.2F, 4.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 51).m_171488_(-4.1F, -1.9F, -2.1F, 4.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 35).m_171488_(-0.9F, -1.9F, 1.2F, 5.0F, 14.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(39, 35).m_171488_(-0.9F, -1.9F, -2.1F, 5.0F, 14.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// The 0.25 deformation inflates the thin 8x2x8 cap slightly past its stated size.
		body.m_171599_("head", CubeListBuilder.m_171558_().m_171514_(32, 0).m_171488_(-4.0F, -2.0F, -4.0F, 8.0F, 2.0F, 8.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, -12.0F, 0.0F));

		// Each arm stacks four overlapping 4x12 slabs with small offset differences, and the
		// pivots at x=-5 and x=5 mirror the arms.
		body.m_171599_("right_arm", CubeListBuilder.m_171558_().m_171514_(49, 0).m_171488_(-2.9F, -2.2F, -2.1F, 4.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 0).m_171488_(-2.9F, -2.2F, -0.8F, 4.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(17, 0).m_171488_(-3.1F, -2.2F, -1.8F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(17, 17).m_171488_(-3.1F, -2.2F, -2.1F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-5.0F, -10.0F, 0.0F));

		body.m_171599_("left_arm", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-0.9F, -2.2F, -2.1F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 34).m_171488_(-1.1F, -2.2F, -0.8F, 4.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
		.m_171514_(45, 16).m_171488_(-1.1F, -2.2F, -2.1F, 4.0F, 12.0F, 2.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 17).m_171488_(-0.9F, -2.2F, -1.8F, 4.0F, 12.0F, 4.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(5.0F, -10.0F, 0.0F));

		PartDefinition right_leg = body.m_171599_("right_leg", CubeListBuilder.m_171558_().m_171514_(0, 50).m_171488_(-2.1F, 0.1F, -2.0F, 1.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 15).m_171488_(-2.1F, 0.1F, -2.1F, 2.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(47, 98).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(11, 53).m_171488_(-2.1F, 0.1F, 1.2F, 4.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(-2.0F, 0.0F, 0.0F));

		// This slab and torso_r2 are children of the legs, so they swing with them. Their Z
		// rotations of 0.2182 and -0.2182 radians tilt them in mirror image.
		right_leg.m_171599_("torso_r1", CubeListBuilder.m_171558_().m_171514_(59, 62).m_171488_(-1.0F, -4.0F, -0.5F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-0.5F, 4.4F, -1.6F, 0.0F, 0.0F, 0.2182F));

		PartDefinition left_leg = body.m_171599_("left_leg", CubeListBuilder.m_171558_().m_171514_(26, 51).m_171488_(1.1F, 0.1F, -2.0F, 1.0F, 12.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(59, 48).m_171488_(0.1F, 0.1F, -2.1F, 2.0F, 12.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(86, 41).m_171488_(-2.0F, 0.0F, -2.0F, 4.0F, 1.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 31).m_171488_(-2.9F, 0.1F, 1.2F, 5.0F, 12.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(2.0F, 0.0F, 0.0F));

		left_leg.m_171599_("torso_r2", CubeListBuilder.m_171558_().m_171514_(62, 0).m_171488_(-1.0F, -4.0F, -0.5F, 2.0F, 6.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.5F, 4.4F, -1.6F, 0.0F, 0.0F, -0.2182F));
		// UV origins go as far as (47,98) and (86,41), which need the 128x128 texture size.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		// Drawing body alone draws the whole tree, since every other part hangs under it.
		body.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// Dividing by 180/π converts degrees to radians, so a 90 yaw becomes about 1.571.
		this.head.f_104204_ = netHeadYaw / (180F / (float)Math.PI);
		this.head.f_104203_ = headPitch / (180F / (float)Math.PI);
		// Arm terms share the 0.6662 factor, and the right arm's argument is shifted by π. The leg
		// terms use factor 1.0 with opposite signs. Every term is scaled by limbSwingAmount, so
		// when it is 0 all four limbs get rotation 0 whatever limbSwing is.
		this.right_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F + (float)Math.PI) * limbSwingAmount;
		this.left_leg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * -1.0F * limbSwingAmount;
		this.left_arm.f_104203_ = Mth.m_14089_(limbSwing * 0.6662F) * limbSwingAmount;
		this.right_leg.f_104203_ = Mth.m_14089_(limbSwing * 1.0F) * 1.0F * limbSwingAmount;
	}
}
