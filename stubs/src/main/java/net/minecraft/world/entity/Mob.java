// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.Mob, only what the naruto mod uses; its goals and navigation run each server tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	protected int f_21364_;
	private final PathNavigation navigation;
	private final Map<EquipmentSlot, Float> dropChances = new EnumMap<>(EquipmentSlot.class);
	private LivingEntity target;
	private boolean persistenceRequired, canPickUpLoot, leftHanded;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.navigation = new PathNavigation(this);
		if (level != null && !level.isClientSide())
			m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.createLivingAttributes().add(Attributes.f_22277_, 16.0).add(Attributes.f_22282_);
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return m_21552_();
	}

	protected void m_8099_() {
	}

	public PathNavigation m_21573_() {
		return navigation;
	}

	public PathNavigation getNavigation() {
		return m_21573_();
	}

	public LivingEntity m_5448_() {
		return target;
	}

	public LivingEntity getTarget() {
		return m_5448_();
	}

	public void m_6710_(LivingEntity target) {
		this.target = target;
	}

	public void setTarget(LivingEntity target) {
		m_6710_(target);
	}

	public void m_21530_() {
		persistenceRequired = true;
	}

	public void setPersistenceRequired() {
		m_21530_();
	}

	public boolean isPersistenceRequired() {
		return persistenceRequired;
	}

	public void m_21553_(boolean canPickUpLoot) {
		this.canPickUpLoot = canPickUpLoot;
	}

	public boolean canPickUpLoot() {
		return canPickUpLoot;
	}

	public void m_21409_(EquipmentSlot slot, float chance) {
		dropChances.put(slot, chance);
	}

	public void m_21559_(boolean leftHanded) {
		this.leftHanded = leftHanded;
	}

	public boolean isLeftHanded() {
		return leftHanded;
	}

	@Override
	public HumanoidArm m_5737_() {
		return leftHanded ? HumanoidArm.LEFT : HumanoidArm.RIGHT;
	}

	@Override
	public int m_213860_() {
		return f_21364_;
	}

	protected boolean m_6125_() {
		return false;
	}

	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData groupData, CompoundTag tag) {
		// Vanilla also gives the follow range a random bonus here; the stub only rolls
		// left-handedness.
		m_21559_(m_217043_().m_188501_() < 0.05F);
		return groupData;
	}

	public boolean m_7327_(Entity target) {
		float damage = (float) getAttributeValue(Attributes.f_22281_);
		// Only the attack damage attribute counts; vanilla adds enchantment bonus, knockback and
		// fire aspect.
		boolean hurt = target.hurt(damageSources().m_269333_(this), damage);
		if (hurt)
			setLastHurtMob(target);
		return hurt;
	}

	public boolean doHurtTarget(Entity target) {
		return m_7327_(target);
	}

	protected void m_8024_() {
	}

	/** Target goals, then the other goals, then the navigation (while alive), then the mob's own step. */
	@Override
	protected void serverAiStep() {
		if (!isDeadOrDying()) {
			// Both selectors run a full tick every tick, and no move, look or jump control
			// follows, unlike vanilla.
			f_21346_.tick();
			f_21345_.tick();
			navigation.tick();
		}
		m_8024_();
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.putBoolean("PersistenceRequired", persistenceRequired);
		tag.putBoolean("CanPickUpLoot", canPickUpLoot);
		tag.putBoolean("LeftHanded", leftHanded);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		persistenceRequired = tag.getBoolean("PersistenceRequired");
		canPickUpLoot = tag.getBoolean("CanPickUpLoot");
		leftHanded = tag.getBoolean("LeftHanded");
	}
}
