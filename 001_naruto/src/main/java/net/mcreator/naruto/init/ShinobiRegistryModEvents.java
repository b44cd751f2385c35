/*
 * At common setup, bootstraps the dojutsu registry and then the summon registry, inside a single
 * task queued by enqueueWork.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.dojutsu.DojutsuRegistry;
import net.mcreator.naruto.summon.SummonRegistry;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Bootstraps the dojutsu and summon registries during common setup.
 */
@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ShinobiRegistryModEvents {

    private ShinobiRegistryModEvents() {
    }

    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers the lambda so it runs as one task after the setup handler returns,
        // not inside it.
        event.enqueueWork(() -> {
            // The dojutsu registry is bootstrapped before the summon registry, within the same
            // queued task.
            DojutsuRegistry.bootstrap();
            SummonRegistry.bootstrap();
        });
    }
}
