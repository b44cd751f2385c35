// Stand-in for Minecraft 1.20.1: net.minecraft.server.packs.resources.PreparableReloadListener, something reloaded with resources.
package net.minecraft.server.packs.resources;

public interface PreparableReloadListener {
}
