/*
 * Declares every item of the naruto namespace as a lazily created registry entry and, on the
 * client, attaches one model property to the Skadi fan. Each static field pairs a registry path
 * with a supplier held by the shared DeferredRegister. No item object exists until that register
 * is attached to the mod event bus and Forge fires the item registry event; after that, each
 * RegistryObject resolves to its instance. Client setup then reads one of those resolved entries
 * to bind the property, so it depends on registration having finished first.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.item.AburameClanItem;
import net.mcreator.naruto.item.AlmightyPullItemItem;
import net.mcreator.naruto.item.BlackReceiverItem;
import net.mcreator.naruto.item.BoilReleaseItem;
import net.mcreator.naruto.item.ByakuganItem;
import net.mcreator.naruto.item.ByakuganTriggerItem;
import net.mcreator.naruto.item.ByakugouSealItem;
import net.mcreator.naruto.item.ByakugouTriggerItem;
import net.mcreator.naruto.item.ChakraControlItemItem;
import net.mcreator.naruto.item.ChakraPillsItem;
import net.mcreator.naruto.item.ChinoikeClanItem;
import net.mcreator.naruto.item.ClanlessClanItem;
import net.mcreator.naruto.item.CrystalReleaseItem;
import net.mcreator.naruto.item.DarkRobeItem;
import net.mcreator.naruto.item.DustReleaseItem;
import net.mcreator.naruto.item.EarthCoffinJutsuScrollItem;
import net.mcreator.naruto.item.EarthDragonJutsuScrollItem;
import net.mcreator.naruto.item.EarthNatureDNAItem;
import net.mcreator.naruto.item.EarthReleaseItem;
import net.mcreator.naruto.item.EarthScrollItem;
import net.mcreator.naruto.item.EarthSpearJutsuScrollItem;
import net.mcreator.naruto.item.EarthpitJutsuScrollItem;
import net.mcreator.naruto.item.EdibleChakraItem;
import net.mcreator.naruto.item.ExpAdd1000000Item;
import net.mcreator.naruto.item.ExpAdd100000Item;
import net.mcreator.naruto.item.ExpAdd10000Item;
import net.mcreator.naruto.item.ExpAdd1000Item;
import net.mcreator.naruto.item.ExpAdd100Item;
import net.mcreator.naruto.item.ExpAdd10Item;
import net.mcreator.naruto.item.ExpAdd25Item;
import net.mcreator.naruto.item.ExpAdd500Item;
import net.mcreator.naruto.item.ExpAdd50Item;
import net.mcreator.naruto.item.ExpAdd5Item;
import net.mcreator.naruto.item.ExplosionReleaseItem;
import net.mcreator.naruto.item.FasterdojutsuDebuggerItem;
import net.mcreator.naruto.item.FireNatureDNAItem;
import net.mcreator.naruto.item.FireReleaseItem;
import net.mcreator.naruto.item.FireScrollItem;
import net.mcreator.naruto.item.FireballJutsuScrollItem;
import net.mcreator.naruto.item.FirebulletJutsuScrollItem;
import net.mcreator.naruto.item.GetAllReleasesMaxedItem;
import net.mcreator.naruto.item.GrassCutterBlackItem;
import net.mcreator.naruto.item.GrassCutterWhiteItem;
import net.mcreator.naruto.item.GunbaiItem;
import net.mcreator.naruto.item.HagoromoClanItem;
import net.mcreator.naruto.item.HatakeClanItem;
import net.mcreator.naruto.item.HeadbandBlackLeafItem;
import net.mcreator.naruto.item.HeadbandBlueLeafItem;
import net.mcreator.naruto.item.HeadbandGreenLeafItem;
import net.mcreator.naruto.item.HeadbandRedLeafItem;
import net.mcreator.naruto.item.HyugaClanItem;
import net.mcreator.naruto.item.IceReleaseItem;
import net.mcreator.naruto.item.IndraMangekyouSharinganItem;
import net.mcreator.naruto.item.IronClawItem;
import net.mcreator.naruto.item.IronTantoItem;
import net.mcreator.naruto.item.ItachiMangekyouSharinganItem;
import net.mcreator.naruto.item.IzunaMangekyouSharinganItem;
import net.mcreator.naruto.item.JouganItem;
import net.mcreator.naruto.item.KaguyaClanItem;
import net.mcreator.naruto.item.KatanaBasicItem;
import net.mcreator.naruto.item.KatanaPinkItem;
import net.mcreator.naruto.item.KatanaRedItem;
import net.mcreator.naruto.item.KatanaWhiteItem;
import net.mcreator.naruto.item.KetsuryuganItem;
import net.mcreator.naruto.item.KnightSwordItem;
import net.mcreator.naruto.item.KunaiItem;
import net.mcreator.naruto.item.LavaReleaseItem;
import net.mcreator.naruto.item.LearnAllJutsuItem;
import net.mcreator.naruto.item.LightningReleaseItem;
import net.mcreator.naruto.item.LightningScrollItem;
import net.mcreator.naruto.item.LudwigCellsItem;
import net.mcreator.naruto.item.LudwigMangekyouSharinganItem;
import net.mcreator.naruto.item.MadaraEternalMangekyouSharinganItem;
import net.mcreator.naruto.item.MadaraMangekyouSharinganItem;
import net.mcreator.naruto.item.MadaraRinneganItem;
import net.mcreator.naruto.item.MagnetReleaseItem;
import net.mcreator.naruto.item.MaxScrollItem;
import net.mcreator.naruto.item.MedicalPillItem;
import net.mcreator.naruto.item.MudReleaseItem;
import net.mcreator.naruto.item.MudwallJutsuScrollItem;
import net.mcreator.naruto.item.MultiShadowCloneScrollItem;
import net.mcreator.naruto.item.NaraClanItem;
import net.mcreator.naruto.item.ObitoMangekyouSharinganItem;
import net.mcreator.naruto.item.ObitoOrangeMaskItem;
import net.mcreator.naruto.item.OneTomoeSharinganItem;
import net.mcreator.naruto.item.OtsutsukiClanItem;
import net.mcreator.naruto.item.RamenItem;
import net.mcreator.naruto.item.RerollItemItem;
import net.mcreator.naruto.item.RogueHeadbandBlackLeafItem;
import net.mcreator.naruto.item.RogueHeadbandBlueLeafItem;
import net.mcreator.naruto.item.RogueHeadbandGreenLeafItem;
import net.mcreator.naruto.item.RogueHeadbandRedLeafItem;
import net.mcreator.naruto.item.RyoItem;
import net.mcreator.naruto.item.SageWormItem;
import net.mcreator.naruto.item.SarutobiClanItem;
import net.mcreator.naruto.item.SasukeEternalMangekyouSharinganItem;
import net.mcreator.naruto.item.SasukeMangekyouSharinganItem;
import net.mcreator.naruto.item.SavageBladeItem;
import net.mcreator.naruto.item.ScorchReleaseItem;
import net.mcreator.naruto.item.SenjuClanItem;
import net.mcreator.naruto.item.ShadowCloneScrollItem;
import net.mcreator.naruto.item.ShinMangekyouSharinganItem;
import net.mcreator.naruto.item.ShinobiBlade2Item;
import net.mcreator.naruto.item.ShinobiBladeItem;
import net.mcreator.naruto.item.ShisuiMangekyouSharinganItem;
import net.mcreator.naruto.item.ShurikenItem;
import net.mcreator.naruto.item.SkadiFanItem;
import net.mcreator.naruto.item.SteelReleaseItem;
import net.mcreator.naruto.item.StoneCutterItem;
import net.mcreator.naruto.item.StormReleaseItem;
import net.mcreator.naruto.item.ThreeTomoeSharinganItem;
import net.mcreator.naruto.item.TobiramaBladeItem;
import net.mcreator.naruto.item.TwoTomoeSharinganItem;
import net.mcreator.naruto.item.UchihaClanItem;
import net.mcreator.naruto.item.UzumakiClanItem;
import net.mcreator.naruto.item.WaterReleaseItem;
import net.mcreator.naruto.item.WaterScrollItem;
import net.mcreator.naruto.item.WindReleaseItem;
import net.mcreator.naruto.item.WindScrollItem;
import net.mcreator.naruto.item.WoodReleaseItem;
import net.mcreator.naruto.item.ZoroBladeItem;
import net.mcreator.naruto.procedures.SkadiFanPropertyValueProviderProcedure;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NarutoModItems {
	/**
	 * Shared register for all item entries in the "naruto" namespace. It must stay the first
	 * static field: Java runs static initializers in source order, so a field placed above it
	 * would call register on a still-null reference, and class initialization would fail with a
	 * NullPointerException. Registering the same path twice on it throws during class
	 * initialization. Each path is turned into a ResourceLocation, so it must be a valid lowercase
	 * path.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "naruto");
	/**
	 * The string gives the item's registry id, naruto:headband_black_leaf_helmet. It, not the Java
	 * field name, identifies the item in saved stacks, commands and model lookup, so changing it
	 * changes the item's identity, while renaming the field only affects Java references.
	 * Helmet::new refers to a nested class, and that armor piece is constructed inside the
	 * supplier when the register fires, not when this class initializes.
	 */
	public static final RegistryObject<Item> HEADBAND_BLACK_LEAF_HELMET = REGISTRY.register("headband_black_leaf_helmet", HeadbandBlackLeafItem.Helmet::new);
	public static final RegistryObject<Item> HEADBAND_BLUE_LEAF_HELMET = REGISTRY.register("headband_blue_leaf_helmet", HeadbandBlueLeafItem.Helmet::new);
	public static final RegistryObject<Item> HEADBAND_RED_LEAF_HELMET = REGISTRY.register("headband_red_leaf_helmet", HeadbandRedLeafItem.Helmet::new);
	/**
	 * A supplier written as ClassName::new needs an accessible no-argument constructor, and this
	 * class lives in another package, so each such item class must have a public no-argument
	 * constructor that chooses its own Item.Properties.
	 */
	public static final RegistryObject<Item> BYAKUGAN_TRIGGER = REGISTRY.register("byakugan_trigger", ByakuganTriggerItem::new);
	public static final RegistryObject<Item> RYO = REGISTRY.register("ryo", RyoItem::new);
	public static final RegistryObject<Item> GUNBAI = REGISTRY.register("gunbai", GunbaiItem::new);
	/**
	 * SKADI_FAN is the only entry this class reads back itself: clientLoad resolves it with get()
	 * to attach the skadi_fan_open property, so renaming or removing this field means changing
	 * that handler too.
	 */
	public static final RegistryObject<Item> SKADI_FAN = REGISTRY.register("skadi_fan", SkadiFanItem::new);
	public static final RegistryObject<Item> SHADOW_CLONE_SCROLL = REGISTRY.register("shadow_clone_scroll", ShadowCloneScrollItem::new);
	public static final RegistryObject<Item> CHAKRA_CONTROL_ITEM = REGISTRY.register("chakra_control_item", ChakraControlItemItem::new);
	public static final RegistryObject<Item> ONE_TOMOE_SHARINGAN = REGISTRY.register("one_tomoe_sharingan", OneTomoeSharinganItem::new);
	public static final RegistryObject<Item> TWO_TOMOE_SHARINGAN = REGISTRY.register("two_tomoe_sharingan", TwoTomoeSharinganItem::new);
	public static final RegistryObject<Item> THREE_TOMOE_SHARINGAN = REGISTRY.register("three_tomoe_sharingan", ThreeTomoeSharinganItem::new);
	public static final RegistryObject<Item> SASUKE_MANGEKYOU_SHARINGAN = REGISTRY.register("sasuke_mangekyou_sharingan", SasukeMangekyouSharinganItem::new);
	public static final RegistryObject<Item> ITACHI_MANGEKYOU_SHARINGAN = REGISTRY.register("itachi_mangekyou_sharingan", ItachiMangekyouSharinganItem::new);
	public static final RegistryObject<Item> OBITO_MANGEKYOU_SHARINGAN = REGISTRY.register("obito_mangekyou_sharingan", ObitoMangekyouSharinganItem::new);
	public static final RegistryObject<Item> MADARA_MANGEKYOU_SHARINGAN = REGISTRY.register("madara_mangekyou_sharingan", MadaraMangekyouSharinganItem::new);
	public static final RegistryObject<Item> SHISUI_MANGEKYOU_SHARINGAN = REGISTRY.register("shisui_mangekyou_sharingan", ShisuiMangekyouSharinganItem::new);
	public static final RegistryObject<Item> SHIN_MANGEKYOU_SHARINGAN = REGISTRY.register("shin_mangekyou_sharingan", ShinMangekyouSharinganItem::new);
	public static final RegistryObject<Item> IZUNA_MANGEKYOU_SHARINGAN = REGISTRY.register("izuna_mangekyou_sharingan", IzunaMangekyouSharinganItem::new);
	public static final RegistryObject<Item> INDRA_MANGEKYOU_SHARINGAN = REGISTRY.register("indra_mangekyou_sharingan", IndraMangekyouSharinganItem::new);
	public static final RegistryObject<Item> SASUKE_ETERNAL_MANGEKYOU_SHARINGAN = REGISTRY.register("sasuke_eternal_mangekyou_sharingan", SasukeEternalMangekyouSharinganItem::new);
	public static final RegistryObject<Item> MADARA_ETERNAL_MANGEKYOU_SHARINGAN = REGISTRY.register("madara_eternal_mangekyou_sharingan", MadaraEternalMangekyouSharinganItem::new);
	public static final RegistryObject<Item> MADARA_RINNEGAN = REGISTRY.register("madara_rinnegan", MadaraRinneganItem::new);
	/**
	 * Calling get() on any of these fields before the item registry event has run fails, because
	 * the RegistryObject is still empty; code that needs the Item instance has to run after
	 * registration, as clientLoad does.
	 */
	public static final RegistryObject<Item> BYAKUGAN = REGISTRY.register("byakugan", ByakuganItem::new);
	public static final RegistryObject<Item> JOUGAN = REGISTRY.register("jougan", JouganItem::new);
	public static final RegistryObject<Item> KETSURYUGAN = REGISTRY.register("ketsuryugan", KetsuryuganItem::new);
	/**
	 * Only the Helmet nested type of ObitoOrangeMaskItem is registered, so the mask exists as a
	 * single helmet-slot item under this path.
	 */
	public static final RegistryObject<Item> OBITO_ORANGE_MASK_HELMET = REGISTRY.register("obito_orange_mask_helmet", ObitoOrangeMaskItem.Helmet::new);
	/**
	 * The chestplate and leggings are two independent items built from separate nested types of
	 * DarkRobeItem; each needs its own distinct path, which is why the slot name is appended to
	 * dark_robe.
	 */
	public static final RegistryObject<Item> DARK_ROBE_CHESTPLATE = REGISTRY.register("dark_robe_chestplate", DarkRobeItem.Chestplate::new);
	public static final RegistryObject<Item> DARK_ROBE_LEGGINGS = REGISTRY.register("dark_robe_leggings", DarkRobeItem.Leggings::new);
	public static final RegistryObject<Item> KUNAI = REGISTRY.register("kunai", KunaiItem::new);
	public static final RegistryObject<Item> MULTI_SHADOW_CLONE_SCROLL = REGISTRY.register("multi_shadow_clone_scroll", MultiShadowCloneScrollItem::new);
	public static final RegistryObject<Item> FIREBALL_JUTSU_SCROLL = REGISTRY.register("fireball_jutsu_scroll", FireballJutsuScrollItem::new);
	public static final RegistryObject<Item> FIRE_NATURE_DNA = REGISTRY.register("fire_nature_dna", FireNatureDNAItem::new);
	public static final RegistryObject<Item> EARTH_NATURE_DNA = REGISTRY.register("earth_nature_dna", EarthNatureDNAItem::new);
	public static final RegistryObject<Item> MUDWALL_JUTSU_SCROLL = REGISTRY.register("mudwall_jutsu_scroll", MudwallJutsuScrollItem::new);
	/**
	 * Spawn egg built inline with a lambda rather than from its own class. ForgeSpawnEggItem takes
	 * a Supplier of the entity type, so passing the RegistryObject
	 * NarutoModEntities.MUDWALL_ENTITY defers resolving the entity type past the egg's
	 * construction; the type need not be present yet when this item is built. The two -1 arguments
	 * are the egg's base and spot colors; -1 is 0xFFFFFFFF, opaque white, so both layers render
	 * white. new Item.Properties() leaves every item setting at its default.
	 */
	public static final RegistryObject<Item> MUDWALL_ENTITY_SPAWN_EGG = REGISTRY.register("mudwall_entity_spawn_egg",
			() -> new ForgeSpawnEggItem(NarutoModEntities.MUDWALL_ENTITY, -1, -1, new Item.Properties()));
	/**
	 * The green-leaf headbands sit apart from the other three colors. Field order only sets the
	 * order in which DeferredRegister creates the items, so entries can be regrouped freely as
	 * long as REGISTRY stays first.
	 */
	public static final RegistryObject<Item> HEADBAND_GREEN_LEAF_HELMET = REGISTRY.register("headband_green_leaf_helmet", HeadbandGreenLeafItem.Helmet::new);
	public static final RegistryObject<Item> ROGUE_HEADBAND_BLACK_LEAF_HELMET = REGISTRY.register("rogue_headband_black_leaf_helmet", RogueHeadbandBlackLeafItem.Helmet::new);
	public static final RegistryObject<Item> ROGUE_HEADBAND_BLUE_LEAF_HELMET = REGISTRY.register("rogue_headband_blue_leaf_helmet", RogueHeadbandBlueLeafItem.Helmet::new);
	public static final RegistryObject<Item> ROGUE_HEADBAND_RED_LEAF_HELMET = REGISTRY.register("rogue_headband_red_leaf_helmet", RogueHeadbandRedLeafItem.Helmet::new);
	public static final RegistryObject<Item> ROGUE_HEADBAND_GREEN_LEAF_HELMET = REGISTRY.register("rogue_headband_green_leaf_helmet", RogueHeadbandGreenLeafItem.Helmet::new);
	/**
	 * Nothing in this registration ties one clan entry to another; each is an independent item
	 * with its own path and its own class.
	 */
	public static final RegistryObject<Item> OTSUTSUKI_CLAN = REGISTRY.register("otsutsuki_clan", OtsutsukiClanItem::new);
	public static final RegistryObject<Item> HAGOROMO_CLAN = REGISTRY.register("hagoromo_clan", HagoromoClanItem::new);
	public static final RegistryObject<Item> KAGUYA_CLAN = REGISTRY.register("kaguya_clan", KaguyaClanItem::new);
	public static final RegistryObject<Item> HYUGA_CLAN = REGISTRY.register("hyuga_clan", HyugaClanItem::new);
	public static final RegistryObject<Item> SENJU_CLAN = REGISTRY.register("senju_clan", SenjuClanItem::new);
	public static final RegistryObject<Item> UCHIHA_CLAN = REGISTRY.register("uchiha_clan", UchihaClanItem::new);
	public static final RegistryObject<Item> UZUMAKI_CLAN = REGISTRY.register("uzumaki_clan", UzumakiClanItem::new);
	public static final RegistryObject<Item> NARA_CLAN = REGISTRY.register("nara_clan", NaraClanItem::new);
	public static final RegistryObject<Item> SARUTOBI_CLAN = REGISTRY.register("sarutobi_clan", SarutobiClanItem::new);
	public static final RegistryObject<Item> ABURAME_CLAN = REGISTRY.register("aburame_clan", AburameClanItem::new);
	public static final RegistryObject<Item> HATAKE_CLAN = REGISTRY.register("hatake_clan", HatakeClanItem::new);
	public static final RegistryObject<Item> CHINOIKE_CLAN = REGISTRY.register("chinoike_clan", ChinoikeClanItem::new);
	/**
	 * The release entries pass no arguments here, so whatever distinguishes one release from
	 * another is fixed inside each item class. A new release needs a class with a public
	 * no-argument constructor and one more line in this style; its model and translation are
	 * looked up by the same path string.
	 */
	public static final RegistryObject<Item> EARTH_RELEASE = REGISTRY.register("earth_release", EarthReleaseItem::new);
	public static final RegistryObject<Item> FIRE_RELEASE = REGISTRY.register("fire_release", FireReleaseItem::new);
	public static final RegistryObject<Item> WATER_RELEASE = REGISTRY.register("water_release", WaterReleaseItem::new);
	public static final RegistryObject<Item> LIGHTNING_RELEASE = REGISTRY.register("lightning_release", LightningReleaseItem::new);
	public static final RegistryObject<Item> WIND_RELEASE = REGISTRY.register("wind_release", WindReleaseItem::new);
	public static final RegistryObject<Item> SAGE_WORM = REGISTRY.register("sage_worm", SageWormItem::new);
	public static final RegistryObject<Item> CLANLESS_CLAN = REGISTRY.register("clanless_clan", ClanlessClanItem::new);
	public static final RegistryObject<Item> CHAKRA_PILLS = REGISTRY.register("chakra_pills", ChakraPillsItem::new);
	public static final RegistryObject<Item> EDIBLE_CHAKRA = REGISTRY.register("edible_chakra", EdibleChakraItem::new);
	public static final RegistryObject<Item> FIREBULLET_JUTSU_SCROLL = REGISTRY.register("firebullet_jutsu_scroll", FirebulletJutsuScrollItem::new);
	public static final RegistryObject<Item> ALMIGHTY_PULL_ITEM = REGISTRY.register("almighty_pull_item", AlmightyPullItemItem::new);
	public static final RegistryObject<Item> EARTHPIT_JUTSU_SCROLL = REGISTRY.register("earthpit_jutsu_scroll", EarthpitJutsuScrollItem::new);
	public static final RegistryObject<Item> EARTH_COFFIN_JUTSU_SCROLL = REGISTRY.register("earth_coffin_jutsu_scroll", EarthCoffinJutsuScrollItem::new);
	public static final RegistryObject<Item> EARTH_DRAGON_JUTSU_SCROLL = REGISTRY.register("earth_dragon_jutsu_scroll", EarthDragonJutsuScrollItem::new);
	public static final RegistryObject<Item> EARTH_SPEAR_JUTSU_SCROLL = REGISTRY.register("earth_spear_jutsu_scroll", EarthSpearJutsuScrollItem::new);
	public static final RegistryObject<Item> MAX_SCROLL = REGISTRY.register("max_scroll", MaxScrollItem::new);
	/**
	 * A bare constructor reference cannot pass an argument, so each amount needs its own class
	 * here; passing a value would require a lambda like the spawn egg's. The number in each path
	 * is only part of a name in this file; the amount actually granted is whatever the matching
	 * class does.
	 */
	public static final RegistryObject<Item> EXP_ADD_5 = REGISTRY.register("exp_add_5", ExpAdd5Item::new);
	public static final RegistryObject<Item> EXP_ADD_10 = REGISTRY.register("exp_add_10", ExpAdd10Item::new);
	public static final RegistryObject<Item> EXP_ADD_25 = REGISTRY.register("exp_add_25", ExpAdd25Item::new);
	public static final RegistryObject<Item> EXP_ADD_50 = REGISTRY.register("exp_add_50", ExpAdd50Item::new);
	public static final RegistryObject<Item> EXP_ADD_100 = REGISTRY.register("exp_add_100", ExpAdd100Item::new);
	public static final RegistryObject<Item> EXP_ADD_500 = REGISTRY.register("exp_add_500", ExpAdd500Item::new);
	public static final RegistryObject<Item> EXP_ADD_1000 = REGISTRY.register("exp_add_1000", ExpAdd1000Item::new);
	public static final RegistryObject<Item> REROLL_ITEM = REGISTRY.register("reroll_item", RerollItemItem::new);
	public static final RegistryObject<Item> FASTERDOJUTSU_DEBUGGER = REGISTRY.register("fasterdojutsu_debugger", FasterdojutsuDebuggerItem::new);
	public static final RegistryObject<Item> LEARN_ALL_JUTSU = REGISTRY.register("learn_all_jutsu", LearnAllJutsuItem::new);
	public static final RegistryObject<Item> ICE_RELEASE = REGISTRY.register("ice_release", IceReleaseItem::new);
	public static final RegistryObject<Item> WOOD_RELEASE = REGISTRY.register("wood_release", WoodReleaseItem::new);
	public static final RegistryObject<Item> BOIL_RELEASE = REGISTRY.register("boil_release", BoilReleaseItem::new);
	public static final RegistryObject<Item> STORM_RELEASE = REGISTRY.register("storm_release", StormReleaseItem::new);
	public static final RegistryObject<Item> SCORCH_RELEASE = REGISTRY.register("scorch_release", ScorchReleaseItem::new);
	public static final RegistryObject<Item> DUST_RELEASE = REGISTRY.register("dust_release", DustReleaseItem::new);
	public static final RegistryObject<Item> LAVA_RELEASE = REGISTRY.register("lava_release", LavaReleaseItem::new);
	public static final RegistryObject<Item> EXPLOSION_RELEASE = REGISTRY.register("explosion_release", ExplosionReleaseItem::new);
	public static final RegistryObject<Item> MAGNET_RELEASE = REGISTRY.register("magnet_release", MagnetReleaseItem::new);
	public static final RegistryObject<Item> CRYSTAL_RELEASE = REGISTRY.register("crystal_release", CrystalReleaseItem::new);
	public static final RegistryObject<Item> MUD_RELEASE = REGISTRY.register("mud_release", MudReleaseItem::new);
	public static final RegistryObject<Item> STEEL_RELEASE = REGISTRY.register("steel_release", SteelReleaseItem::new);
	public static final RegistryObject<Item> SHURIKEN = REGISTRY.register("shuriken", ShurikenItem::new);
	public static final RegistryObject<Item> GET_ALL_RELEASES_MAXED = REGISTRY.register("get_all_releases_maxed", GetAllReleasesMaxedItem::new);
	public static final RegistryObject<Item> SHINOBI_BLADE = REGISTRY.register("shinobi_blade", ShinobiBladeItem::new);
	public static final RegistryObject<Item> SHINOBI_BLADE_2 = REGISTRY.register("shinobi_blade_2", ShinobiBlade2Item::new);
	public static final RegistryObject<Item> EARTH_SCROLL = REGISTRY.register("earth_scroll", EarthScrollItem::new);
	public static final RegistryObject<Item> FIRE_SCROLL = REGISTRY.register("fire_scroll", FireScrollItem::new);
	public static final RegistryObject<Item> WIND_SCROLL = REGISTRY.register("wind_scroll", WindScrollItem::new);
	public static final RegistryObject<Item> WATER_SCROLL = REGISTRY.register("water_scroll", WaterScrollItem::new);
	public static final RegistryObject<Item> LIGHTNING_SCROLL = REGISTRY.register("lightning_scroll", LightningScrollItem::new);
	public static final RegistryObject<Item> MEDICAL_PILL = REGISTRY.register("medical_pill", MedicalPillItem::new);
	public static final RegistryObject<Item> IRON_TANTO = REGISTRY.register("iron_tanto", IronTantoItem::new);
	public static final RegistryObject<Item> GRASS_CUTTER_WHITE = REGISTRY.register("grass_cutter_white", GrassCutterWhiteItem::new);
	public static final RegistryObject<Item> GRASS_CUTTER_BLACK = REGISTRY.register("grass_cutter_black", GrassCutterBlackItem::new);
	public static final RegistryObject<Item> KATANA_BASIC = REGISTRY.register("katana_basic", KatanaBasicItem::new);
	public static final RegistryObject<Item> KATANA_PINK = REGISTRY.register("katana_pink", KatanaPinkItem::new);
	public static final RegistryObject<Item> KATANA_RED = REGISTRY.register("katana_red", KatanaRedItem::new);
	public static final RegistryObject<Item> KATANA_WHITE = REGISTRY.register("katana_white", KatanaWhiteItem::new);
	public static final RegistryObject<Item> SAVAGE_BLADE = REGISTRY.register("savage_blade", SavageBladeItem::new);
	public static final RegistryObject<Item> STONE_CUTTER = REGISTRY.register("stone_cutter", StoneCutterItem::new);
	public static final RegistryObject<Item> TOBIRAMA_BLADE = REGISTRY.register("tobirama_blade", TobiramaBladeItem::new);
	public static final RegistryObject<Item> ZORO_BLADE = REGISTRY.register("zoro_blade", ZoroBladeItem::new);
	public static final RegistryObject<Item> KNIGHT_SWORD = REGISTRY.register("knight_sword", KnightSwordItem::new);
	public static final RegistryObject<Item> IRON_CLAW = REGISTRY.register("iron_claw", IronClawItem::new);
	public static final RegistryObject<Item> RAMEN = REGISTRY.register("ramen", RamenItem::new);
	public static final RegistryObject<Item> LUDWIG_CELLS = REGISTRY.register("ludwig_cells", LudwigCellsItem::new);
	public static final RegistryObject<Item> LUDWIG_MANGEKYOU_SHARINGAN = REGISTRY.register("ludwig_mangekyou_sharingan", LudwigMangekyouSharinganItem::new);
	public static final RegistryObject<Item> BLACK_RECEIVER = REGISTRY.register("black_receiver", BlackReceiverItem::new);
	public static final RegistryObject<Item> BYAKUGOU_SEAL = REGISTRY.register("byakugou_seal", ByakugouSealItem::new);
	public static final RegistryObject<Item> BYAKUGOU_TRIGGER = REGISTRY.register("byakugou_trigger", ByakugouTriggerItem::new);
	/**
	 * These three larger amounts are appended at the end, away from the smaller ones that start at
	 * EXP_ADD_5. Their position only affects creation order, and each path must still be unique,
	 * so a further amount needs both a new path and a new class.
	 */
	public static final RegistryObject<Item> EXP_ADD_10000 = REGISTRY.register("exp_add_10000", ExpAdd10000Item::new);
	public static final RegistryObject<Item> EXP_ADD_100000 = REGISTRY.register("exp_add_100000", ExpAdd100000Item::new);
	public static final RegistryObject<Item> EXP_ADD_1000000 = REGISTRY.register("exp_add_1000000", ExpAdd1000000Item::new);

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void clientLoad(FMLClientSetupEvent event) {
		// Setup events are dispatched on parallel worker threads. enqueueWork runs the body on the
		// main thread after dispatch, which is needed because ItemProperties keeps its entries in
		// a plain map that is not safe to modify while other mods run their setup in parallel.
		event.enqueueWork(() -> {
			// Binds the property naruto:skadi_fan_open to the fan so an item model can use it in
			// an overrides predicate to swap models. The game calls the lambda whenever a fan
			// stack is rendered, passing the stack, the client level and the holding entity
			// (either of these may be null), plus the int named itemEntityId here. Only the stack
			// is passed on, and the result is narrowed to float. Example: if the procedure
			// returned 1 and an override required skadi_fan_open of at least 1, that override's
			// model would be shown; a return of 0 would keep the base model.
			ItemProperties.register(SKADI_FAN.get(), new ResourceLocation("naruto:skadi_fan_open"),
					(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) SkadiFanPropertyValueProviderProcedure.execute(itemStackToRender));
		});
	}
}
