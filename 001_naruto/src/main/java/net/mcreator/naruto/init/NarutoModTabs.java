/*
 * Sets up the mod's six creative-mode tabs and adds some of its items to four vanilla tabs. Each
 * tab is a deferred entry built through CreativeModeTab.builder() with a title key, an icon
 * supplier, a content lambda and a search bar. From the second tab on, withTabsBefore names the
 * previous tab, so the order is ITEMS_TAB, NINJA_TOOLS, SCROLLS, DOJUTSU_TAB, CLANS,
 * NATURE_RELEASES. Separately, buildTabContentsVanilla handles tab-building events and adds items
 * only when the event's key matches one of four vanilla tab keys. Every item is read through
 * NarutoModItems inside lambdas, so item lookup waits until the tabs are built.
 */
package net.mcreator.naruto.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NarutoModTabs {
	/**
	 * Deferred register for creative tabs under the "naruto" namespace. None of the suppliers
	 * below runs until the register itself fires, so the tabs exist only after that point.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "naruto");
	/**
	 * First tab in the chain, with no withTabsBefore. The icon is a supplier, so the RYO stack is
	 * only made when the icon is needed. The content lambda runs each time the tab's contents are
	 * built, and items are handed to tabData in the written order, so moving a line here moves
	 * that item in the tab.
	 */
	public static final RegistryObject<CreativeModeTab> ITEMS_TAB = REGISTRY.register("items_tab", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.naruto.items_tab")).m_257737_(() -> new ItemStack(NarutoModItems.RYO.get())).m_257501_((parameters, tabData) -> {
		// The .get() calls sit inside the lambda so they run after items are registered. A
		// RegistryObject has no value before registration, so reading one while this class is
		// loading would fail.
		tabData.m_246326_(NarutoModItems.RYO.get());
		tabData.m_246326_(NarutoModItems.SAGE_WORM.get());
		tabData.m_246326_(NarutoModItems.CHAKRA_PILLS.get());
		tabData.m_246326_(NarutoModItems.EDIBLE_CHAKRA.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_5.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_10.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_25.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_50.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_100.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_500.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_1000.get());
		tabData.m_246326_(NarutoModItems.REROLL_ITEM.get());
		tabData.m_246326_(NarutoModItems.LEARN_ALL_JUTSU.get());
		tabData.m_246326_(NarutoModItems.GET_ALL_RELEASES_MAXED.get());
		tabData.m_246326_(NarutoModItems.RAMEN.get());
		tabData.m_246326_(NarutoModItems.BYAKUGOU_SEAL.get());
		tabData.m_246326_(NarutoModItems.BYAKUGOU_TRIGGER.get());
		// The three largest EXP_ADD entries come after BYAKUGOU_TRIGGER rather than with the other
		// EXP_ADD items, so they show at the end of the tab.
		tabData.m_246326_(NarutoModItems.EXP_ADD_10000.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_100000.get());
		tabData.m_246326_(NarutoModItems.EXP_ADD_1000000.get());
	}).withSearchBar().m_257652_());
	/**
	 * withTabsBefore(ITEMS_TAB.getId()) places this tab after ITEMS_TAB. getId is read from the
	 * RegistryObject, not from a built tab, so it can be used inside this supplier.
	 */
	public static final RegistryObject<CreativeModeTab> NINJA_TOOLS = REGISTRY.register("ninja_tools",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.naruto.ninja_tools")).m_257737_(() -> new ItemStack(NarutoModItems.KUNAI.get())).m_257501_((parameters, tabData) -> {
				// Most entries here, from SHINOBI_BLADE to IRON_CLAW, are also added to a vanilla
				// tab by buildTabContentsVanilla, so those items show in both places.
				tabData.m_246326_(NarutoModItems.GUNBAI.get());
				tabData.m_246326_(NarutoModItems.SKADI_FAN.get());
				tabData.m_246326_(NarutoModItems.KUNAI.get());
				tabData.m_246326_(NarutoModItems.SHURIKEN.get());
				tabData.m_246326_(NarutoModItems.SHINOBI_BLADE.get());
				tabData.m_246326_(NarutoModItems.SHINOBI_BLADE_2.get());
				tabData.m_246326_(NarutoModItems.MEDICAL_PILL.get());
				tabData.m_246326_(NarutoModItems.IRON_TANTO.get());
				tabData.m_246326_(NarutoModItems.GRASS_CUTTER_WHITE.get());
				tabData.m_246326_(NarutoModItems.GRASS_CUTTER_BLACK.get());
				tabData.m_246326_(NarutoModItems.KATANA_BASIC.get());
				tabData.m_246326_(NarutoModItems.KATANA_PINK.get());
				tabData.m_246326_(NarutoModItems.KATANA_RED.get());
				tabData.m_246326_(NarutoModItems.KATANA_WHITE.get());
				tabData.m_246326_(NarutoModItems.SAVAGE_BLADE.get());
				tabData.m_246326_(NarutoModItems.STONE_CUTTER.get());
				tabData.m_246326_(NarutoModItems.TOBIRAMA_BLADE.get());
				tabData.m_246326_(NarutoModItems.ZORO_BLADE.get());
				tabData.m_246326_(NarutoModItems.KNIGHT_SWORD.get());
				tabData.m_246326_(NarutoModItems.IRON_CLAW.get());
				tabData.m_246326_(NarutoModItems.BLACK_RECEIVER.get());
			}).withSearchBar().withTabsBefore(ITEMS_TAB.getId()).m_257652_());
	/**
	 * Chained after NINJA_TOOLS. Any new tab placed between existing ones must also have the
	 * withTabsBefore id of the tab that follows it changed.
	 */
	public static final RegistryObject<CreativeModeTab> SCROLLS = REGISTRY.register("scrolls",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.naruto.scrolls")).m_257737_(() -> new ItemStack(NarutoModItems.SHADOW_CLONE_SCROLL.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(NarutoModItems.SHADOW_CLONE_SCROLL.get());
				tabData.m_246326_(NarutoModItems.MULTI_SHADOW_CLONE_SCROLL.get());
				tabData.m_246326_(NarutoModItems.FIREBALL_JUTSU_SCROLL.get());
				// The two DNA items are listed among the scrolls, so they appear in this tab's
				// grid in that position.
				tabData.m_246326_(NarutoModItems.FIRE_NATURE_DNA.get());
				tabData.m_246326_(NarutoModItems.EARTH_NATURE_DNA.get());
				tabData.m_246326_(NarutoModItems.MUDWALL_JUTSU_SCROLL.get());
				tabData.m_246326_(NarutoModItems.FIREBULLET_JUTSU_SCROLL.get());
				tabData.m_246326_(NarutoModItems.ALMIGHTY_PULL_ITEM.get());
				tabData.m_246326_(NarutoModItems.EARTHPIT_JUTSU_SCROLL.get());
				tabData.m_246326_(NarutoModItems.EARTH_COFFIN_JUTSU_SCROLL.get());
				tabData.m_246326_(NarutoModItems.EARTH_DRAGON_JUTSU_SCROLL.get());
				tabData.m_246326_(NarutoModItems.EARTH_SPEAR_JUTSU_SCROLL.get());
				tabData.m_246326_(NarutoModItems.MAX_SCROLL.get());
				tabData.m_246326_(NarutoModItems.EARTH_SCROLL.get());
				tabData.m_246326_(NarutoModItems.FIRE_SCROLL.get());
				tabData.m_246326_(NarutoModItems.WIND_SCROLL.get());
				tabData.m_246326_(NarutoModItems.WATER_SCROLL.get());
				tabData.m_246326_(NarutoModItems.LIGHTNING_SCROLL.get());
			}).withSearchBar().withTabsBefore(NINJA_TOOLS.getId()).m_257652_());
	/**
	 * Chained after SCROLLS. The icon is the first listed item, ONE_TOMOE_SHARINGAN.
	 */
	public static final RegistryObject<CreativeModeTab> DOJUTSU_TAB = REGISTRY.register("dojutsu_tab",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.naruto.dojutsu_tab")).m_257737_(() -> new ItemStack(NarutoModItems.ONE_TOMOE_SHARINGAN.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(NarutoModItems.ONE_TOMOE_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.TWO_TOMOE_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.THREE_TOMOE_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.SASUKE_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.ITACHI_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.OBITO_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.MADARA_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.SHISUI_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.SHIN_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.IZUNA_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.INDRA_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.SASUKE_ETERNAL_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.MADARA_ETERNAL_MANGEKYOU_SHARINGAN.get());
				tabData.m_246326_(NarutoModItems.MADARA_RINNEGAN.get());
				tabData.m_246326_(NarutoModItems.BYAKUGAN.get());
				tabData.m_246326_(NarutoModItems.JOUGAN.get());
				tabData.m_246326_(NarutoModItems.KETSURYUGAN.get());
				tabData.m_246326_(NarutoModItems.LUDWIG_CELLS.get());
				tabData.m_246326_(NarutoModItems.LUDWIG_MANGEKYOU_SHARINGAN.get());
			}).withSearchBar().withTabsBefore(SCROLLS.getId()).m_257652_());
	/**
	 * Chained after DOJUTSU_TAB. Its icon and first entry are both OTSUTSUKI_CLAN.
	 */
	public static final RegistryObject<CreativeModeTab> CLANS = REGISTRY.register("clans",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.naruto.clans")).m_257737_(() -> new ItemStack(NarutoModItems.OTSUTSUKI_CLAN.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(NarutoModItems.OTSUTSUKI_CLAN.get());
				tabData.m_246326_(NarutoModItems.HAGOROMO_CLAN.get());
				tabData.m_246326_(NarutoModItems.KAGUYA_CLAN.get());
				tabData.m_246326_(NarutoModItems.HYUGA_CLAN.get());
				tabData.m_246326_(NarutoModItems.SENJU_CLAN.get());
				tabData.m_246326_(NarutoModItems.UCHIHA_CLAN.get());
				tabData.m_246326_(NarutoModItems.UZUMAKI_CLAN.get());
				tabData.m_246326_(NarutoModItems.NARA_CLAN.get());
				tabData.m_246326_(NarutoModItems.SARUTOBI_CLAN.get());
				tabData.m_246326_(NarutoModItems.ABURAME_CLAN.get());
				tabData.m_246326_(NarutoModItems.HATAKE_CLAN.get());
				tabData.m_246326_(NarutoModItems.CHINOIKE_CLAN.get());
				tabData.m_246326_(NarutoModItems.CLANLESS_CLAN.get());
			}).withSearchBar().withTabsBefore(DOJUTSU_TAB.getId()).m_257652_());
	/**
	 * Last tab, chained after CLANS. The icon is LIGHTNING_RELEASE even though EARTH_RELEASE is
	 * listed first, because the icon supplier does not depend on the content order.
	 */
	public static final RegistryObject<CreativeModeTab> NATURE_RELEASES = REGISTRY.register("nature_releases",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.naruto.nature_releases")).m_257737_(() -> new ItemStack(NarutoModItems.LIGHTNING_RELEASE.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(NarutoModItems.EARTH_RELEASE.get());
				tabData.m_246326_(NarutoModItems.FIRE_RELEASE.get());
				tabData.m_246326_(NarutoModItems.WATER_RELEASE.get());
				tabData.m_246326_(NarutoModItems.LIGHTNING_RELEASE.get());
				tabData.m_246326_(NarutoModItems.WIND_RELEASE.get());
				tabData.m_246326_(NarutoModItems.ICE_RELEASE.get());
				tabData.m_246326_(NarutoModItems.WOOD_RELEASE.get());
				tabData.m_246326_(NarutoModItems.BOIL_RELEASE.get());
				tabData.m_246326_(NarutoModItems.STORM_RELEASE.get());
				tabData.m_246326_(NarutoModItems.SCORCH_RELEASE.get());
				tabData.m_246326_(NarutoModItems.DUST_RELEASE.get());
				tabData.m_246326_(NarutoModItems.LAVA_RELEASE.get());
				tabData.m_246326_(NarutoModItems.EXPLOSION_RELEASE.get());
				tabData.m_246326_(NarutoModItems.MAGNET_RELEASE.get());
				tabData.m_246326_(NarutoModItems.CRYSTAL_RELEASE.get());
				tabData.m_246326_(NarutoModItems.MUD_RELEASE.get());
				tabData.m_246326_(NarutoModItems.STEEL_RELEASE.get());
			}).withSearchBar().withTabsBefore(CLANS.getId()).m_257652_());

	/**
	 * Called for each tab whose contents are built. The key is compared with == against four
	 * vanilla tab keys, and only one branch can match. Every other tab, including this mod's own
	 * six, is left alone here because those tabs fill themselves. For example, when the key equals
	 * f_256869_, twenty items are added to that tab.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// The headband, mask and robe items in this branch are not listed in any of the mod's own
		// tabs, so this is the only tab that shows them.
		if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_(NarutoModItems.HEADBAND_BLACK_LEAF_HELMET.get());
			tabData.m_246326_(NarutoModItems.HEADBAND_BLUE_LEAF_HELMET.get());
			tabData.m_246326_(NarutoModItems.HEADBAND_RED_LEAF_HELMET.get());
			tabData.m_246326_(NarutoModItems.OBITO_ORANGE_MASK_HELMET.get());
			tabData.m_246326_(NarutoModItems.DARK_ROBE_CHESTPLATE.get());
			tabData.m_246326_(NarutoModItems.DARK_ROBE_LEGGINGS.get());
			tabData.m_246326_(NarutoModItems.HEADBAND_GREEN_LEAF_HELMET.get());
			tabData.m_246326_(NarutoModItems.ROGUE_HEADBAND_BLACK_LEAF_HELMET.get());
			tabData.m_246326_(NarutoModItems.ROGUE_HEADBAND_BLUE_LEAF_HELMET.get());
			tabData.m_246326_(NarutoModItems.ROGUE_HEADBAND_RED_LEAF_HELMET.get());
			tabData.m_246326_(NarutoModItems.ROGUE_HEADBAND_GREEN_LEAF_HELMET.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256869_) {
			tabData.m_246326_(NarutoModItems.BYAKUGAN_TRIGGER.get());
			tabData.m_246326_(NarutoModItems.GUNBAI.get());
			tabData.m_246326_(NarutoModItems.SHADOW_CLONE_SCROLL.get());
			tabData.m_246326_(NarutoModItems.CHAKRA_CONTROL_ITEM.get());
			tabData.m_246326_(NarutoModItems.MULTI_SHADOW_CLONE_SCROLL.get());
			tabData.m_246326_(NarutoModItems.SHINOBI_BLADE.get());
			tabData.m_246326_(NarutoModItems.SHINOBI_BLADE_2.get());
			tabData.m_246326_(NarutoModItems.IRON_TANTO.get());
			tabData.m_246326_(NarutoModItems.GRASS_CUTTER_WHITE.get());
			tabData.m_246326_(NarutoModItems.GRASS_CUTTER_BLACK.get());
			tabData.m_246326_(NarutoModItems.KATANA_BASIC.get());
			tabData.m_246326_(NarutoModItems.KATANA_PINK.get());
			tabData.m_246326_(NarutoModItems.KATANA_RED.get());
			tabData.m_246326_(NarutoModItems.KATANA_WHITE.get());
			tabData.m_246326_(NarutoModItems.SAVAGE_BLADE.get());
			tabData.m_246326_(NarutoModItems.STONE_CUTTER.get());
			tabData.m_246326_(NarutoModItems.TOBIRAMA_BLADE.get());
			tabData.m_246326_(NarutoModItems.ZORO_BLADE.get());
			tabData.m_246326_(NarutoModItems.KNIGHT_SWORD.get());
			tabData.m_246326_(NarutoModItems.IRON_CLAW.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			// RYO also serves as the icon of ITEMS_TAB and is its first entry.
			tabData.m_246326_(NarutoModItems.RYO.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256731_) {
			// The mud wall spawn egg is not in any custom tab, so this branch is the only place
			// that lists it.
			tabData.m_246326_(NarutoModItems.MUDWALL_ENTITY_SPAWN_EGG.get());
		}
	}
}
