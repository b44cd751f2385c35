// Stand-in for Minecraft 1.20.1: net.minecraft.server.packs.resources.ReloadableResourceManager, resources read from the classpath under assets/.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

public class ReloadableResourceManager implements ResourceManager {
	public InputStream m_215595_(ResourceLocation location) throws IOException {
		// Always under assets/; Minecraft's server-data managers read data/ instead.
		String path = "assets/" + location.getNamespace() + "/" + location.getPath();
		InputStream in = ReloadableResourceManager.class.getClassLoader().getResourceAsStream(path);
		if (in == null)
			throw new FileNotFoundException(location.toString());
		return in;
	}
}
