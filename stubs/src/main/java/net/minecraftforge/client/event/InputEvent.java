// Stand-in for Forge 47: net.minecraftforge.client.event.InputEvent, only what the naruto mod uses.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.world.InteractionHand;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class InputEvent extends Event {
	@Cancelable
	public static class InteractionKeyMappingTriggered extends InputEvent {
		private boolean swingHand = true;

		/**
		 * Drops all three arguments; Forge's event keeps them and exposes each.
		 */
		public InteractionKeyMappingTriggered(int button, KeyMapping keyMapping, InteractionHand hand) {
		}

		public void setSwingHand(boolean swing) {
			swingHand = swing;
		}

		public boolean shouldSwingHand() {
			return swingHand;
		}
	}
}
