/*
 * Skeleton subclass used as an undead summon. It routes goals, targeting, alliance checks and
 * per-tick work to UndeadSummons, and tags the arrows it creates with its stored bonus.
 */
package net.mcreator.naruto.summon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UndeadSkeletonEntity extends Skeleton {
    public UndeadSkeletonEntity(EntityType<? extends Skeleton> type, Level level) {
        super(type, level);
        f_21364_ = 0;
        m_21553_(false);
    }

    @Override
    protected void m_8099_() {
        super.m_8099_();
        UndeadSummons.goals(this);
    }

    @Override
    public boolean m_6779_(LivingEntity target) {
        // A target must pass both the normal Skeleton check and UndeadSummons.enemy.
        return super.m_6779_(target) && UndeadSummons.enemy(this, target);
    }

    @Override
    public boolean m_7307_(Entity other) {
        // UndeadSummons.allied is checked first and wins when true; otherwise the Skeleton rule
        // decides.
        return UndeadSummons.allied(this, other) || super.m_7307_(other);
    }

    /**
     * This and the next two methods return false unconditionally.
     */
    protected boolean m_8028_() {
        return false;
    }

    protected boolean m_21527_() {
        return false;
    }

    protected boolean m_6125_() {
        return false;
    }

    @Override
    protected AbstractArrow m_7932_(ItemStack arrow, float velocity) {
        // The value read under NarutoSummonBonus from this entity's persistent data is written
        // into the arrow's persistent data as NarutoSummonArrowBonus.
        AbstractArrow shot = super.m_7932_(arrow, velocity);
        shot.getPersistentData().m_128347_("NarutoSummonArrowBonus",
                this.getPersistentData().m_128459_("NarutoSummonBonus"));
        return shot;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // UndeadSummons.tick runs after the normal tick, and only while m_5776_ on the level and
        // m_213877_ are both false.
        if (!m_9236_().m_5776_() && !m_213877_())
            UndeadSummons.tick(this);
    }
}
