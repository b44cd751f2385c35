/*
 * Binds a renderer factory to each of six entity types from NarutoModEntities when the client's
 * renderer registration event fires. The subscriber is limited to the client dist, so none of the
 * renderer classes load on a dedicated server.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.client.renderer.EarthDragonProjectileRenderer;
import net.mcreator.naruto.client.renderer.EarthspearprojectileRenderer;
import net.mcreator.naruto.client.renderer.FireballProjectileRenderer;
import net.mcreator.naruto.client.renderer.FirebulletProjectileRenderer;
import net.mcreator.naruto.client.renderer.MudwallEntityRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NarutoModEntityRenderers {
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(NarutoModEntities.FIREBALL_PROJECTILE.get(), FireballProjectileRenderer::new);
		event.registerEntityRenderer(NarutoModEntities.MUDWALL_ENTITY.get(), MudwallEntityRenderer::new);
		event.registerEntityRenderer(NarutoModEntities.FIREBULLET_PROJECTILE.get(), FirebulletProjectileRenderer::new);
		event.registerEntityRenderer(NarutoModEntities.EARTHSPEARPROJECTILE.get(), EarthspearprojectileRenderer::new);
		event.registerEntityRenderer(NarutoModEntities.EARTH_DRAGON_PROJECTILE.get(), EarthDragonProjectileRenderer::new);
		// Uses the vanilla ThrownItemRenderer instead of a custom renderer, so this entity is
		// drawn as a flat item sprite rather than a model.
		event.registerEntityRenderer(NarutoModEntities.BLACK_RECEIVER_PROJECTILE.get(), ThrownItemRenderer::new);
	}
}
