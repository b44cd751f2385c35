/*
 * Builds a ShinobiPanelScreen for a payload and tab, always passing false.
 */
package net.mcreator.naruto.client;

import net.minecraft.nbt.CompoundTag;

public final class MissionBoardScreen extends ShinobiPanelScreen {
	public MissionBoardScreen(CompoundTag payload, String tab) { super(payload, false, tab); }
}
