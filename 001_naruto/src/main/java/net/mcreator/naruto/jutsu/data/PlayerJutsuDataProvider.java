/*
 * Exposes one PlayerJutsuData under the CAPABILITY key through a LazyOptional and passes NBT
 * saving and loading straight to that object; invalidate switches the optional off.
 */
package net.mcreator.naruto.jutsu.data;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;

/**
 * Holds one PlayerJutsuData per player and saves it with the player.
 */
public class PlayerJutsuDataProvider implements ICapabilitySerializable<CompoundTag> {
	/**
	 * The capability is looked up from the token's type argument once, when this class is
	 * initialised, and compared by identity in getCapability.
	 */
	public static final Capability<PlayerJutsuData> CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerJutsuData>() {
	});

	private final PlayerJutsuData data = new PlayerJutsuData();
	/**
	 * Wraps the final data field, so every lookup resolves to the same object that serializeNBT
	 * writes and deserializeNBT fills.
	 */
	private final LazyOptional<PlayerJutsuData> instance = LazyOptional.of(() -> data);

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		// Any other capability gets an empty optional; side is never consulted, so every side sees
		// the same data.
		return cap == CAPABILITY ? instance.cast() : LazyOptional.empty();
	}

	@Override
	public CompoundTag serializeNBT() {
		return data.serializeNBT();
	}

	@Override
	public void deserializeNBT(CompoundTag nbt) {
		data.deserializeNBT(nbt);
	}

	/**
	 * After this call, optionals already handed out stop resolving, so holders of the old instance
	 * no longer reach the data.
	 */
	public void invalidate() {
		instance.invalidate();
	}
}
