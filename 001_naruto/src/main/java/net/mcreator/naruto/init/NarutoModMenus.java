/*
 * Registers the mod's four menu types in a deferred register under the "naruto" namespace. Each
 * entry is built through Forge's IForgeMenuType.create, whose factory also receives the extra
 * buffer sent when the menu is opened, and each passes its menu class's constructor as that
 * factory.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.world.inventory.CloneTechniqueMenuMenu;
import net.mcreator.naruto.world.inventory.NaturePageMenu;
import net.mcreator.naruto.world.inventory.PlayerSkillPage1Menu;
import net.mcreator.naruto.world.inventory.StatsheetMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NarutoModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "naruto");
	/**
	 * The supplier runs only when the registry fires, so the menu type is created lazily under
	 * "naruto:clone_technique_menu".
	 */
	public static final RegistryObject<MenuType<CloneTechniqueMenuMenu>> CLONE_TECHNIQUE_MENU = REGISTRY.register("clone_technique_menu", () -> IForgeMenuType.create(CloneTechniqueMenuMenu::new));
	public static final RegistryObject<MenuType<PlayerSkillPage1Menu>> PLAYER_SKILL_PAGE_1 = REGISTRY.register("player_skill_page_1", () -> IForgeMenuType.create(PlayerSkillPage1Menu::new));
	public static final RegistryObject<MenuType<StatsheetMenu>> STATSHEET = REGISTRY.register("statsheet", () -> IForgeMenuType.create(StatsheetMenu::new));
	public static final RegistryObject<MenuType<NaturePageMenu>> NATURE_PAGE = REGISTRY.register("nature_page", () -> IForgeMenuType.create(NaturePageMenu::new));
}
