// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.saveddata.SavedData, data kept per level and saved to NBT.
package net.minecraft.world.level.saveddata;

import net.minecraft.nbt.CompoundTag;

public abstract class SavedData {
	private boolean dirty;

	/**
	 * Minecraft makes this abstract.
	 */
	public CompoundTag m_7176_(CompoundTag tag) {
		return tag;
	}

	public CompoundTag save(CompoundTag tag) {
		return m_7176_(tag);
	}

	public void m_77762_() {
		setDirty(true);
	}

	public void setDirty() {
		m_77762_();
	}

	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	public boolean isDirty() {
		return dirty;
	}
}
