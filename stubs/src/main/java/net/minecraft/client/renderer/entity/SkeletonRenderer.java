// Stand-in for Minecraft 1.20.1: net.minecraft.client.renderer.entity.SkeletonRenderer; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.AbstractSkeleton;

/**
 * Unlike Minecraft's, no humanoid model or armor layers here.
 */
public class SkeletonRenderer extends EntityRenderer<AbstractSkeleton> {
	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/skeleton/skeleton.png");

	public SkeletonRenderer(EntityRendererProvider.Context context) {
		super(context);
	}

	@Override
	public ResourceLocation m_5478_(AbstractSkeleton entity) {
		return TEXTURE;
	}
}
