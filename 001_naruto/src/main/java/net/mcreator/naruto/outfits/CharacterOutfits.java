/*
 * Registers three armor items for every catalog outfit, plus one creative tab that lists them all,
 * under the "naruto" namespace. The static initializer walks OutfitCatalog.ENTRIES, so loading
 * this class also loads the catalog. Each piece is registered through ITEMS, and its handle is
 * appended to PIECES in catalog order. All items share MATERIAL, which copies netherite's numbers
 * but uses its own sound, repair ingredient and name. ITEMS and TABS take effect only once they
 * are registered to a mod event bus.
 */
package net.mcreator.naruto.outfits;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class CharacterOutfits {
   public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "naruto");
   public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "naruto");
   /**
    * Filled only by register during static initialization. The order is catalog order, with
    * jacket, pants and boots for each entry. The tab's icon and contents both read this list.
    */
   public static final List<RegistryObject<Item>> PIECES = new ArrayList<>();
   public static final List<String> IDS = OutfitCatalog.ENTRIES.stream().map(OutfitCatalog.Entry::id).toList();
   /**
    * Every numeric method returns netherite's value for the same call. Only the sound, repair
    * ingredient and name string differ.
    */
   public static final ArmorMaterial MATERIAL = new ArmorMaterial() {
      public int m_266425_(ArmorItem.Type type) {
         return ArmorMaterials.NETHERITE.m_266425_(type);
      }

      public int m_7366_(ArmorItem.Type type) {
         return ArmorMaterials.NETHERITE.m_7366_(type);
      }

      public int m_6646_() {
         return ArmorMaterials.NETHERITE.m_6646_();
      }

      public SoundEvent m_7344_() {
         return SoundEvents.f_11678_;
      }

      public Ingredient m_6230_() {
         return Ingredient.m_43929_(new ItemLike[]{Items.f_42454_});
      }

      public String m_6082_() {
         return "naruto:shinobi_clothing";
      }

      public float m_6651_() {
         return ArmorMaterials.NETHERITE.m_6651_();
      }

      public float m_6649_() {
         return ArmorMaterials.NETHERITE.m_6649_();
      }
   };
   public static final RegistryObject<CreativeModeTab> TAB;

   private CharacterOutfits() {
   }

   private static void register(OutfitCatalog.Entry entry, String piece, ArmorItem.Type type) {
      // The registry name joins id and piece, so entry "leaf" with piece "pants" becomes
      // "leaf_pants". The supplier delays building the item until the register fires.
      PIECES.add(ITEMS.register(entry.id() + "_" + piece, () -> new CharacterOutfitItem(entry, piece, type)));
   }

   static {
      for (OutfitCatalog.Entry entry : OutfitCatalog.ENTRIES) {
         register(entry, "jacket", ArmorItem.Type.CHESTPLATE);
         register(entry, "pants", ArmorItem.Type.LEGGINGS);
         register(entry, "boots", ArmorItem.Type.BOOTS);
      }
      TAB = TABS.register("character_outfits",
         () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("item_group.naruto.character_outfits"))
            .m_257737_(() -> new ItemStack(PIECES.get(0).get()))
            .m_257501_((parameters, output) -> PIECES.forEach(piece -> output.m_246326_(piece.get())))
            .withSearchBar()
            .m_257652_()
      );
   }
}
