/*
 * Maps an item's damage to one of eight wear stages, 0 to 7, and builds the matching armor texture
 * path from that stage.
 */
package net.mcreator.naruto.outfits;

public final class OutfitWear {
   private OutfitWear() {
   }

   public static int stage(int damage, int maximum) {
      // A zero or negative maximum or damage gives stage 0. This also avoids dividing by zero.
      if (maximum <= 0 || damage <= 0) {
         return 0;
      } else {
         // The long multiply keeps damage * 100 from overflowing an int. Integer division
         // truncates, so 37 of 100 gives 37, which is stage 2, and 9 of 100 gives stage 0.
         long percent = damage * 100L / maximum;
         if (percent >= 95L) {
            return 7;
         } else if (percent >= 85L) {
            return 6;
         } else if (percent >= 70L) {
            return 5;
         } else if (percent >= 55L) {
            return 4;
         } else if (percent >= 40L) {
            return 3;
         } else if (percent >= 25L) {
            return 2;
         } else {
            return percent >= 10L ? 1 : 0;
         }
      }
   }

   public static String texture(String outfit, String piece, int damage, int maximum, boolean slim) {
      int stage = stage(damage, maximum);
      return "naruto:textures/models/armor/outfits/"
         + outfit
         + "_"
         + piece
         + (slim ? "_slim" : "")
         + (stage == 0 ? "" : "_wear_" + stage)
         + ".png";
   }
}
