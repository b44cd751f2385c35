/*
 * Renders the mud wall entity through the standard mob renderer, using the Modelmudwall model and
 * one fixed texture.
 */
package net.mcreator.naruto.client.renderer;

import net.mcreator.naruto.client.model.Modelmudwall;
import net.mcreator.naruto.entity.MudwallEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class MudwallEntityRenderer extends MobRenderer<MudwallEntity, Modelmudwall<MudwallEntity>> {
	private static final ResourceLocation texture = new ResourceLocation("naruto:textures/entities/mudwall.png");

	public MudwallEntityRenderer(EntityRendererProvider.Context context) {
		// The 0.5 is the radius of the shadow drawn under the wall.
		super(context, new Modelmudwall<>(context.m_174023_(Modelmudwall.LAYER_LOCATION)), 0.5F);
	}

	@Override
	public ResourceLocation m_5478_(MudwallEntity entity) {
		return texture;
	}
}
