/*
 * Passes a non-null entity and summon id to PlayerJutsuDataAccess.forgetSummon; a null entity
 * returns without effect.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.minecraft.world.entity.Entity;

public class ForgetSummonProcedure {

  public static void execute(Entity entity, String summonId) {
    if (entity == null)
      return;
    PlayerJutsuDataAccess.forgetSummon(entity, summonId);
  }
}
