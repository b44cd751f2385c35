/*
 * Defines one armor piece of a rogue uniform whose display name, texture path and body model come
 * from the id, piece and name fixed at construction. The texture path picks a slim-arm variant
 * from the wearer and a wear stage from the stack's damage values. The client extension builds one
 * humanoid model per arm width and reuses it.
 */
package net.mcreator.naruto.rogue;

import java.util.function.Consumer;

import net.mcreator.naruto.client.CharacterOutfitModel;
import net.mcreator.naruto.client.OutfitRenderSupport;
import net.mcreator.naruto.outfits.CharacterOutfits;
import net.mcreator.naruto.outfits.OutfitWear;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class RogueUniformItem extends ArmorItem {
	private final String id;
	private final String piece;
	private final String name;

	public RogueUniformItem(String id, String piece, String name, ArmorItem.Type type) {
		super(CharacterOutfits.MATERIAL, type, new Item.Properties().m_41486_());
		this.id = id;
		this.piece = piece;
		this.name = name;
	}

	@Override
	public Component m_7626_(ItemStack stack) {
		// A piece of "jacket" gives " Top" and "pants" gives " Legwear"; any other piece string
		// falls to " Footwear".
		String suffix = switch (piece) {
			case "jacket" -> " Top";
			case "pants" -> " Legwear";
			default -> " Footwear";
		};
		return Component.m_237113_(name + suffix);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		int wear = OutfitWear.stage(stack.m_41773_(), stack.m_41776_());
		// With id "a", piece "pants", a slim wearer and wear stage 2, the path ends in
		// "a_pants_slim_wear_2.png". Stage 0 adds no wear suffix.
		return "naruto:textures/models/armor/rogue_uniforms/" + id + "_" + piece + (OutfitRenderSupport.isSlim(entity) ? "_slim" : "") + (wear == 0 ? "" : "_wear_" + wear) + ".png";
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			// Slot 0 holds the wide-arm model and slot 1 the slim one. Each is built on first
			// request and then returned for every later call.
			private final HumanoidModel<?>[] models = new HumanoidModel<?>[2];

			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
				boolean slim = OutfitRenderSupport.isSlim(entity);
				int index = slim ? 1 : 0;
				if (models[index] == null)
					models[index] = CharacterOutfitModel.create(m_266204_(), slim, "none");
				return models[index];
			}
		});
	}
}
