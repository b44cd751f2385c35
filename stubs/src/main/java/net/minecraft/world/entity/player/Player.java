// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.player.Player, only what the naruto mod uses.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	private final GameProfile gameProfile;
	public final InventoryMenu f_36095_;
	/** containerMenu under both names; the stand-in writes both (setContainerMenu) and each tick copies f_36096_ to containerMenu. */
	public AbstractContainerMenu f_36096_;
	public AbstractContainerMenu containerMenu;
	public int experienceLevel;
	public int totalExperience;
	public float experienceProgress;

	public Player(Level level, BlockPos pos, float yRot, GameProfile profile) {
		super(EntityType.PLAYER, level);
		this.gameProfile = profile;
		setUUID(profile.getId());
		this.f_36095_ = new InventoryMenu(inventory, level == null || !level.isClientSide(), this);
		setContainerMenu(f_36095_);
		moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yRot, 0.0F);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.f_22281_, 1.0).add(Attributes.f_22279_, 0.1).add(Attributes.ATTACK_SPEED).add(Attributes.LUCK);
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	public GameProfile getGameProfile() {
		return m_36316_();
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Inventory getInventory() {
		return m_150109_();
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public Abilities getAbilities() {
		return m_150110_();
	}

	public void onUpdateAbilities() {
		abilities.sync();
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public FoodData getFoodData() {
		return m_36324_();
	}

	public boolean canEat(boolean ignoreHunger) {
		// An invulnerable player can never eat here, whereas the real Player lets an invulnerable
		// player eat whatever its hunger.
		return (ignoreHunger || foodData.needsFood()) && !abilities.f_35934_;
	}

	public void causeFoodExhaustion(float exhaustion) {
		if (!abilities.f_35934_ && !level().isClientSide())
			foodData.addExhaustion(exhaustion);
	}

	public ItemCooldowns m_36335_() {
		return cooldowns;
	}

	public ItemCooldowns getCooldowns() {
		return m_36335_();
	}

	public void setContainerMenu(AbstractContainerMenu menu) {
		f_36096_ = menu;
		containerMenu = menu;
	}

	public void m_6915_() {
		setContainerMenu(f_36095_);
	}

	public void closeContainer() {
		m_6915_();
	}

	public void m_5661_(Component message, boolean actionBar) {
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		m_5661_(message, actionBar);
	}

	public void m_6330_(SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(gameProfile.getName());
	}

	@Override
	public String m_6302_() {
		return gameProfile.getName();
	}

	public boolean isCreative() {
		return abilities.f_35937_;
	}

	@Override
	public float m_20192_() {
		return 1.62F;
	}

	// ---- equipment lives in the inventory

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.getSelected();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.getIndex());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		ItemStack s = stack == null ? ItemStack.f_41583_ : stack;
		switch (slot) {
			case MAINHAND -> {
				if (inventory.f_35977_ >= 0 && inventory.f_35977_ < 9)
					inventory.f_35974_.set(inventory.f_35977_, s);
			}
			case OFFHAND -> inventory.f_35976_.set(0, s);
			default -> inventory.f_35975_.set(slot.getIndex(), s);
		}
	}

	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
		if (stack.isEmpty())
			return null;
		// traceItem is ignored and the throw gets no random spread, unlike the real drop, which
		// records the thrower when it is true.
		ItemEntity item = new ItemEntity(level(), getX(), getEyeY() - 0.3, getZ(), stack);
		item.setPickUpDelay(40);
		double yaw = Math.toRadians(getYRot()), pitch = Math.toRadians(getXRot());
		item.setDeltaMovement(-Math.sin(yaw) * Math.cos(pitch) * 0.3, -Math.sin(pitch) * 0.3 + 0.1, Math.cos(yaw) * Math.cos(pitch) * 0.3);
		level().addFreshEntity(item);
		return item;
	}

	public ItemEntity drop(ItemStack stack, boolean traceItem) {
		return m_36176_(stack, traceItem);
	}

	// ---- combat

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Unlike the real Player, damage that scales with difficulty is not changed here (none on
		// peaceful, halved plus one on easy, half again on hard), and zero damage is not refused.
		if (abilities.f_35934_ && !source.is(net.minecraft.tags.DamageTypeTags.f_268738_))
			return false;
		return super.m_6469_(source, amount);
	}

	/** Damage that armour does not bypass wears each worn armour piece by max(1, damage / 4); a piece breaks at its max damage. */
	@Override
	protected void m_6472_(DamageSource source, float amount) {
		// No wear is skipped here for zero damage or for fire damage on fire-resistant pieces,
		// both of which the real player skips.
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (slot.getType() == EquipmentSlot.Type.ARMOR && m_6844_(slot).getItem() instanceof ArmorItem)
				m_6844_(slot).m_41622_(Math.max(1, (int) (amount / 4)), this, player -> player.m_21166_(slot));
	}

	/** Forge posts AttackEntityEvent first; then the target takes the attack damage attribute. */
	public void m_5706_(Entity target) {
		// No cooldown scaling, critical hits, sweeping, enchantment bonus or knockback here,
		// unlike the real attack.
		if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target)))
			return;
		float damage = (float) getAttributeValue(Attributes.f_22281_);
		// a held sword's attack damage counts as its main-hand modifier does
		if (getMainHandItem().getItem() instanceof net.minecraft.world.item.SwordItem sword)
			damage += sword.getDamage();
		if (damage > 0.0F && target.hurt(damageSources().m_269075_(this), damage))
			setLastHurtMob(target);
	}

	public void attack(Entity target) {
		m_5706_(target);
	}

	// ---- experience

	public int getXpNeededForNextLevel() {
		return experienceLevel >= 30 ? 112 + (experienceLevel - 30) * 9 : experienceLevel >= 15 ? 37 + (experienceLevel - 15) * 5 : 7 + experienceLevel * 2;
	}

	public void giveExperiencePoints(int points) {
		experienceProgress += (float) points / getXpNeededForNextLevel();
		totalExperience = Math.max(0, Math.min(Integer.MAX_VALUE, totalExperience + points));
		while (experienceProgress < 0.0F) {
			float lost = experienceProgress * getXpNeededForNextLevel();
			if (experienceLevel > 0) {
				giveExperienceLevels(-1);
				experienceProgress = 1.0F + lost / getXpNeededForNextLevel();
			} else {
				giveExperienceLevels(-1);
				experienceProgress = 0.0F;
			}
		}
		while (experienceProgress >= 1.0F) {
			experienceProgress = (experienceProgress - 1.0F) * getXpNeededForNextLevel();
			giveExperienceLevels(1);
			experienceProgress /= getXpNeededForNextLevel();
		}
	}

	public void giveExperienceLevels(int levels) {
		experienceLevel = Math.max(0, experienceLevel + levels);
		// Progress and total reset whenever the level ends at 0, e.g. dropping from 1 to 0; the
		// real Player resets them only when the sum falls below 0.
		if (experienceLevel == 0) {
			experienceProgress = 0.0F;
			totalExperience = 0;
		}
	}

	// ---- ticking and saving

	@Override
	public void m_8119_() {
		abilities.sync();
		containerMenu = f_36096_;
		super.m_8119_();
		cooldowns.tick();
		inventory.tick();
		if (!level().isClientSide())
			foodData.tick(this);
		if (!level().isClientSide() && isAlive() && !isSpectator())
			for (Entity e : level().m_6249_(this, getBoundingBox().m_82377_(1.0, 0.5, 1.0), e -> !e.isRemoved()))
				e.playerTouch(this);
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.put("Inventory", inventory.save(new net.minecraft.nbt.ListTag()));
		tag.putInt("SelectedItemSlot", inventory.f_35977_);
		tag.putInt("XpLevel", experienceLevel);
		tag.putInt("XpTotal", totalExperience);
		tag.m_128350_("XpP", experienceProgress);
		foodData.addAdditionalSaveData(tag);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		inventory.load(tag.getList("Inventory", 10));
		inventory.f_35977_ = tag.getInt("SelectedItemSlot");
		experienceLevel = tag.getInt("XpLevel");
		totalExperience = tag.getInt("XpTotal");
		experienceProgress = tag.m_128457_("XpP");
		foodData.readAdditionalSaveData(tag);
	}
}
