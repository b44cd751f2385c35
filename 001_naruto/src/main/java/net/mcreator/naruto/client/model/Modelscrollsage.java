/*
 * Builds and draws an entity model whose only geometry is a scroll hung from the torso. The head,
 * arms, legs and the two item anchors hold no cubes and only set pivot positions. createBodyLayer
 * defines the part tree and its 64x64 texture layout, and the constructor fetches the baked parts
 * from that tree by name. Rendering walks the six root parts, so the scroll is drawn through the
 * torso. Animation setup does nothing, so every part keeps its defined pose.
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

public class Modelscrollsage<T extends Entity> extends EntityModel<T> {

	// This layer location should be baked with EntityRendererProvider.Context in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("naruto", "modelscrollsage"), "main");

	public final ModelPart torso;
	/**
	 * The scroll is a child of the torso, so it is drawn only through the torso's render call and
	 * not directly.
	 */
	public final ModelPart scroll;
	public final ModelPart head;
	public final ModelPart right_arm;
	/**
	 * The item parts carry no cubes; they exist only as attachment points below each arm's pivot.
	 */
	public final ModelPart right_item;
	public final ModelPart left_arm;
	public final ModelPart left_item;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	/**
	 * Each name must match a part created in createBodyLayer under the same parent, so the child
	 * lookups go through torso and the arms rather than through root.
	 */
	public Modelscrollsage(ModelPart root) {
		this.torso = root.m_171324_("torso");
		this.scroll = torso.m_171324_("scroll");
		this.head = root.m_171324_("head");
		this.right_arm = root.m_171324_("right_arm");
		this.right_item = right_arm.m_171324_("right_item");
		this.left_arm = root.m_171324_("left_arm");
		this.left_item = left_arm.m_171324_("left_item");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
	}

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();

		// The torso has no cubes and a zero offset, so it only serves as the pivot that carries
		// the scroll.
		PartDefinition torso = partdefinition.m_171599_("torso", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The scroll pivot sits 9.5 units down and 4.5 along z from the torso origin. The first
		// box runs from -5 to +5 on x, so it is 10 wide and centred on that pivot. Each texture
		// offset picks the corner of that box's region in the 64x64 sheet.
		PartDefinition scroll = torso.m_171599_("scroll", CubeListBuilder.m_171558_()
				.m_171514_(0, 0).m_171488_(-5.0F, -2.5F, -2.5F, 10.0F, 5.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 16).m_171488_(-3.0F, -2.6F, -2.4F, 6.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 16).m_171488_(-3.0F, 0.6F, -2.4F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 16).m_171488_(-3.0F, -2.6F, -2.55F, 6.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 16).m_171488_(-3.0F, 0.6F, -2.55F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 0).m_171488_(-1.0F, 0.7F, -2.2F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 23).m_171488_(-1.5F, -0.6F, -2.1F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 23).m_171488_(-1.5F, -0.6F, -2.7F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 24).m_171488_(-1.0F, -2.7F, -2.2F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 24).m_171488_(-1.0F, -2.7F, -2.2F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 0).m_171488_(-1.0F, 0.7F, -2.6F, 2.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 24).m_171488_(-1.0F, -2.7F, -2.6F, 2.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(22, 16).m_171488_(-3.0F, 0.6F, -2.4F, 6.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 16).m_171488_(-3.0F, -2.6F, -2.4F, 6.0F, 3.0F, 5.0F, new CubeDeformation(0.0F))
				.m_171514_(0, 10).m_171488_(-5.5F, -1.5F, -1.5F, 11.0F, 3.0F, 3.0F, new CubeDeformation(0.0F))
				.m_171514_(30, 7).m_171488_(2.75F, -10.0F, -7.0F, 1.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171419_(0.0F, 9.5F, 4.5F));

		// These are thin 1x11x1 rods tilted 0.6981 radians, about 40 degrees, around z. cube_r1
		// and cube_r2 differ only in their z position, -6.5 against -2.5.
		scroll.m_171599_("cube_r1", CubeListBuilder.m_171558_()
				.m_171514_(30, 30).m_171488_(-0.5F, -5.5F, -0.5F, 1.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.1684F, -4.1081F, -6.5F, 0.0F, 0.0F, 0.6981F));

		scroll.m_171599_("cube_r2", CubeListBuilder.m_171558_()
				.m_171514_(26, 30).m_171488_(-0.5F, -5.5F, -0.5F, 1.0F, 11.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-0.1684F, -4.1081F, -2.5F, 0.0F, 0.0F, 0.6981F));

		// A rotation of -1.5708 radians is a quarter turn around z, so this 1x1x5 bar keeps its
		// length along z.
		scroll.m_171599_("cube_r3", CubeListBuilder.m_171558_()
				.m_171514_(14, 30).m_171488_(-0.5F, -0.5F, -2.5F, 1.0F, 1.0F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.m_171423_(-3.8207F, -0.0735F, -4.5F, 0.0F, 0.0F, -1.5708F));

		partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// The arms pivot 5 units to each side and 2 down. Their item anchors sit a further 7.75
		// down and 2 forward, roughly at the hand.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		right_arm.m_171599_("right_item", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 7.75F, -2.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		left_arm.m_171599_("left_item", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 7.75F, -2.0F));

		// The legs pivot 12 units down and 2 to each side of centre.
		partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));

		// The texture offsets are laid out for a 64x64 sheet. For example, (30, 30) with a 1x11x1
		// box stays inside it.
		return LayerDefinition.m_171565_(meshdefinition, 64, 64);
	}

	/**
	 * The body is empty, so the model never moves with the entity's motion or head angles.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}

	/**
	 * The empty parts draw no geometry, and only the torso call produces visible output here.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		torso.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
