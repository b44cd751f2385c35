// Stand-in for Minecraft 1.20.1: net.minecraft.client.player.AbstractClientPlayer, a player as the client sees it.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
	public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
		// Origin, yaw 0 here; Minecraft uses the level's shared spawn point.
		super(level, BlockPos.f_121853_, 0.0F, profile);
	}

	public ResourceLocation m_108560_() {
		return DefaultPlayerSkin.m_118627_(m_20148_());
	}

	public String m_108564_() {
		return DefaultPlayerSkin.getSkinModelName(m_20148_());
	}
}
