/*
 * Builds and draws a fixed entity model made of one part, bb_main, which holds seven overlapping
 * solid boxes. It has no head or limbs and does not animate. The constructor fetches that part by
 * name, and drawing sends it the caller's buffer, light, overlay and color.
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

public class Modelmudwall<T extends Entity> extends EntityModel<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("naruto", "modelmudwall"), "main");
	public final ModelPart bb_main;

	public Modelmudwall(ModelPart root) {
		this.bb_main = root.m_171324_("bb_main");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// All seven boxes sit in one undeformed part, so they move as a unit. Each box's y start
		// is the negative of its height (e.g. -42 with height 42), so every box ends at y 0, and
		// the part's pose value of 24 applies on top of that.
		partdefinition.m_171599_("bb_main", CubeListBuilder.m_171558_()
				.m_171514_(1, 1).m_171488_(2.0F, -42.0F, -1.0F, 22.0F, 42.0F, 2.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-1.0F, -46.0F, -4.0F, 18.0F, 46.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(3, 4).m_171488_(-18.0F, -34.0F, -3.3F, 18.0F, 34.0F, 4.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 8).m_171488_(-29.7F, -18.0F, -4.3F, 18.0F, 18.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(20.4F, -25.0F, -4.3F, 18.0F, 25.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(9.6F, -21.0F, -3.4F, 18.0F, 21.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 0).m_171488_(-24.0F, -42.0F, -1.0F, 26.0F, 42.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, 24.0F, 0.0F));

		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * Left empty because the wall has no moving parts; the pose from createBodyLayer is used as it
	 * is.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// The only draw call; every box of the wall is part of bb_main.
		bb_main.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
