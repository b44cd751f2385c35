/*
 * During client setup, pairs four NarutoModMenus menu types with the screen constructors that
 * display them, and declares a callback for pushing state into screens.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.client.gui.CloneTechniqueMenuScreen;
import net.mcreator.naruto.client.gui.NaturePageScreen;
import net.mcreator.naruto.client.gui.PlayerSkillPage1Screen;
import net.mcreator.naruto.client.gui.StatsheetScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NarutoModScreens {

	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers these registrations to the main thread, since setup handlers run off
		// it.
		event.enqueueWork(() -> {
			MenuScreens.m_96206_(NarutoModMenus.CLONE_TECHNIQUE_MENU.get(), CloneTechniqueMenuScreen::new);
			MenuScreens.m_96206_(NarutoModMenus.PLAYER_SKILL_PAGE_1.get(), PlayerSkillPage1Screen::new);
			MenuScreens.m_96206_(NarutoModMenus.STATSHEET.get(), StatsheetScreen::new);
			MenuScreens.m_96206_(NarutoModMenus.NATURE_PAGE.get(), NaturePageScreen::new);
		});
	}

	/**
	 * Lets a screen accept an update to one named element; elementState is untyped, so
	 * implementers cast it according to elementType.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
