/*
 * A Zombie whose targeting, alliance and lifetime are handed to UndeadSummons: goals replace its
 * target AI, its canAttack and ally checks go through enemy and allied, and each server tick runs
 * the summon's lifetime check.
 */
package net.mcreator.naruto.summon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

public class UndeadZombieEntity extends Zombie {
 /**
  * No experience on death and no picking up loot.
  */
 public UndeadZombieEntity(EntityType<? extends Zombie> type, Level level) { super(type, level); f_21364_ = 0; m_21553_(false); }
 /**
  * The vanilla goals are added first, then UndeadSummons.goals clears only the target selector, so
  * vanilla movement goals stay.
  */
 @Override protected void m_8099_() { super.m_8099_(); UndeadSummons.goals(this); }
 /**
  * Both the vanilla check and UndeadSummons.enemy must pass.
  */
 @Override public boolean m_6779_(LivingEntity target) { return super.m_6779_(target) && UndeadSummons.enemy(this, target); }
 @Override public boolean m_7307_(Entity other) { return UndeadSummons.allied(this, other) || super.m_7307_(other); }
 /**
  * Four vanilla Zombie hooks are forced to return false.
  */
 protected boolean m_8028_() { return false; } protected boolean m_5884_() { return false; } protected boolean m_7593_() { return false; } protected boolean m_6125_() { return false; }
 /**
  * Runs only on the server and only while the entity isn't removed, after the vanilla tick.
  */
 @Override public void m_8119_() { super.m_8119_(); if (!m_9236_().m_5776_() && !m_213877_()) UndeadSummons.tick(this); }
}
