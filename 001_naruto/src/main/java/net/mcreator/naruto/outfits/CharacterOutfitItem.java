/*
 * Defines the armor item for one piece of a catalog outfit. Its display name comes from the
 * outfit's OutfitCatalog.Entry. Its worn texture and model are chosen for each wearer. OutfitWear
 * builds the texture path from the outfit id, the piece, two stack values passed as damage and
 * maximum, and whether OutfitRenderSupport reports the entity as slim. On the client, an extension
 * object builds a model for each arm shape the first time it is needed, then caches it. Each model
 * carries the chestplate's collar kind.
 */
package net.mcreator.naruto.outfits;

import java.util.function.Consumer;

import net.mcreator.naruto.client.CharacterOutfitModel;
import net.mcreator.naruto.client.OutfitRenderSupport;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.Model;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.ForgeHooksClient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public final class CharacterOutfitItem extends ArmorItem {
   private final String outfit;
   private final String piece;
   private final String collar;
   private final OutfitCatalog.Entry entry;

   public CharacterOutfitItem(OutfitCatalog.Entry entry, String piece, ArmorItem.Type type) {
      super(CharacterOutfits.MATERIAL, type, new Item.Properties().m_41486_());
      this.entry = entry;
      this.outfit = entry.id();
      this.piece = piece;
      // Only chestplates keep the entry's collar. Every other slot stores "none", which hides the
      // first part toggled in getGenericArmorModel.
      this.collar = type == ArmorItem.Type.CHESTPLATE ? entry.collar() : "none";
   }

   public Component m_7626_(ItemStack stack) {
      return this.entry.itemName(this.piece);
   }

   @OnlyIn(Dist.CLIENT)
   public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String layer) {
      // For example, outfit "leaf", piece "jacket", damage 50 of maximum 100 on a slim entity
      // gives stage 3, so the path ends in "leaf_jacket_slim_wear_3.png".
      return OutfitWear.texture(this.outfit, this.piece, stack.m_41773_(), stack.m_41776_(), OutfitRenderSupport.isSlim(entity));
   }

   @OnlyIn(Dist.CLIENT)
   public void initializeClient(Consumer<IClientItemExtensions> consumer) {
      consumer.accept(new IClientItemExtensions() {
         // Index 0 holds the default model and index 1 the slim one. Each model is built once per
         // extension instance and is then reused for every stack and slot.
         private final HumanoidModel<?>[] models = new HumanoidModel[2];

         public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
            boolean slim = OutfitRenderSupport.isSlim(entity);
            int index = slim ? 1 : 0;
            if (this.models[index] == null) {
               this.models[index] = CharacterOutfitModel.create(CharacterOutfitItem.this.m_266204_(), slim, CharacterOutfitItem.this.collar);
            }

            return this.models[index];
         }

         public Model getGenericArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
            // Because the model is cached and shared, the property copy and both visibility flags
            // below are set again on every call. They overwrite whatever the previous render left
            // behind.
            HumanoidModel<?> model = this.getHumanoidArmorModel(entity, stack, slot, original);
            ForgeHooksClient.copyModelProperties(original, model);
            model.f_102808_.f_104207_ = !CharacterOutfitItem.this.collar.equals("none");
            model.f_102809_.f_104207_ = false;
            return model;
         }
      });
   }
}
