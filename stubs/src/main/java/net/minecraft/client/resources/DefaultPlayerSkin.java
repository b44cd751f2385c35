// Stand-in for Minecraft 1.20.1: net.minecraft.client.resources.DefaultPlayerSkin, the default skin of a UUID.
package net.minecraft.client.resources;

import java.util.UUID;

import net.minecraft.resources.ResourceLocation;

public class DefaultPlayerSkin {
	public static ResourceLocation m_118627_(UUID uuid) {
		// Only Steve or Alex, unlike Minecraft's larger default set.
		return new ResourceLocation(getSkinModelName(uuid).equals("slim") ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
	}

	public static String getSkinModelName(UUID uuid) {
		return (uuid.hashCode() & 1) == 1 ? "slim" : "default";
	}
}
