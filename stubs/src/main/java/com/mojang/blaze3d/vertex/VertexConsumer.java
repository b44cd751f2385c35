// Stand-in for Minecraft 1.20.1: com.mojang.blaze3d.vertex.VertexConsumer; every call is accepted and nothing is drawn.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface VertexConsumer {
	default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
		return this;
	}

	default VertexConsumer m_85950_(float r, float g, float b, float a) {
		return this;
	}

	default VertexConsumer m_7421_(float u, float v) {
		return this;
	}

	default VertexConsumer m_86008_(int overlay) {
		return this;
	}

	default VertexConsumer m_85969_(int light) {
		return this;
	}

	default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
		return this;
	}

	/**
	 * Accepts a vertex with elements left unset, whereas the library's buffer builder throws on
	 * that.
	 */
	default void m_5752_() {
	}
}
