/*
 * While a player is phased, sets the entity's f_19794_ field and replaces the vector given to
 * Entity.move. Non-players and unphased players keep their original movement.
 */
package net.mcreator.naruto.mixin;

import net.mcreator.naruto.kamui.KamuiTechniques;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(Entity.class)
public abstract class EntityKamuiMovementMixin {
   @ModifyVariable(
      method = "move",
      at = @At("HEAD"),
      argsOnly = true,
      require = 1)
   private Vec3 naruto$phaseMovement(Vec3 original) {
      Entity self = (Entity) (Object) this;
      // This mirrors the genjutsu movement hook. When f_46443_ of m_9236_ is set, the
      // persistent-data flag NarutoKamuiClientPhase is read; otherwise KamuiTechniques.phased
      // decides.
      if (self instanceof Player && (self.m_9236_().f_46443_ ? self.getPersistentData().m_128471_("NarutoKamuiClientPhase") : KamuiTechniques.phased(self))) {
         // The field is set on every move call while the player is phased, before the adjusted
         // vector is returned.
         self.f_19794_ = true;
         return original.m_82542_(1.0, 0.0, 1.0);
      }
      return original;
   }
}
