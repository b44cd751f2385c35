// Stand-in for Forge 47: net.minecraftforge.event.RegisterGameTestsEvent (mod bus); keeps the test holder classes registered.
package net.minecraftforge.event;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterGameTestsEvent extends Event implements IModBusEvent {
	private final Set<Class<?>> holders = new LinkedHashSet<>();

	public void register(Class<?> testClass) {
		holders.add(testClass);
	}

	public Set<Class<?>> getHolders() {
		return holders;
	}
}
