/*
 * Intercepts the client's attack, use and held-attack entry points to apply genjutsu and clan
 * control effects. When actions are blocked or ClanClient.bound is true, each one is cancelled
 * outright. When controls are inverted, starting an attack runs the shadowed m_91277_ and starting
 * a use runs m_202354_, so the two are swapped. The naruto$swapping field guards that swap, so a
 * re-entrant call falls through to the normal path instead of swapping again.
 */
package net.mcreator.naruto.mixin;

import net.mcreator.naruto.client.ClanClient;
import net.mcreator.naruto.client.GenjutsuClient;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Minecraft.class)
public abstract class MinecraftGenjutsuControlsMixin {
   /**
    * True only while a swapped call is running. It is reset in finally, so an exception cannot
    * leave it stuck.
    */
   @Unique
   private boolean naruto$swapping;

   @Shadow
   protected abstract boolean m_202354_();

   @Shadow
   protected abstract void m_91277_();

   @Inject(
      method = "startAttack",
      at = @At("HEAD"),
      cancellable = true)
   private void naruto$attack(CallbackInfoReturnable<Boolean> cir) {
      if (GenjutsuClient.blockActions() || ClanClient.bound()) {
         cir.setReturnValue(false);
      } else if (GenjutsuClient.inverted() && !this.naruto$swapping) {
         this.naruto$swapping = true;
         try {
            this.m_91277_();
         } finally {
            this.naruto$swapping = false;
         }
         // The swapped action has already run, so the original attack is suppressed with a false
         // result.
         cir.setReturnValue(false);
      }
   }

   @Inject(
      method = "startUseItem",
      at = @At("HEAD"),
      cancellable = true)
   private void naruto$use(CallbackInfo callback) {
      if (GenjutsuClient.blockActions() || ClanClient.bound()) {
         callback.cancel();
      } else if (GenjutsuClient.inverted() && !this.naruto$swapping) {
         this.naruto$swapping = true;
         try {
            this.m_202354_();
         } finally {
            this.naruto$swapping = false;
         }
         // The swapped call has already happened, so the original use is cancelled.
         callback.cancel();
      }
   }

   @Inject(
      method = "continueAttack",
      at = @At("HEAD"),
      cancellable = true)
   private void naruto$hold(boolean pausing, CallbackInfo callback) {
      // Inverted controls cancel continueAttack too, so held attacks are suppressed for as long as
      // inversion is on, not just on the first press.
      if (GenjutsuClient.inverted() || GenjutsuClient.blockActions() || ClanClient.bound()) {
         callback.cancel();
      }
   }
}
