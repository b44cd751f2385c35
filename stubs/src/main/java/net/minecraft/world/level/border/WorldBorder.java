// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.border.WorldBorder, the fixed vanilla border.
package net.minecraft.world.level.border;

import net.minecraft.core.BlockPos;

public class WorldBorder {
	/**
	 * Fixed default size; the real border can be resized or moved.
	 */
	private static final double MAX = 2.9999984E7;

	public boolean m_61937_(BlockPos pos) {
		return pos.getX() + 1 > -MAX && pos.getX() < MAX && pos.getZ() + 1 > -MAX && pos.getZ() < MAX;
	}

	public boolean isWithinBounds(BlockPos pos) {
		return m_61937_(pos);
	}
}
