/*
 * Declares the mod's item deferred register and its entries; each supplier runs only when the
 * register fires on the mod event bus, so no item is built while this class initialises.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.item.GeninItem;
import net.mcreator.naruto.item.KuniItem;
import net.mcreator.naruto.item.RamenItem;
import net.mcreator.naruto.item.ShurikenItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class NarutoModItems {
	/**
	 * Must stay above the other fields, whose initialisers call REGISTRY.register and would hit
	 * null if it came later.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, NarutoMod.MODID);
	public static final RegistryObject<Item> KUNI = REGISTRY.register("kuni", () -> new KuniItem());
	public static final RegistryObject<Item> SHURIKEN = REGISTRY.register("shuriken", () -> new ShurikenItem());
	public static final RegistryObject<Item> PAPERBOMB = block(NarutoModBlocks.PAPERBOMB, CreativeModeTab.f_40757_);
	public static final RegistryObject<Item> GENIN_HELMET = REGISTRY.register("genin_helmet", () -> new GeninItem.Helmet());
	public static final RegistryObject<Item> GENIN_BOOTS = REGISTRY.register("genin_boots", () -> new GeninItem.Boots());
	public static final RegistryObject<Item> RAMEN = REGISTRY.register("ramen", () -> new RamenItem());

	private static RegistryObject<Item> block(RegistryObject<Block> block, CreativeModeTab tab) {
		// Registers a BlockItem in the given tab under the name m_135815_ returns for the block's
		// id; block.get() sits inside the supplier, so it runs only after Forge has registered
		// blocks.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties().m_41491_(tab)));
	}
}
