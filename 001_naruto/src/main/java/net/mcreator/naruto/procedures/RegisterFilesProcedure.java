/*
 * When entity render layers are being added on the client mod bus, assigns six texture locations
 * in the naruto namespace to static fields of NarutoModVariables for rendering code to read. The
 * public no-argument execute makes the same assignments; the event itself is never inspected.
 */
package net.mcreator.naruto.procedures;

import javax.annotation.Nullable;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class RegisterFilesProcedure {
	@SubscribeEvent
	public static void afterModelRegistration(EntityRenderersEvent.AddLayers event) {
		execute(event);
	}

	public static void execute() {
		execute(null);
	}

	private static void execute(@Nullable Event event) {
		NarutoModVariables.susanootexture = new ResourceLocation("naruto", "textures/entities/susanoorib.png");
		NarutoModVariables.sharingantexture = new ResourceLocation("naruto", "textures/entities/1tomoe.png");
		NarutoModVariables.byakugantexture = new ResourceLocation("naruto", "textures/entities/byakugan.png");
		NarutoModVariables.ketsuryugantexture = new ResourceLocation("naruto", "textures/entities/ketsuryugan.png");
		NarutoModVariables.rinnegantexture = new ResourceLocation("naruto", "textures/entities/rinnegan_full.png");
		// RenderByakugouProcedure overwrites this field on each render with the sealed or unsealed
		// texture, depending on the player's seal value.
		NarutoModVariables.byakugoutexture = new ResourceLocation("naruto", "textures/entities/byakugousealed.png");
	}
}
