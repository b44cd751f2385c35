// Stand-in for Forge 47: net.minecraftforge.fml.event.IModBusEvent, marks events fired on the mod bus.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
