/*
 * Builds and renders a fixed entity model whose only visible geometry is three stacked frames of
 * thin bars grouped under the torso part, while head, arms, item anchors and legs are empty
 * positioned parts. createBodyLayer describes the part tree and cube layout against a 128 by 128
 * texture, and the constructor takes the baked root of that tree and keeps references to its named
 * parts, so both must use the same names and parent links. The animation hook leaves every part as
 * built, and the render method draws the six top-level parts, each carrying its children with it.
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

/**
 * The type parameter only narrows which entity the model accepts; since the animation hook ignores
 * its entity argument, the same model serves any entity type.
 */
public class Modelsusanoorib<T extends Entity> extends EntityModel<T> {
	/**
	 * Namespace "naruto", path "modelsusanoorib", layer "main": the layer from createBodyLayer has
	 * to be known under this key so the baked root handed to the constructor has the tree that
	 * constructor expects.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("naruto", "modelsusanoorib"), "main");
	/**
	 * Top-level parts are public and final, so other code may change their pose fields but can
	 * never swap the parts themselves; torso owns all three bar frames.
	 */
	public final ModelPart torso;
	/**
	 * Each frame is a child of torso, so it moves with torso and is drawn only through torso's
	 * render call, never on its own.
	 */
	public final ModelPart ribshead;
	public final ModelPart ribshead2;
	public final ModelPart ribshead3;
	public final ModelPart head;
	public final ModelPart right_arm;
	/**
	 * The item anchors carry no cubes; they only mark a point relative to their arm, for example
	 * -1, 7.75, -2 for the right one.
	 */
	public final ModelPart right_item;
	public final ModelPart left_arm;
	public final ModelPart left_item;
	public final ModelPart right_leg;
	public final ModelPart left_leg;

	/**
	 * Looks up each part by the exact string used in createBodyLayer, walking from root for
	 * top-level parts and from the parent field for nested ones, so torso must be read before the
	 * frames and each arm before its item.
	 */
	public Modelsusanoorib(ModelPart root) {
		this.torso = root.m_171324_("torso");
		this.ribshead = this.torso.m_171324_("ribshead");
		this.ribshead2 = this.torso.m_171324_("ribshead2");
		this.ribshead3 = this.torso.m_171324_("ribshead3");
		this.head = root.m_171324_("head");
		this.right_arm = root.m_171324_("right_arm");
		this.right_item = this.right_arm.m_171324_("right_item");
		this.left_arm = root.m_171324_("left_arm");
		this.left_item = this.left_arm.m_171324_("left_item");
		this.right_leg = root.m_171324_("right_leg");
		this.left_leg = root.m_171324_("left_leg");
	}

	/**
	 * Each part is added with a name, a cube list and a pose, and a part's cubes and pose are
	 * relative to its parent, so moving a frame's pose moves all of its cubes and rotated children
	 * together.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.m_171576_();
		// Torso has no cubes of its own and a zero pose, so it serves only as the shared parent of
		// the three frames.
		PartDefinition torso = partdefinition.m_171599_("torso", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// First and smallest frame: a 12-wide front bar from x -6 to 6, plus two 3-wide back
		// pieces at z -12.7515 that leave a 6-unit gap between x -3 and 3. The frame sits at y -7,
		// z 6; the next two sit 3 lower each, at -4 and -1.
		PartDefinition ribshead = torso.m_171599_("ribshead", CubeListBuilder.m_171558_().m_171514_(38, 9).m_171488_(-6.0F, -2.0F, 0.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 51).m_171488_(-6.0F, -2.0F, -12.7515F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(40, 51).m_171488_(3.0F, -2.0F, -12.7515F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -7.0F, 6.0F));

		// This pair and its later counterparts differ only in the sign of the x box origin and the
		// sign of the middle rotation value, so each is the mirror of the other across x = 0.
		PartDefinition cube_r1 = ribshead.m_171599_("cube_r1", CubeListBuilder.m_171558_().m_171514_(34, 54).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -11.8758F, -3.1416F, 0.4363F, 3.1416F));

		PartDefinition cube_r2 = ribshead.m_171599_("cube_r2", CubeListBuilder.m_171558_().m_171514_(28, 54).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, -1.0F, -11.8758F, -3.1416F, -0.4363F, 3.1416F));

		// Six 2 by 2 by 1 cubes stacked 4 apart, from y -2 up to -22, under one shared pose, so
		// the whole column turns as a unit; cube_r4 is its mirror with the x pivot and turn
		// negated.
		PartDefinition cube_r3 = ribshead.m_171599_("cube_r3", CubeListBuilder.m_171558_().m_171514_(48, 60).m_171488_(4.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 60).m_171488_(4.0F, -6.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(6, 60).m_171488_(4.0F, -10.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(54, 57).m_171488_(4.0F, -14.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 57).m_171488_(4.0F, -18.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 57).m_171488_(4.0F, -22.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-14.0152F, 29.0F, -2.442F, 0.0F, -0.4363F, 0.0F));

		PartDefinition cube_r4 = ribshead.m_171599_("cube_r4", CubeListBuilder.m_171558_().m_171514_(60, 39).m_171488_(-6.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(36, 60).m_171488_(-6.0F, -6.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 54).m_171488_(-6.0F, -10.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(58, 42).m_171488_(-6.0F, -14.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(24, 57).m_171488_(-6.0F, -18.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(6, 57).m_171488_(-6.0F, -22.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(14.0152F, 29.0F, -2.442F, 0.0F, 0.4363F, 0.0F));

		// Small corner pieces: this one sits at x 11.0152 and its mirror cube_r8 at -11.0152; the
		// same pieces in the second and third frames step outward by 1, to 12.0152 and 13.0152.
		PartDefinition cube_r5 = ribshead.m_171599_("cube_r5", CubeListBuilder.m_171558_().m_171514_(22, 54).m_171488_(-6.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(11.0152F, 0.0F, -2.442F, 0.0F, 0.4363F, 0.0F));

		// Side bars share one rotation and differ in pivot: 6.8126 here and -7.8126 for cube_r7,
		// then 7.8126 and -8.8126 in the second frame and 8.8126 and -9.8126 in the third. The
		// 1-unit step per frame matches the front bar growing by 2, from 12 to 14 to 16 wide.
		PartDefinition cube_r6 = ribshead.m_171599_("cube_r6", CubeListBuilder.m_171558_().m_171514_(38, 15).m_171488_(-6.0F, -2.0F, 0.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(6.8126F, 0.0F, -5.8452F, 0.0F, 1.5708F, 0.0F));

		PartDefinition cube_r7 = ribshead.m_171599_("cube_r7", CubeListBuilder.m_171558_().m_171514_(38, 12).m_171488_(4.0F, -2.0F, 0.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-7.8126F, 0.0F, 4.1548F, 0.0F, 1.5708F, 0.0F));

		PartDefinition cube_r8 = ribshead.m_171599_("cube_r8", CubeListBuilder.m_171558_().m_171514_(16, 54).m_171488_(4.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-11.0152F, 0.0F, -2.442F, 0.0F, -0.4363F, 0.0F));

		// At 32 units this is the longest cube in the model, against 12 to 18 for the other bars;
		// unlike the rest it is turned about the third axis, and it hangs at y 3.6 under the first
		// frame.
		PartDefinition cube_r9 = ribshead.m_171599_("cube_r9", CubeListBuilder.m_171558_().m_171514_(0, 0).m_171488_(-6.0F, -1.0F, -0.5F, 32.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(0.0F, 3.6F, 0.9F, 0.0F, 0.0F, 1.5708F));

		// Second frame, 14 wide from x -7 to 7, with back pieces at z -12.6905 leaving a gap from
		// x -4 to 4; its children repeat the first frame's layout one unit wider.
		PartDefinition ribshead2 = torso.m_171599_("ribshead2", CubeListBuilder.m_171558_().m_171514_(0, 24).m_171488_(-7.0F, -2.0F, 0.0F, 14.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 51).m_171488_(-7.0F, -2.0F, -12.6905F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(52, 39).m_171488_(4.0F, -2.0F, -12.6905F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -4.0F, 6.0F));

		// Pivots at x 1 and -1 here, against 0 for both in the first frame, pushing this mirrored
		// pair apart to follow the wider back pieces.
		PartDefinition cube_r10 = ribshead2.m_171599_("cube_r10", CubeListBuilder.m_171558_().m_171514_(56, 27).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(1.0F, -1.0F, -11.8147F, -3.1416F, 0.4363F, 3.1416F));

		PartDefinition cube_r11 = ribshead2.m_171599_("cube_r11", CubeListBuilder.m_171558_().m_171514_(52, 54).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-1.0F, -1.0F, -11.8147F, -3.1416F, -0.4363F, 3.1416F));

		PartDefinition cube_r12 = ribshead2.m_171599_("cube_r12", CubeListBuilder.m_171558_().m_171514_(46, 54).m_171488_(-6.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(12.0152F, 0.0F, -2.442F, 0.0F, 0.4363F, 0.0F));

		PartDefinition cube_r13 = ribshead2.m_171599_("cube_r13", CubeListBuilder.m_171558_().m_171514_(0, 39).m_171488_(-6.0F, -2.0F, 0.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(7.8126F, 0.0F, -5.8452F, 0.0F, 1.5708F, 0.0F));

		PartDefinition cube_r14 = ribshead2.m_171599_("cube_r14", CubeListBuilder.m_171558_().m_171514_(38, 18).m_171488_(4.0F, -2.0F, 0.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-8.8126F, 0.0F, 4.1548F, 0.0F, 1.5708F, 0.0F));

		PartDefinition cube_r15 = ribshead2.m_171599_("cube_r15", CubeListBuilder.m_171558_().m_171514_(40, 54).m_171488_(4.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-12.0152F, 0.0F, -2.442F, 0.0F, -0.4363F, 0.0F));

		// Third and largest frame: a 16-wide top bar, then six 18-wide bars at y 1, 5, 9, 13, 17
		// and 21, 4 apart. Each row has two 7-wide back pieces at z -13.6905, spanning x -9 to -2
		// and 2 to 9, so every row keeps a 4-unit gap around x = 0.
		PartDefinition ribshead3 = torso.m_171599_("ribshead3", CubeListBuilder.m_171558_().m_171514_(0, 21).m_171488_(-8.0F, -2.0F, 0.0F, 16.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 3).m_171488_(-9.0F, 1.0F, 0.0F, 18.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 54).m_171488_(-8.0F, -2.0F, -12.6905F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(26, 42).m_171488_(-9.0F, 1.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(8, 54).m_171488_(5.0F, -2.0F, -12.6905F, 3.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(42, 42).m_171488_(2.0F, 1.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 6).m_171488_(-9.0F, 5.0F, 0.0F, 18.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 45).m_171488_(-9.0F, 5.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 45).m_171488_(2.0F, 5.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 45).m_171488_(2.0F, 9.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 48).m_171488_(-9.0F, 9.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 9).m_171488_(-9.0F, 9.0F, 0.0F, 18.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 12).m_171488_(-9.0F, 13.0F, 0.0F, 18.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 48).m_171488_(-9.0F, 13.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(32, 48).m_171488_(2.0F, 13.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 45).m_171488_(2.0F, 17.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(48, 48).m_171488_(-9.0F, 17.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 15).m_171488_(-9.0F, 17.0F, 0.0F, 18.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 18).m_171488_(-9.0F, 21.0F, 0.0F, 18.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 51).m_171488_(-9.0F, 21.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(16, 51).m_171488_(2.0F, 21.0F, -13.6905F, 7.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171419_(0.0F, -1.0F, 6.0F));

		// The mirrored small cubes from cube_r16 to cube_r29 come in pairs at x -3 and 3, placed
		// at y 22, 18, 14, 10, 6 and 2, so a pair lines up with the back pieces at each 4-unit
		// row.
		PartDefinition cube_r16 = ribshead3.m_171599_("cube_r16", CubeListBuilder.m_171558_().m_171514_(54, 60).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 22.0F, -12.8147F, -3.1416F, -0.4363F, 3.1416F));

		// Six 13-wide side bars spaced 4 apart under one quarter-turned pose, so they run along z;
		// the pivot at y 23 plus the box offsets -2 to -22 places them near the frame's own rows,
		// and cube_r18 mirrors them on the other side.
		PartDefinition cube_r17 = ribshead3.m_171599_("cube_r17", CubeListBuilder.m_171558_().m_171514_(38, 6).m_171488_(4.0F, -2.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 36).m_171488_(4.0F, -6.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(34, 21).m_171488_(4.0F, -10.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 30).m_171488_(4.0F, -14.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(30, 24).m_171488_(4.0F, -18.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 27).m_171488_(4.0F, -22.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-10.8126F, 23.0F, 4.1548F, 0.0F, 1.5708F, 0.0F));

		PartDefinition cube_r18 = ribshead3.m_171599_("cube_r18", CubeListBuilder.m_171558_().m_171514_(38, 3).m_171488_(-6.0F, -2.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 36).m_171488_(-6.0F, -6.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 33).m_171488_(-6.0F, -10.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 33).m_171488_(-6.0F, -14.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(0, 30).m_171488_(-6.0F, -18.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.m_171514_(28, 27).m_171488_(-6.0F, -22.0F, 0.0F, 13.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(9.8126F, 23.0F, -5.8452F, 0.0F, 1.5708F, 0.0F));

		PartDefinition cube_r19 = ribshead3.m_171599_("cube_r19", CubeListBuilder.m_171558_().m_171514_(42, 60).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 22.0F, -12.8147F, -3.1416F, 0.4363F, 3.1416F));

		PartDefinition cube_r20 = ribshead3.m_171599_("cube_r20", CubeListBuilder.m_171558_().m_171514_(30, 60).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 18.0F, -12.8147F, -3.1416F, 0.4363F, 3.1416F));

		PartDefinition cube_r21 = ribshead3.m_171599_("cube_r21", CubeListBuilder.m_171558_().m_171514_(18, 60).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 18.0F, -12.8147F, -3.1416F, -0.4363F, 3.1416F));

		PartDefinition cube_r22 = ribshead3.m_171599_("cube_r22", CubeListBuilder.m_171558_().m_171514_(12, 60).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 14.0F, -12.8147F, -3.1416F, -0.4363F, 3.1416F));

		PartDefinition cube_r23 = ribshead3.m_171599_("cube_r23", CubeListBuilder.m_171558_().m_171514_(0, 60).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 14.0F, -12.8147F, -3.1416F, 0.4363F, 3.1416F));

		PartDefinition cube_r24 = ribshead3.m_171599_("cube_r24", CubeListBuilder.m_171558_().m_171514_(58, 24).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 10.0F, -12.8147F, -3.1416F, 0.4363F, 3.1416F));

		PartDefinition cube_r25 = ribshead3.m_171599_("cube_r25", CubeListBuilder.m_171558_().m_171514_(48, 57).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 10.0F, -12.8147F, -3.1416F, -0.4363F, 3.1416F));

		PartDefinition cube_r26 = ribshead3.m_171599_("cube_r26", CubeListBuilder.m_171558_().m_171514_(42, 57).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 6.0F, -12.8147F, -3.1416F, -0.4363F, 3.1416F));

		PartDefinition cube_r27 = ribshead3.m_171599_("cube_r27", CubeListBuilder.m_171558_().m_171514_(30, 57).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 6.0F, -12.8147F, -3.1416F, 0.4363F, 3.1416F));

		PartDefinition cube_r28 = ribshead3.m_171599_("cube_r28", CubeListBuilder.m_171558_().m_171514_(18, 57).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-3.0F, 2.0F, -12.8147F, -3.1416F, -0.4363F, 3.1416F));

		PartDefinition cube_r29 = ribshead3.m_171599_("cube_r29", CubeListBuilder.m_171558_().m_171514_(12, 57).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(3.0F, 2.0F, -12.8147F, -3.1416F, 0.4363F, 3.1416F));

		// Top-row pair at x 2 and -2, one unit wider than the second frame's 1 and -1, following
		// the same widening step.
		PartDefinition cube_r30 = ribshead3.m_171599_("cube_r30", CubeListBuilder.m_171558_().m_171514_(56, 51).m_171488_(-7.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(2.0F, -1.0F, -11.8147F, -3.1416F, 0.4363F, 3.1416F));

		PartDefinition cube_r31 = ribshead3.m_171599_("cube_r31", CubeListBuilder.m_171558_().m_171514_(56, 36).m_171488_(5.0677F, -1.0F, 2.3294F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-2.0F, -1.0F, -11.8147F, -3.1416F, -0.4363F, 3.1416F));

		PartDefinition cube_r32 = ribshead3.m_171599_("cube_r32", CubeListBuilder.m_171558_().m_171514_(56, 33).m_171488_(-6.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(13.0152F, 0.0F, -2.442F, 0.0F, 0.4363F, 0.0F));

		PartDefinition cube_r33 = ribshead3.m_171599_("cube_r33", CubeListBuilder.m_171558_().m_171514_(0, 42).m_171488_(-6.0F, -2.0F, 0.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(8.8126F, 0.0F, -5.8452F, 0.0F, 1.5708F, 0.0F));

		PartDefinition cube_r34 = ribshead3.m_171599_("cube_r34", CubeListBuilder.m_171558_().m_171514_(26, 39).m_171488_(4.0F, -2.0F, 0.0F, 12.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-9.8126F, 0.0F, 4.1548F, 0.0F, 1.5708F, 0.0F));

		PartDefinition cube_r35 = ribshead3.m_171599_("cube_r35", CubeListBuilder.m_171558_().m_171514_(56, 30).m_171488_(4.0F, -2.0F, 0.0F, 2.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.m_171423_(-13.0152F, 0.0F, -2.442F, 0.0F, -0.4363F, 0.0F));

		// Head, arms and legs are added with empty cube lists, so they show nothing here; they
		// exist only as named parts with a pose.
		PartDefinition head = partdefinition.m_171599_("head", CubeListBuilder.m_171558_(), PartPose.m_171419_(0.0F, 0.0F, 0.0F));

		// Arms sit at x -5 and 5, legs at -2 and 2, each mirrored across x = 0.
		PartDefinition right_arm = partdefinition.m_171599_("right_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(-5.0F, 2.0F, 0.0F));

		// Nested under right_arm, so this point follows any change to the arm's pose.
		PartDefinition right_item = right_arm.m_171599_("right_item", CubeListBuilder.m_171558_(), PartPose.m_171419_(-1.0F, 7.75F, -2.0F));

		PartDefinition left_arm = partdefinition.m_171599_("left_arm", CubeListBuilder.m_171558_(), PartPose.m_171419_(5.0F, 2.0F, 0.0F));

		PartDefinition left_item = left_arm.m_171599_("left_item", CubeListBuilder.m_171558_(), PartPose.m_171419_(1.0F, 7.75F, -2.0F));

		PartDefinition right_leg = partdefinition.m_171599_("right_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(-2.0F, 12.0F, 0.0F));

		PartDefinition left_leg = partdefinition.m_171599_("left_leg", CubeListBuilder.m_171558_(), PartPose.m_171419_(2.0F, 12.0F, 0.0F));
		// The 128 by 128 size sets the texture space that every texture offset above is laid out
		// in; each offset plus its cube's footprint has to stay inside it for the faces to sample
		// the intended area.
		return LayerDefinition.m_171565_(meshdefinition, 128, 128);
	}
	/**
	 * Left empty, so nothing here changes a part's pose from frame to frame; any movement must
	 * come from other code setting the public part fields.
	 */
	@Override
	public void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {

	}

	/**
	 * Only the six top-level parts are drawn; the frames and item anchors come along through their
	 * parents, so adding a direct call for them would draw them twice.
	 */
	@Override
	public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		// Torso's subtree holds all of the model's cubes, so this is the only call that puts
		// geometry on screen.
		torso.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		head.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		// Same light, overlay and colour values are passed to each part, so the tint applies to
		// the whole model uniformly.
		right_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_arm.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		right_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
		left_leg.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
