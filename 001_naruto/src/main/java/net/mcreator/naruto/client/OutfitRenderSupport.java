/*
 * Gives each outfit piece a client item property that reports its wear stage as a fraction. It
 * also offers a slim-model check for entities.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.outfits.CharacterOutfits;
import net.mcreator.naruto.outfits.OutfitWear;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class OutfitRenderSupport {
	private OutfitRenderSupport() {}

	public static boolean isSlim(Entity entity) {
		// Any entity that is not an AbstractClientPlayer counts as not slim.
		return entity instanceof AbstractClientPlayer player && player.m_108564_().equals("slim");
	}

	@SubscribeEvent
	public static void setup(FMLClientSetupEvent event) {
		// enqueueWork defers registration to the main thread after parallel setup. The property
		// divides OutfitWear.stage of the damage and max damage by 7. So stage 7 yields 1.0, stage
		// 0 yields 0, and stage 3 yields about 0.43.
		event.enqueueWork(() -> CharacterOutfits.PIECES.forEach(item ->
				ItemProperties.register(item.get(), new ResourceLocation("naruto", "outfit_wear"),
						(stack, level, entity, seed) -> OutfitWear.stage(stack.m_41773_(), stack.m_41776_()) / 7F)));
	}
}
