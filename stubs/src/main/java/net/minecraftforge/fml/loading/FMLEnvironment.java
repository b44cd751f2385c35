// Stand-in for Forge 47: net.minecraftforge.fml.loading.FMLEnvironment; this single JVM holds client and server, so the physical side is the client.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static Dist dist = Dist.CLIENT;
}
