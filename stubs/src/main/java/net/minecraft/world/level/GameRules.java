// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.GameRules, only what the naruto mod uses.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	public static final Key<BooleanValue> RULE_DOMOBSPAWNING = new Key<>("doMobSpawning", true);
	public static final Key<BooleanValue> RULE_NATURALREGENERATION = new Key<>("naturalRegeneration", true);
	private final Map<Key<BooleanValue>, BooleanValue> values = new HashMap<>();

	public BooleanValue getRule(Key<BooleanValue> key) {
		return values.computeIfAbsent(key, k -> new BooleanValue(k.defaultValue));
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public static final class Key<T> {
		private final String id;
		private final boolean defaultValue;

		private Key(String id, boolean defaultValue) {
			this.id = id;
			this.defaultValue = defaultValue;
		}

		public String getId() {
			return id;
		}
	}

	public static class BooleanValue {
		private boolean value;

		BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean get() {
			return value;
		}

		/**
		 * Takes no server here and fires no change callback, unlike vanilla's set(boolean,
		 * MinecraftServer).
		 */
		public void set(boolean value) {
			this.value = value;
		}
	}
}
