/*
 * Times a 28-tick warp overlay: start arms it, tick counts down only while ready and clears it
 * when disconnected, and frame turns elapsed time into blend weights.
 */
package net.mcreator.naruto.kamui;

public final class KamuiWarpAnimation {
	public record Frame(boolean visible, float wild, float straight, float scale, float rotation) {
	}

	public static final int DURATION = 28;
	private int remaining;

	public void start() {
		remaining = DURATION;
	}

	public void tick(boolean connected, boolean ready) {
		if (!connected)
			remaining = 0;
		else if (remaining > 0 && ready)
			remaining--;
	}

	public Frame frame(float partial) {
		if (remaining == 0)
			return new Frame(false, 0, 0, 1, 0);
		// With 14 ticks left and partial 0, time is 0.5, giving a wild weight of 0.53 and a
		// straight weight of 0.32.
		float time = Math.min(1, ((DURATION - remaining) + partial) / DURATION);
		float strength = Math.min(1, time * 7) * Math.min(1, (1 - time) * 5);
		float wild = 1 - Math.min(1, Math.max(0, (time - 0.35F) / 0.4F));
		return new Frame(true, strength * wild * 0.85F, strength * (1 - wild) * 0.85F, 1.15F - time * 0.35F, time * 2.4F);
	}
}
