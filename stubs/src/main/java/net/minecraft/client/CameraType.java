// Stand-in for Minecraft 1.20.1: net.minecraft.client.CameraType, only what the naruto mod uses.
package net.minecraft.client;

public enum CameraType {
	/**
	 * Lacks THIRD_PERSON_BACK, which Minecraft has.
	 */
	FIRST_PERSON, THIRD_PERSON_FRONT
}
