/*
 * Defines a static head model built from rotated cube groups under a single bb_main part.
 * createBodyLayer lays it out on a 64x64 texture, and the constructor fetches only bb_main, which
 * carries every child when rendered. m_6973_ is empty, so the pose never changes.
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

public class Modeldragonhead<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("naruto", "modeldragonhead"), "main");
	public final ModelPart bb_main;

	public Modeldragonhead(ModelPart root) {
		// Only bb_main is kept, because the child pieces are reached and drawn through it.
		this.bb_main = root.m_171324_("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The pivot at y=24 shifts the whole head, and most children then offset upward by -6.75
		// from there.
		PartDefinition bb_main = partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		// Rotated -1.3526 radians about X, this jaw piece uses the same 6x2x6 cube as jaw_r2 but a
		// different pivot and UV origin.
		bb_main.m_171599_("jaw_r1", CubeListBuilder.m_171558_().m_171514_(8, 9).m_171488_(-3.0F, 2.75F, -7.25F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -0.8922F, 1.2986F, -1.3526F, 0.0F, 0.0F));

		// Both 2x2x10 rods share one pivot and a -0.9599 radian X tilt, so they stay parallel.
		bb_main.m_171599_("ear_left_r1", CubeListBuilder.m_171558_().m_171514_(2, 15).m_171488_(4.0F, -1.25F, 0.75F, 2.0F, 2.0F, 10.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 7).m_171488_(-3.0F, -1.25F, 0.75F, 2.0F, 2.0F, 10.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.5F, -7.8974F, 2.7959F, -0.9599F, 0.0F, 0.0F));

		// A rotation of -1.5708 radians, a quarter turn about X, lays the 4x4x6 box along the
		// other axis. ear_right_r1 and brow_right_r1 use the same turn.
		bb_main.m_171599_("snout_top_r1", CubeListBuilder.m_171558_().m_171514_(9, 9).m_171488_(-2.0F, -1.25F, -7.25F, 4.0F, 4.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.75F, 0.4F, -1.5708F, 0.0F, 0.0F));

		// Despite its name, this group also holds the largest piece, an 8x8x8 cube, plus a 6x4x7
		// block and four small side pieces mirrored across x=0.
		bb_main.m_171599_("ear_right_r1", CubeListBuilder.m_171558_().m_171514_(21, 12).m_171488_(-6.0F, -2.25F, 0.75F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(1, 20).m_171488_(4.0F, -2.25F, 0.75F, 2.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 12).m_171488_(-5.6F, -5.25F, 2.75F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(18, 20).m_171488_(4.6F, -5.25F, 2.75F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(4, 8).m_171488_(-3.0F, -1.25F, -8.25F, 6.0F, 4.0F, 7.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 5).m_171488_(-4.0F, -4.25F, -1.25F, 8.0F, 8.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.75F, 0.0F, -1.5708F, 0.0F, 0.0F));

		// Two 3x1x1 strips mirrored across x=0, placed 0.3 further along Z than the group above.
		bb_main.m_171599_("brow_right_r1", CubeListBuilder.m_171558_().m_171514_(16, 14).m_171488_(-4.0F, -2.25F, -2.25F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(10, 14).m_171488_(1.0F, -2.25F, -2.25F, 3.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.75F, 0.3F, -1.5708F, 0.0F, 0.0F));

		bb_main.m_171599_("jaw_r2", CubeListBuilder.m_171558_().m_171514_(8, 12).m_171488_(-3.0F, 2.75F, -7.25F, 6.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -6.75F, 0.0F, -1.3526F, 0.0F, 0.0F));
		// UV origins stay within the first 21 columns and rows of the 64x64 texture.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
			float red, float green, float blue, float alpha) {
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}

	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
