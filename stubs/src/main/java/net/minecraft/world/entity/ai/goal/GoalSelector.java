// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.goal.GoalSelector, keeps the goals a mob was given (no AI runs).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
	private final List<Entry> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
	}

	public void addGoal(int priority, Goal goal) {
		m_25352_(priority, goal);
	}

	public void m_262460_(Predicate<Goal> filter) {
		goals.removeIf(e -> filter.test(e.goal()));
	}

	public void removeGoal(Goal goal) {
		goals.removeIf(e -> e.goal() == goal);
	}

	public List<Entry> getAvailableGoals() {
		return goals;
	}

	public record Entry(int priority, Goal goal) {
	}
}
