// Stand-in for Forge 47: net.minecraftforge.client.event.ClientPlayerNetworkEvent, the local player's login, logout and respawn.
package net.minecraftforge.client.event;

import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.eventbus.api.Event;

public abstract class ClientPlayerNetworkEvent extends Event {
	private final LocalPlayer player;

	/**
	 * Only the player is kept; Forge's event also carries the multiplayer game mode and the
	 * connection.
	 */
	protected ClientPlayerNetworkEvent(LocalPlayer player) {
		this.player = player;
	}

	public LocalPlayer getPlayer() {
		return player;
	}

	public static class LoggingIn extends ClientPlayerNetworkEvent {
		public LoggingIn(LocalPlayer player) {
			super(player);
		}
	}

	public static class LoggingOut extends ClientPlayerNetworkEvent {
		public LoggingOut(LocalPlayer player) {
			super(player);
		}
	}

	public static class Clone extends ClientPlayerNetworkEvent {
		private final LocalPlayer oldPlayer;

		public Clone(LocalPlayer oldPlayer, LocalPlayer newPlayer) {
			super(newPlayer);
			this.oldPlayer = oldPlayer;
		}

		public LocalPlayer getOldPlayer() {
			return oldPlayer;
		}

		public LocalPlayer getNewPlayer() {
			return getPlayer();
		}
	}
}
