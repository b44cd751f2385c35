// Stand-in for Minecraft 1.20.1: net.minecraft.world.item.ItemCooldowns, per-player item cooldowns counted in ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, Integer> endTicks = new HashMap<>();
	private int tickCount;

	public boolean m_41519_(Item item) {
		Integer end = endTicks.get(item);
		return end != null && end > tickCount;
	}

	public boolean isOnCooldown(Item item) {
		return m_41519_(item);
	}

	public void m_41524_(Item item, int ticks) {
		// Tells no one, while Minecraft's server-side cooldowns are also sent to the client.
		endTicks.put(item, tickCount + ticks);
	}

	public void addCooldown(Item item, int ticks) {
		m_41524_(item, ticks);
	}

	public void tick() {
		tickCount++;
		endTicks.values().removeIf(end -> end <= tickCount);
	}
}
