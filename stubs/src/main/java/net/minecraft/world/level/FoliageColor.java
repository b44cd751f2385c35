// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.FoliageColor, only what the naruto mod uses.
package net.minecraft.world.level;

public class FoliageColor {
	public static int m_46113_() {
		return 0x48B518;
	}
}
