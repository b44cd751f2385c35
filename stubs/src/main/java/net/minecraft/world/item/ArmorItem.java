// Stand-in for Minecraft 1.20.1: net.minecraft.world.item.ArmorItem, an armour piece of a material for one slot.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
	protected final ArmorItem.Type type;
	protected final ArmorMaterial material;
	/**
	 * Defense and toughness are only stored, while Minecraft also turns them into armour attribute
	 * modifiers for the slot.
	 */
	private final int defense;
	private final float toughness;

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(properties.defaultDurability(material.m_266425_(type)));
		this.material = material;
		this.type = type;
		this.defense = material.m_7366_(type);
		this.toughness = material.m_6651_();
	}

	public ArmorItem.Type m_266204_() {
		return type;
	}

	/** Right-click puts the piece on, swapping with what was worn in its slot. */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack held = player.getItemInHand(hand);
		// The swap goes ahead even under Curse of Binding or with an identical stack, and plays no
		// equip sound, unlike Minecraft.
		ItemStack worn = player.getItemBySlot(type.m_266308_()).copy();
		player.setItemSlot(type.m_266308_(), held.copy());
		return InteractionResultHolder.sidedSuccess(worn, level.f_46443_);
	}

	public int getDefense() {
		return defense;
	}

	public float getToughness() {
		return toughness;
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD, "helmet"), CHESTPLATE(EquipmentSlot.CHEST, "chestplate"), LEGGINGS(EquipmentSlot.LEGS, "leggings"), BOOTS(EquipmentSlot.FEET, "boots");

		private final EquipmentSlot slot;
		private final String name;

		Type(EquipmentSlot slot, String name) {
			this.slot = slot;
			this.name = name;
		}

		public EquipmentSlot m_266308_() {
			return slot;
		}

		public String getName() {
			return name;
		}
	}
}
