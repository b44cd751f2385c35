/*
 * Cancels MouseHandler.turnPlayer at its head whenever GenjutsuClient.frozen or
 * ClanClient.mirrorLook is true, so mouse motion stops turning the player.
 */
package net.mcreator.naruto.mixin;

import net.mcreator.naruto.client.ClanClient;
import net.mcreator.naruto.client.GenjutsuClient;
import net.minecraft.client.MouseHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MouseHandler.class)
public abstract class MouseGenjutsuMixin {
   @Inject(
      method = "turnPlayer",
      at = @At("HEAD"),
      cancellable = true)
   private void naruto$freezeLook(CallbackInfo callback) {
      // Either condition alone is enough. The cancel applies only to this call, and the check runs
      // again on the next one.
      if (GenjutsuClient.frozen() || ClanClient.mirrorLook()) {
         callback.cancel();
      }
   }
}
