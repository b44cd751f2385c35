// Stand-in for Forge 47: net.minecraftforge.client.event.RegisterGuiOverlaysEvent, keeps the HUD overlays in order.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
	public static final List<NamedGuiOverlay> OVERLAYS = new ArrayList<>();
	private final String namespace;

	public RegisterGuiOverlaysEvent(String namespace) {
		this.namespace = namespace;
		OVERLAYS.clear();
		// Forge's own vanilla layers come first; the hotbar draws nothing here but its Post event fires
		OVERLAYS.add(new NamedGuiOverlay(new ResourceLocation("minecraft", "hotbar"), (gui, graphics, partialTick, width, height) -> {
		}));
	}

	public void registerAboveAll(String id, IGuiOverlay overlay) {
		ResourceLocation key = new ResourceLocation(namespace, id);
		// A repeated id throws IllegalStateException here, while Forge throws
		// IllegalArgumentException.
		for (NamedGuiOverlay o : OVERLAYS)
			if (o.id().equals(key))
				throw new IllegalStateException("Overlay already registered: " + key);
		OVERLAYS.add(new NamedGuiOverlay(key, overlay));
	}
}
