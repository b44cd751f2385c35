/*
 * Skips the whole level render while the client genjutsu state says the world is hidden.
 * GenjutsuClient.clearWorld runs just before the cancel, at the head of each renderLevel call.
 */
package net.mcreator.naruto.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.naruto.client.GenjutsuClient;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public abstract class GameRendererGenjutsuMixin {
   @Inject(
      method = "renderLevel",
      at = @At("HEAD"),
      cancellable = true)
   private void naruto$illusion(float partialTick, long nanos, PoseStack poseStack, CallbackInfo callback) {
      // Cancelling at HEAD means none of renderLevel's body runs for that frame. When hideWorld is
      // false, rendering proceeds untouched.
      if (GenjutsuClient.hideWorld()) {
         GenjutsuClient.clearWorld();
         callback.cancel();
      }
   }
}
