// Stand-in for Minecraft 1.20.1: net.minecraft.world.item.Items, the vanilla items the naruto mod names.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	/**
	 * Plain Item here, where vanilla's air item is an AirItem tied to the air block.
	 */
	public static final Item f_41852_ = reg("air", new Item(new Item.Properties()));
	public static final Item f_42383_ = reg("iron_sword", new SwordItem(Tiers.IRON, 3, -2.4F, new Item.Properties()));
	public static final Item f_42399_ = reg("bowl", new Item(new Item.Properties()));
	public static final Item f_42402_ = reg("feather", new Item(new Item.Properties()));
	public static final Item f_42406_ = reg("bread", new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(5).m_38758_(0.6F).m_38767_())));
	/**
	 * An empty ProjectileWeaponItem subclass here, not vanilla's BowItem, so it has no drawing or
	 * arrow firing.
	 */
	public static final Item f_42411_ = reg("bow", new ProjectileWeaponItem(new Item.Properties().m_41503_(384)) {
	});
	public static final Item f_42413_ = reg("coal", new Item(new Item.Properties()));
	public static final Item f_42416_ = reg("iron_ingot", new Item(new Item.Properties()));
	public static final Item f_42454_ = reg("leather", new Item(new Item.Properties()));
	public static final Item f_42461_ = reg("clay_ball", new Item(new Item.Properties()));
	public static final Item f_42500_ = reg("bone", new Item(new Item.Properties()));
	public static final Item f_42516_ = reg("glass_bottle", new Item(new Item.Properties()));
	public static final Item f_42594_ = reg("cobblestone", new Item(new Item.Properties()));
	public static final Item f_42613_ = reg("fire_charge", new Item(new Item.Properties()));
	/**
	 * Plain Item here, unlike vanilla's TridentItem.
	 */
	public static final Item f_42713_ = reg("trident", new Item(new Item.Properties().m_41503_(250)));
	public static final Item f_42749_ = reg("iron_nugget", new Item(new Item.Properties()));
	/** Not named by the mod: the members of the logs and wool item tags its supply missions ask for. */
	public static final Item OAK_LOG = reg("oak_log", new Item(new Item.Properties()));
	public static final Item WHITE_WOOL = reg("white_wool", new Item(new Item.Properties()));

	private static Item reg(String name, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
		return item;
	}
}
