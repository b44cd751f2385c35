/*
 * At the head of each handleKeybinds call, checks whether jutsu mode or loadout mode is active on
 * the client. If so, it drains the hotbar key mappings before the rest of keybind handling can see
 * their presses.
 */
package net.mcreator.naruto.mixin;

import net.mcreator.naruto.client.JutsuClientHandler;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public abstract class MinecraftJutsuHotbarMixin {
   @Inject(method = "handleKeybinds", at = @At("HEAD"))
   private void naruto$blockHotbarDuringJutsuModes(CallbackInfo callbackInfo) {
      if (JutsuClientHandler.isJutsuModeActive() || JutsuClientHandler.isLoadoutModeActive()) {
         Minecraft client = (Minecraft) (Object) this;

         // Consume queued hotbar key presses so the selected slot does not change.
         for (KeyMapping hotbarKey : client.f_91066_.f_92056_) {
            // The empty loop calls m_90859_ until it returns false, so every queued press is
            // taken, not just one. Three quick presses are all discarded.
            while (hotbarKey.m_90859_()) {
            }
         }
      }
   }
}
