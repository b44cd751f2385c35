// Stand-in for Forge 47: net.minecraftforge.common.ForgeConfigSpec, an in-memory config; values can be read once the spec is registered.
package net.minecraftforge.common;

import java.util.function.Predicate;

import net.minecraftforge.fml.config.ModConfig;

public class ForgeConfigSpec {
	private ModConfig config;

	private ForgeConfigSpec() {
	}

	public void load(ModConfig config) {
		this.config = config;
	}

	public boolean isLoaded() {
		return config != null;
	}

	/** Nothing is written to disk; the values stay in memory. */
	public void save() {
		if (!isLoaded())
			throw new IllegalStateException("Cannot save config value without assigned Config object present");
	}

	public static class Builder {
		private final ForgeConfigSpec spec = new ForgeConfigSpec();
		private String comment = "";

		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		private <V extends ConfigValue<?>> V add(V value) {
			comment = "";
			return value;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(new BooleanValue(spec, name, comment, defaultValue));
		}

		public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
			return add(new DoubleValue(spec, name, comment, defaultValue, min, max));
		}

		public ForgeConfigSpec build() {
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private final ForgeConfigSpec spec;
		private final String name;
		private final String comment;
		private final T defaultValue;
		private final Predicate<Object> validator;
		private T value;

		ConfigValue(ForgeConfigSpec spec, String name, String comment, T defaultValue, Predicate<Object> validator) {
			this.spec = spec;
			this.name = name;
			this.comment = comment;
			this.defaultValue = defaultValue;
			this.validator = validator;
			this.value = defaultValue;
		}

		public String getName() {
			return name;
		}

		public String getComment() {
			return comment;
		}

		public T get() {
			if (!spec.isLoaded())
				throw new IllegalStateException("Cannot get config value before config is loaded: " + name);
			return value;
		}

		public void set(T newValue) {
			if (!spec.isLoaded())
				throw new IllegalStateException("Cannot set config value before config is loaded: " + name);
			// A value failing the check becomes the default here, unlike Forge, whose set stores
			// the given value without checking it.
			value = validator.test(newValue) ? newValue : defaultValue;
		}

		public void save() {
			spec.save();
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(ForgeConfigSpec spec, String name, String comment, boolean defaultValue) {
			super(spec, name, comment, defaultValue, v -> v instanceof Boolean);
		}
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(ForgeConfigSpec spec, String name, String comment, double defaultValue, double min, double max) {
			super(spec, name, comment, defaultValue, v -> v instanceof Double d && d >= min && d <= max);
		}
	}
}
