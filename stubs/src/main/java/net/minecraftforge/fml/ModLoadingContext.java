// Stand-in for Forge 47: net.minecraftforge.fml.ModLoadingContext, registers config specs.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();
	private final List<ModConfig> configs = new ArrayList<>();

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	/** Kept in memory and loaded at once: the spec's values can be read from now on. */
	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		// Forge loads the file only later, not at registration.
		configs.add(new ModConfig(type, spec));
	}

	public List<ModConfig> getConfigs() {
		return configs;
	}
}
