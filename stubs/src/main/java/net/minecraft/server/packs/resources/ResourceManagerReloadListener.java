// Stand-in for Minecraft 1.20.1: net.minecraft.server.packs.resources.ResourceManagerReloadListener, a listener told when resources reload.
package net.minecraft.server.packs.resources;

public interface ResourceManagerReloadListener extends PreparableReloadListener {
	void m_6213_(ResourceManager manager);
}
