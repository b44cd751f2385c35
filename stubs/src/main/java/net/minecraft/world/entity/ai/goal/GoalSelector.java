// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.GoalSelector, runs a mob's goals each server tick by priority and flags.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();
	private final Map<Goal.Flag, Entry> holders = new EnumMap<>(Goal.Flag.class);

	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
	}

	public void addGoal(int priority, Goal goal) {
		m_25352_(priority, goal);
	}

	/** Removes the matching goals, stopping those that run. */
	public void m_262460_(Predicate<Goal> filter) {
		for (Entry e : List.copyOf(goals))
			if (filter.test(e.goal)) {
				e.stop();
				goals.remove(e);
			}
	}

	/**
	 * One server tick: running goals that can no longer continue stop; then, by priority (a lower
	 * number first), each idle goal whose flags are free or held by goals of a higher number is
	 * asked whether it can be used, and if so those holders stop and it starts, taking the flags;
	 * then every running goal ticks.
	 */
	public void tick() {
		for (Entry e : List.copyOf(goals))
			if (e.running && !e.goal.m_8045_())
				e.stop();
		List<Entry> byPriority = new ArrayList<>(goals);
		byPriority.sort(Comparator.comparingInt(e -> e.priority));
		for (Entry e : byPriority) {
			if (e.running || !e.goal.getFlags().stream().allMatch(flag -> canTake(e, flag)) || !e.goal.m_8036_())
				continue;
			for (Goal.Flag flag : e.goal.getFlags()) {
				Entry holder = holders.put(flag, e);
				if (holder != null)
					holder.stop();
			}
			e.running = true;
			e.goal.m_8056_();
		}
		for (Entry e : List.copyOf(goals))
			if (e.running)
				e.goal.m_8037_();
	}

	private boolean canTake(Entry e, Goal.Flag flag) {
		Entry holder = holders.get(flag);
		// Any running holder with a higher number yields here; Minecraft also requires it to be
		// interruptable.
		return holder == null || !holder.running || holder.priority > e.priority;
	}

	private static final class Entry {
		private final int priority;
		private final Goal goal;
		private boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}

		private void stop() {
			if (running) {
				running = false;
				goal.m_8041_();
			}
		}
	}
}
