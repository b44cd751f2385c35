// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.entity.ZombieRenderer; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;

/**
 * Unlike Minecraft's, no zombie model or armor layer here.
 */
public class ZombieRenderer extends EntityRenderer<Zombie> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/zombie/zombie.png");

	public ZombieRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(Zombie entity) {
		return TEXTURE;
	}
}
