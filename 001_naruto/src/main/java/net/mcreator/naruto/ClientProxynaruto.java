/*
 * Client-side proxy that overrides the common hooks; only pre-initialization does work,
 * registering the naruto domain with the OBJ model loader.
 */
package net.mcreator.naruto;

import net.minecraftforge.client.model.obj.OBJLoader;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class ClientProxynaruto extends CommonProxynaruto {
	@Override
	public void init(FMLInitializationEvent event) {
	}

	@Override
	public void preInit(FMLPreInitializationEvent event) {
		OBJLoader.INSTANCE.addDomain("naruto");
	}
}
