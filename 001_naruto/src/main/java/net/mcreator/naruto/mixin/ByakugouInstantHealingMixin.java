/*
 * Hooks the end of LivingEntity.hurt so that, when a hit has landed on a ServerPlayer,
 * ByakugouSeal.restoreHealth runs right after the damage is applied.
 */
package net.mcreator.naruto.mixin;

import net.mcreator.naruto.byakugou.ByakugouSeal;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class ByakugouInstantHealingMixin {
   @Inject(
      method = "hurt",
      at = @At("RETURN"))
   private void naruto$restoreAfterDamage(DamageSource source, float amount, CallbackInfoReturnable<Boolean> callback) {
      // The returned flag is read at each return point of hurt. False means the hit was not
      // applied, so nothing is restored. Entities that are not a ServerPlayer are skipped.
      if (callback.getReturnValue() && (Object) this instanceof ServerPlayer player) {
         ByakugouSeal.restoreHealth(player);
      }
   }
}
