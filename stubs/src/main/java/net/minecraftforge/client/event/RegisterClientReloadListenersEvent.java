// Stand-in for Forge 47: net.minecraftforge.client.event.RegisterClientReloadListenersEvent, keeps the client reload listeners.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterClientReloadListenersEvent extends Event implements IModBusEvent {
	public static final List<PreparableReloadListener> LISTENERS = new ArrayList<>();

	/**
	 * Each new event empties the shared list; Forge's event clears nothing.
	 */
	public RegisterClientReloadListenersEvent() {
		LISTENERS.clear();
	}

	public void registerReloadListener(PreparableReloadListener listener) {
		LISTENERS.add(listener);
	}
}
