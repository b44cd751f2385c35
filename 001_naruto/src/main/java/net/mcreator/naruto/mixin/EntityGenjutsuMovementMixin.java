/*
 * Replaces the vector passed into Entity.move with the constant Vec3.f_82478_ while a living
 * entity is held by genjutsu. Otherwise the original argument goes through unchanged.
 */
package net.mcreator.naruto.mixin;

import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Entity.class)
public abstract class EntityGenjutsuMovementMixin {
   @ModifyVariable(
      method = "move",
      at = @At("HEAD"),
      argsOnly = true,
      require = 1)
   private Vec3 naruto$genjutsuMovement(Vec3 original) {
      Entity self = (Entity) (Object) this;
      // Two sources decide the freeze. When f_46443_ of the entity's m_9236_ is set, the boolean
      // NarutoGenjutsuFrozen in persistent data is read; otherwise GenjutsuSystem.frozen decides.
      // Entities that are not living are never affected.
      if (self instanceof LivingEntity && (self.m_9236_().f_46443_ ? self.getPersistentData().m_128471_("NarutoGenjutsuFrozen") : GenjutsuSystem.frozen(self))) {
         return Vec3.f_82478_;
      }
      return original;
   }
}
