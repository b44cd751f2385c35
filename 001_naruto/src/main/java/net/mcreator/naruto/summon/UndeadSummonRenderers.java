/*
 * Binds the two undead summon types to the stock skeleton and zombie renderers, and only on the
 * client.
 */
package net.mcreator.naruto.summon;

import net.minecraft.client.renderer.entity.SkeletonRenderer;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class UndeadSummonRenderers {
    @SubscribeEvent
    public static void register(EntityRenderersEvent.RegisterRenderers event) {
        // The RegistryObjects must already be filled when this event fires, because get() is
        // called here.
        event.registerEntityRenderer(UndeadSummonEntities.SKELETON.get(), SkeletonRenderer::new);
        event.registerEntityRenderer(UndeadSummonEntities.ZOMBIE.get(), ZombieRenderer::new);
    }
}
