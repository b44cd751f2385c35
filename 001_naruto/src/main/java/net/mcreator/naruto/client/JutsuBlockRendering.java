/*
 * Sets up client rendering for jutsu blocks on the mod bus. At client setup it assigns render
 * layers to the Amaterasu, leaves, water shell and both water blocks, and it registers a tint for
 * the leaves block.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.jutsu.terrain.JutsuBlocks;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.FoliageColor;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class JutsuBlockRendering {
	@SubscribeEvent public static void setup(FMLClientSetupEvent event) {
		// enqueueWork runs the layer assignments on the main thread after setup, because setup
		// events may run in parallel.
		event.enqueueWork(() -> {
			ItemBlockRenderTypes.setRenderLayer(JutsuBlocks.AMATERASU.get(), RenderType.m_110463_());
			ItemBlockRenderTypes.setRenderLayer(JutsuBlocks.SOLIDS.get("leaves").get(), RenderType.m_110463_());
			ItemBlockRenderTypes.setRenderLayer(JutsuBlocks.SOLIDS.get("water_shell").get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(JutsuBlocks.WATER.get(), RenderType.m_110466_());
			ItemBlockRenderTypes.setRenderLayer(JutsuBlocks.FLOWING_WATER.get(), RenderType.m_110466_());
		});
	}

	@SubscribeEvent public static void colors(RegisterColorHandlersEvent.Block event) {
		// With a world and position the leaves take the biome colour at that spot; without either,
		// they fall back to a fixed FoliageColor value.
		event.register((state, world, pos, tint) -> world != null && pos != null ? BiomeColors.m_108804_(world, pos) : FoliageColor.m_46113_(), JutsuBlocks.SOLIDS.get("leaves").get());
	}

	private JutsuBlockRendering() {}
}
