// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.material.MapColor, only what the naruto mod uses.
package net.minecraft.world.level.material;

public class MapColor {
	public static final MapColor NONE = new MapColor(0, 0);
	public static final MapColor f_283927_ = new MapColor(15, 0xD87F33);
	public final int id;
	public final int col;

	private MapColor(int id, int col) {
		this.id = id;
		this.col = col;
	}
}
