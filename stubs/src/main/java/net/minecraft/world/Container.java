// Stand-in for Minecraft 1.20.1: net.minecraft.world.Container, something holding item stacks (only named by the naruto mod).
package net.minecraft.world;

/**
 * Declares no methods here, unlike Minecraft's Container.
 */
public interface Container {
}
