/*
 * A ShinobiPanelScreen that passes its data with true and "Squad" to the shared constructor.
 */
package net.mcreator.naruto.client;

import net.minecraft.nbt.CompoundTag;

public final class SquadCardScreen extends ShinobiPanelScreen {
	public SquadCardScreen(CompoundTag data) {
		super(data, true, "Squad");
	}
}
