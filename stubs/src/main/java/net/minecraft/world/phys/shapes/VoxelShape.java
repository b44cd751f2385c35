// Stand-in for Minecraft 1.20.1: net.minecraft.world.phys.shapes.VoxelShape, a block's collision shape (a full cube or nothing).
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public final class VoxelShape {
	private final AABB box;

	VoxelShape(AABB box) {
		this.box = box;
	}

	public boolean m_83281_() {
		return box == null;
	}

	public boolean isEmpty() {
		return m_83281_();
	}

	public AABB bounds() {
		if (box == null)
			throw new UnsupportedOperationException("No bounds for empty shape.");
		return box;
	}
}
