// Stand-in for Forge 47: net.minecraftforge.fml.config.ModConfig, a registered config spec (kept in memory, loaded at once).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}

	private final Type type;
	private final ForgeConfigSpec spec;

	public ModConfig(Type type, ForgeConfigSpec spec) {
		this.type = type;
		this.spec = spec;
		// Forge's constructor does not load the spec.
		spec.load(this);
	}

	public Type getType() {
		return type;
	}

	public ForgeConfigSpec getSpec() {
		return spec;
	}
}
