/*
 * Registers client sky and fog effects for the naruto:kamui dimension on the mod event bus. The
 * dimension gets no sky, a not-a-number cloud height and a fixed dark fog colour.
 */
package net.mcreator.naruto.client;

import net.minecraft.client.renderer.DimensionSpecialEffects;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterDimensionSpecialEffectsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class KamuiDimensionEffects extends DimensionSpecialEffects {
	public KamuiDimensionEffects() {
		super(Float.NaN, false, SkyType.NONE, false, true);
	}

	@Override
	public Vec3 m_5927_(Vec3 color, float brightness) { return new Vec3(0.008D, 0.012D, 0.020D); }

	@Override
	public boolean m_5781_(int x, int z) { return true; }

	@SubscribeEvent
	public static void register(RegisterDimensionSpecialEffectsEvent event) {
		event.register(new ResourceLocation("naruto", "kamui"), new KamuiDimensionEffects());
	}
}
