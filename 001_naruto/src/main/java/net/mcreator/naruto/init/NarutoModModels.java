/*
 * Registers the baked-model layer definitions for ten custom models on the client's
 * layer-definition event, pairing each model class's LAYER_LOCATION with its createBodyLayer
 * factory. Forge keeps these and builds the layers when models are baked, so a renderer or armor
 * layer that looks up one of these locations finds its geometry. A location that is never
 * registered here fails at bake time.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.client.model.Modeldarkrobemodel;
import net.mcreator.naruto.client.model.Modeldragonhead;
import net.mcreator.naruto.client.model.Modelearthspear;
import net.mcreator.naruto.client.model.Modelfireball;
import net.mcreator.naruto.client.model.Modelfirebullet;
import net.mcreator.naruto.client.model.Modelheadband;
import net.mcreator.naruto.client.model.Modelmudwall;
import net.mcreator.naruto.client.model.Modelobitoorangemask;
import net.mcreator.naruto.client.model.Modelscrollsage;
import net.mcreator.naruto.client.model.Modelsusanoorib;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NarutoModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Order carries no meaning; a model class added later needs its own line here, keyed by
		// the same LAYER_LOCATION its renderer bakes.
		event.registerLayerDefinition(Modelmudwall.LAYER_LOCATION, Modelmudwall::createBodyLayer);
		event.registerLayerDefinition(Modelfireball.LAYER_LOCATION, Modelfireball::createBodyLayer);
		event.registerLayerDefinition(Modelearthspear.LAYER_LOCATION, Modelearthspear::createBodyLayer);
		event.registerLayerDefinition(Modelheadband.LAYER_LOCATION, Modelheadband::createBodyLayer);
		event.registerLayerDefinition(Modelsusanoorib.LAYER_LOCATION, Modelsusanoorib::createBodyLayer);
		event.registerLayerDefinition(Modelscrollsage.LAYER_LOCATION, Modelscrollsage::createBodyLayer);
		event.registerLayerDefinition(Modeldragonhead.LAYER_LOCATION, Modeldragonhead::createBodyLayer);
		event.registerLayerDefinition(Modelfirebullet.LAYER_LOCATION, Modelfirebullet::createBodyLayer);
		event.registerLayerDefinition(Modeldarkrobemodel.LAYER_LOCATION, Modeldarkrobemodel::createBodyLayer);
		event.registerLayerDefinition(Modelobitoorangemask.LAYER_LOCATION, Modelobitoorangemask::createBodyLayer);
	}
}
