// Stand-in for Minecraft 1.20.1: net.minecraft.client.model.geom.builders.CubeDeformation, a cube's growth.
package net.minecraft.client.model.geom.builders;

public class CubeDeformation {
	public static final CubeDeformation f_171458_ = new CubeDeformation(0.0F);
	/**
	 * The growth is dropped, unlike Minecraft, which keeps it for each axis.
	 */
	public CubeDeformation(float grow) {
	}
}
