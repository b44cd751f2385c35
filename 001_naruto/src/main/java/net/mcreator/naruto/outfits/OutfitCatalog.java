/*
 * Reads the outfit list from a bundled JSON array once, when the class is first initialized, and
 * exposes it as an unmodifiable list. Each element must supply "id", "name" and "collar". A
 * missing resource, an invalid entry or a read error throws IllegalStateException, which fails
 * class initialization. Every class that reads ENTRIES then fails along with it.
 */
package net.mcreator.naruto.outfits;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class OutfitCatalog {
   public static final List<OutfitCatalog.Entry> ENTRIES = load();

   private OutfitCatalog() {
   }

   private static List<OutfitCatalog.Entry> load() {
      ArrayList<OutfitCatalog.Entry> entries = new ArrayList<>();
      HashSet<String> ids = new HashSet<>();

      try (InputStream stream = OutfitCatalog.class.getResourceAsStream("/assets/naruto/outfits/catalog.json")) {
         if (stream == null) {
            throw new IllegalStateException("Missing outfit catalog");
         }

         JsonArray json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonArray();

         for (JsonElement element : json) {
            JsonObject item = element.getAsJsonObject();
            // A missing "id" or "collar" key makes get return null, so getAsString throws
            // NullPointerException here, before the validity check below runs.
            String id = item.get("id").getAsString();
            String collar = item.get("collar").getAsString();
            // This rejects three cases. Ids must use only lowercase letters, digits and
            // underscores. A repeated id is rejected because HashSet.add returns false the second
            // time. The collar must be one of the four listed values.
            if (!id.matches("[a-z0-9_]+") || !ids.add(id) || !List.of("none", "mouth", "guard", "hood").contains(collar)) {
               throw new IllegalStateException("Invalid outfit catalog entry: " + id);
            }

            entries.add(new OutfitCatalog.Entry(id, item.get("name").getAsString(), collar));
         }
      } catch (IOException e) {
         throw new IllegalStateException("Cannot load outfit catalog", e);
      }

      // List.copyOf returns an unmodifiable list, so ENTRIES cannot be changed after loading.
      return List.copyOf(entries);
   }

   public record Entry(String id, String name, String collar) {
      public boolean hasCollar() {
         return !this.collar.equals("none");
      }

      /**
       * For example, id "leaf", name "Leaf" and piece "pants" pass the key
       * "outfit.naruto.leaf.pants" and the text "Leaf Legwear". Any piece other than the three
       * listed throws IllegalArgumentException.
       */
      public Component itemName(String piece) {
         String label = switch (piece) {
            case "jacket" -> " Top";
            case "pants" -> " Legwear";
            case "boots" -> " Footwear";
            default -> throw new IllegalArgumentException("Unknown outfit piece: " + piece);
         };
         return Component.m_264568_("outfit.naruto." + this.id + "." + piece, this.name + label);
      }
   }
}
