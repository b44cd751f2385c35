/*
 * Supplies empty pre-init and init hooks that ClientProxynaruto overrides; on its own it does
 * nothing.
 */
package net.mcreator.naruto;

import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;

public class CommonProxynaruto {

	public void preInit(FMLPreInitializationEvent event) {
	}

	public void init(FMLInitializationEvent event) {
	}
}
