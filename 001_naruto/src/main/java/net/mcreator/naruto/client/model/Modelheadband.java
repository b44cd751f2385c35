/*
 * Defines an entity model whose only visible geometry is a band of thin cubes and two angled
 * strips hung under the head part; torso, arms, item anchors and legs are empty parts.
 * createBodyLayer lays out the part tree, and the constructor fetches the same parts back by name
 * from the root it is given. The update override turns the head by the given yaw and pitch, and
 * drawing passes one buffer, light, overlay and color to each top-level part.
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

public class Modelheadband<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("naruto", "modelheadband"), "main");
	public final ModelPart torso;
	public final ModelPart head;
	public final ModelPart headband;
	public final ModelPart right_arm;
	public final ModelPart right_item;
	public final ModelPart left_arm;
	public final ModelPart left_item;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	/**
	 * Children are fetched from their parent field, so head must be assigned before headband, and
	 * each arm before its item part. Every name must match one given in createBodyLayer.
	 */
	public Modelheadband(ModelPart root) {
		this.torso = root.m_171324_("torso");
		this.head = root.m_171324_("head");
		this.headband = this.head.m_171324_("headband");
		this.right_arm = root.m_171324_("right_arm");
		this.right_item = this.right_arm.m_171324_("right_item");
		this.left_arm = root.m_171324_("left_arm");
		this.left_item = this.left_arm.m_171324_("left_item");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// Torso, arms, items and legs get builders with no cubes chained on, so they draw nothing
		// but still exist for the constructor's lookups.
		partdefinition.m_171599_("torso", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Nine thin cubes, each 1 unit on at least two axes and all with a 0.25 deformation, form
		// the band. Their y values near -31 combine with the 24 in this part's pose, e.g. -31 + 24
		// = -7.
		PartDefinition headband = head.m_171599_("headband", CubeListBuilder.m_171558_().m_171514_(18, 15).m_171488_(-1.5F, -31.0F, -4.3F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.25F)).m_171514_(18, 9).m_171488_(-3.75F, -30.7F, -4.25F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.25F))
		.m_171514_(18, 11).m_171488_(-3.75F, -31.0F, 3.15F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.25F)).m_171514_(0, 0).m_171488_(-4.25F, -30.7F, -4.25F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.25F)).m_171514_(18, 11).m_171488_(-4.25F, -31.3F, -4.25F, 8.0F, 1.0F, 1.0F, new CubeDeformation(0.25F))
		.m_171514_(0, 18).m_171488_(3.25F, -31.3F, -4.25F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.25F)).m_171514_(18, 0).m_171488_(3.25F, -30.7F, -4.25F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.25F)).m_171514_(0, 9).m_171488_(-4.25F, -31.3F, -4.25F, 1.0F, 1.0F, 8.0F, new CubeDeformation(0.25F))
		.m_171514_(18, 17).m_171488_(-0.25F, -31.0F, 3.3F, 1.0F, 1.0F, 1.0F, new CubeDeformation(0.25F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Both strips use the same zero-depth cube and the same offset; they differ only in the
		// last pose value, 2.1817 here and 1.0908 below, which is about half.
		headband.m_171599_("headwear_r1", CubeListBuilder.m_171558_().m_171514_(21, 11).m_171488_(0.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.25F, -30.5F, 0.2F, 0.0F, 0.0F, 2.1817F));

		headband.m_171599_("headwear_r2", CubeListBuilder.m_171558_().m_171514_(21, 11).m_171488_(0.0F, -0.5F, 4.0F, 4.0F, 0.0F, 0.0F, new CubeDeformation(0.25F)), PartPose.m_171423_(-0.25F, -30.5F, 0.2F, 0.0F, 0.0F, 1.0908F));

		// Arm, item and leg positions mirror on x (-5 and 5, -1 and 1, -2 and 2), so the two sides
		// are symmetric about the centre line.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		right_arm.m_171599_("right_item", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 7.75F, -2.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		left_arm.m_171599_("left_item", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 7.75F, -2.0F));

		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 36, 36);
	}

	/**
	 * Only the head turns, and headband, as its child, turns with it. The limb and age arguments
	 * are unused. A yaw of 90 degrees becomes 90 / 57.295776 ≈ 1.5708.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// degrees to radians
		this.head.f_104204_ = netHeadYaw / 57.295776F;
		this.head.f_104203_ = headPitch / 57.295776F;
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Headband and the item parts get no call of their own; they are reached through head and
		// the arms, so dropping those calls would hide them.
		torso.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
