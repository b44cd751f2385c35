// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.player.Abilities, only what the naruto mod uses.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean f_35934_;
	public boolean f_35935_;
	public boolean f_35936_;
	public boolean f_35937_;
	/** Mojang name of f_35937_ (the mod reads both); Player.onUpdateAbilities() and each player tick copy f_35937_ here. */
	public boolean instabuild;

	public void sync() {
		instabuild = f_35937_;
	}
}
