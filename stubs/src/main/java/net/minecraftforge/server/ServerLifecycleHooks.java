// Stand-in for Forge 47: net.minecraftforge.server.ServerLifecycleHooks; the host sets the running server.
package net.minecraftforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	private static MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() {
		return currentServer;
	}

	/** Host: the running server, or null once it stopped. */
	public static void setCurrentServer(MinecraftServer server) {
		currentServer = server;
	}
}
