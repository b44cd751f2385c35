// Stand-in for Minecraft 1.20.1: net.minecraft.client.model.geom.ModelPart, a named tree of posed parts (nothing is drawn).
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
	public float f_104200_, f_104201_, f_104202_;
	public float f_104203_, f_104204_, f_104205_;
	public float f_233553_ = 1.0F, f_233554_ = 1.0F, f_233555_ = 1.0F;
	public boolean f_104207_ = true;
	private final Map<String, ModelPart> children;

	/**
	 * Cubes are dropped here; Minecraft keeps them to draw.
	 */
	public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
		this.children = children;
	}

	public ModelPart m_171324_(String name) {
		ModelPart part = children.get(name);
		if (part == null)
			throw new NoSuchElementException("Can't find part " + name);
		return part;
	}

	public void loadPose(PartPose pose) {
		f_104200_ = pose.x;
		f_104201_ = pose.y;
		f_104202_ = pose.z;
		f_104203_ = pose.xRot;
		f_104204_ = pose.yRot;
		f_104205_ = pose.zRot;
	}

	public void copyFrom(ModelPart other) {
		f_233553_ = other.f_233553_;
		f_233554_ = other.f_233554_;
		f_233555_ = other.f_233555_;
		f_104203_ = other.f_104203_;
		f_104204_ = other.f_104204_;
		f_104205_ = other.f_104205_;
		f_104200_ = other.f_104200_;
		f_104201_ = other.f_104201_;
		f_104202_ = other.f_104202_;
	}

	public void m_104299_(PoseStack pose) {
		pose.m_252880_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
		if (f_104203_ != 0 || f_104204_ != 0 || f_104205_ != 0)
			pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
		if (f_233553_ != 1 || f_233554_ != 1 || f_233555_ != 1)
			pose.m_85841_(f_233553_, f_233554_, f_233555_);
	}

	public void m_253072_(Vector3f offset) {
		f_233553_ += offset.x();
		f_233554_ += offset.y();
		f_233555_ += offset.z();
	}

	/**
	 * Empty: Minecraft draws the part's cubes and children when f_104207_ is true, so here nothing
	 * is drawn.
	 */
	public void m_104306_(PoseStack pose, VertexConsumer consumer, int light, int overlay, float r, float g, float b, float a) {
	}

	public static class Cube {
	}
}
