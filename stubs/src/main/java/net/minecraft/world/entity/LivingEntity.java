// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.LivingEntity, only what the naruto mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private float health;
	private boolean dead;
	private int deathTime;
	public int hurtTime;
	private float lastHurt;
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	public float yBodyRot;
	public final WalkAnimationState f_267362_ = new WalkAnimationState();
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	private Player lastHurtByPlayer;
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;
	private boolean swinging;
	private int swingTime;
	private InteractionHand swingingArm = InteractionHand.MAIN_HAND;
	private float attackAnim, oAttackAnim;
	private ItemStack useItem = ItemStack.f_41583_;
	private int useItemRemaining;
	private InteractionHand usedHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.getSupplier(type));
		this.health = getMaxHealth();
	}

	/** Base attributes of every living entity. */
	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.f_22276_).add(Attributes.f_22278_).add(Attributes.f_22279_).add(Attributes.f_22284_).add(Attributes.ARMOR_TOUGHNESS);
	}

	// ---- attributes and health

	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.getInstance(attribute);
	}

	public AttributeInstance getAttribute(Attribute attribute) {
		return m_21051_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.getValue(attribute);
	}

	public double getAttributeValue(Attribute attribute) {
		return m_21133_(attribute);
	}

	public float m_21223_() {
		return health;
	}

	public float getHealth() {
		return m_21223_();
	}

	public void m_21153_(float value) {
		health = Math.max(0.0F, Math.min(getMaxHealth(), value));
	}

	public void setHealth(float value) {
		m_21153_(value);
	}

	public float m_21233_() {
		return (float) getAttributeValue(Attributes.f_22276_);
	}

	public float getMaxHealth() {
		return m_21233_();
	}

	public boolean isDeadOrDying() {
		return getHealth() <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !isRemoved() && getHealth() > 0.0F;
	}

	public int m_21230_() {
		double armor = getAttributeValue(Attributes.f_22284_);
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (slot.getType() == EquipmentSlot.Type.ARMOR && getItemBySlot(slot).getItem() instanceof ArmorItem item)
				armor += item.getDefense();
		return (int) Math.floor(Math.min(30.0, armor));
	}

	public int getArmorValue() {
		return m_21230_();
	}

	private float armorToughness() {
		double toughness = getAttributeValue(Attributes.ARMOR_TOUGHNESS);
		for (EquipmentSlot slot : EquipmentSlot.values())
			if (slot.getType() == EquipmentSlot.Type.ARMOR && getItemBySlot(slot).getItem() instanceof ArmorItem item)
				toughness += item.getToughness();
		return (float) toughness;
	}

	public boolean m_6162_() {
		return false;
	}

	public boolean isBaby() {
		return m_6162_();
	}

	// ---- damage

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying())
			return false;
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			actuallyHurt(source, amount - lastHurt);
			lastHurt = amount;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
			actuallyHurt(source, amount);
			hurtTime = 10;
		}
		// Unlike vanilla, no knockback, shield block, hurt sound or hurt broadcast follows the
		// damage.
		f_19864_ = true;
		if (source.getEntity() instanceof LivingEntity attacker) {
			setLastHurtByMob(attacker);
			if (attacker instanceof Player player)
				lastHurtByPlayer = player;
		}
		if (isDeadOrDying())
			die(source);
		return true;
	}

	/** Forge order: LivingHurtEvent, armour, LivingDamageEvent, then the health drops. */
	protected void actuallyHurt(DamageSource source, float amount) {
		if (isInvulnerableTo(source))
			return;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt))
			return;
		amount = hurt.getAmount();
		if (amount <= 0.0F)
			return;
		if (!source.is(DamageTypeTags.f_268738_)) {
			m_6472_(source, amount);
			float armor = getArmorValue(), toughness = armorToughness();
			float resist = Math.max(armor * 0.2F, Math.min(20.0F, armor - amount / (2.0F + toughness / 4.0F)));
			amount *= 1.0F - resist / 25.0F;
		}
		// Vanilla also cuts the damage for the resistance effect and protection enchantments, and
		// takes absorption hearts, before this event; the stub skips all three.
		LivingDamageEvent damage = new LivingDamageEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(damage))
			return;
		amount = damage.getAmount();
		if (amount != 0.0F)
			setHealth(getHealth() - amount);
	}

	protected void m_6472_(DamageSource source, float amount) {
	}

	public void m_6667_(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source)))
			return;
		if (isRemoved() || dead)
			return;
		dead = true;
		// Vanilla death also drops loot, credits the killer and sets the dying pose; this stub
		// only runs this hook.
		if (!level().isClientSide())
			m_5907_();
	}

	public void die(DamageSource source) {
		m_6667_(source);
	}

	protected void m_5907_() {
	}

	public int m_213860_() {
		return 0;
	}

	public void m_5634_(float amount) {
		LivingHealEvent event = new LivingHealEvent(this, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		amount = event.getAmount();
		if (amount > 0.0F && getHealth() > 0.0F)
			setHealth(getHealth() + amount);
	}

	public void heal(float amount) {
		m_5634_(amount);
	}

	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public LivingEntity getLastHurtByMob() {
		return m_21188_();
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void setLastHurtByMob(LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = tickCount;
	}

	public LivingEntity m_21214_() {
		return lastHurtMob;
	}

	public int m_21215_() {
		return lastHurtMobTimestamp;
	}

	public void setLastHurtMob(Entity target) {
		lastHurtMob = target instanceof LivingEntity living ? living : null;
		lastHurtMobTimestamp = tickCount;
	}

	public LivingEntity m_21232_() {
		return lastHurtByPlayer != null ? lastHurtByPlayer : lastHurtByMob;
	}

	public LivingEntity getKillCredit() {
		return m_21232_();
	}

	public boolean m_6779_(LivingEntity target) {
		return target != null && target.isAlive() && !target.isSpectator() && !target.isInvulnerable();
	}

	public boolean canAttack(LivingEntity target) {
		return m_6779_(target);
	}

	@Override
	public boolean isPickable() {
		return !isRemoved() && !isSpectator();
	}

	// ---- effects

	public boolean m_7292_(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	public boolean addEffect(MobEffectInstance effect) {
		return m_7292_(effect);
	}

	public boolean addEffect(MobEffectInstance effect, Entity source) {
		if (!canBeAffected(effect))
			return false;
		MobEffectInstance old = activeEffects.get(effect.getEffect());
		if (old == null) {
			// Unlike Forge, no MobEffectEvent.Added fires, and the effect's attribute modifiers
			// are not applied.
			activeEffects.put(effect.getEffect(), effect);
			return true;
		}
		return old.update(effect);
	}

	public boolean canBeAffected(MobEffectInstance effect) {
		MobEffectEvent.Applicable event = new MobEffectEvent.Applicable(this, effect);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getResult() != Event.Result.DENY;
	}

	public void forceAddEffect(MobEffectInstance effect, Entity source) {
		activeEffects.put(effect.getEffect(), effect);
	}

	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	public boolean hasEffect(MobEffect effect) {
		return m_21023_(effect);
	}

	public MobEffectInstance getEffect(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean m_21195_(MobEffect effect) {
		// Vanilla also fires MobEffectEvent.Remove and takes the effect's attribute modifiers off;
		// this only drops the map entry.
		return activeEffects.remove(effect) != null;
	}

	public boolean removeEffect(MobEffect effect) {
		return m_21195_(effect);
	}

	public Map<MobEffect, MobEffectInstance> getActiveEffectsMap() {
		return activeEffects;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public boolean removeAllEffects() {
		boolean any = !activeEffects.isEmpty();
		activeEffects.clear();
		return any;
	}

	private void tickEffects() {
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
			MobEffectInstance instance = activeEffects.get(effect);
			if (instance != null && !instance.tick())
				activeEffects.remove(effect);
		}
	}

	// ---- equipment and hands

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return m_6844_(slot);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack == null ? ItemStack.f_41583_ : stack);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		m_8061_(slot, stack);
	}

	public ItemStack m_21205_() {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public ItemStack getMainHandItem() {
		return m_21205_();
	}

	public ItemStack m_21206_() {
		return getItemBySlot(EquipmentSlot.OFFHAND);
	}

	public ItemStack getOffhandItem() {
		return m_21206_();
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? getMainHandItem() : getOffhandItem();
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return m_21120_(hand);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		m_21008_(hand, stack);
	}

	public void m_21166_(EquipmentSlot slot) {
	}

	public HumanoidArm m_5737_() {
		return HumanoidArm.RIGHT;
	}

	public HumanoidArm getMainArm() {
		return m_5737_();
	}

	// ---- swinging and using items

	public void m_6674_(InteractionHand hand) {
		swing(hand, false);
	}

	public void swing(InteractionHand hand) {
		m_6674_(hand);
	}

	public void m_21011_(InteractionHand hand, boolean updateSelf) {
		ItemStack stack = getItemInHand(hand);
		if (!stack.isEmpty() && stack.getItem().onEntitySwing(stack, this))
			return;
		if (!swinging || swingTime >= 3 || swingTime < 0) {
			swingTime = -1;
			swinging = true;
			swingingArm = hand;
		}
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		m_21011_(hand, updateSelf);
	}

	public boolean isSwinging() {
		return swinging;
	}

	public InteractionHand getSwingingArm() {
		return swingingArm;
	}

	public float m_21324_(float partial) {
		float delta = attackAnim - oAttackAnim;
		if (delta < 0.0F)
			delta++;
		return oAttackAnim + delta * partial;
	}

	public void startUsingItem(InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		// No LivingEntityUseItemEvent fires on start or while using, unlike Forge.
		if (!stack.isEmpty() && !isUsingItem()) {
			useItem = stack;
			useItemRemaining = stack.getUseDuration();
			usedHand = hand;
		}
	}

	public boolean isUsingItem() {
		return !useItem.isEmpty();
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public int getUseItemRemainingTicks() {
		return useItemRemaining;
	}

	public InteractionHand getUsedItemHand() {
		return usedHand;
	}

	public void stopUsingItem() {
		useItem = ItemStack.f_41583_;
		useItemRemaining = 0;
	}

	private void updateUsingItem() {
		if (!isUsingItem())
			return;
		// The held stack must be the very same object; vanilla accepts any stack of the same item
		// and also runs the item's per-tick use.
		if (getItemInHand(usedHand) != useItem) {
			stopUsingItem();
			return;
		}
		if (--useItemRemaining <= 0 && !level().isClientSide()) {
			ItemStack result = useItem.finishUsingItem(level(), this);
			if (result != useItem)
				setItemInHand(usedHand, result);
			stopUsingItem();
		}
	}

	// ---- rotation and sight

	@Override
	public float getYHeadRot() {
		return f_20885_;
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	@Override
	public void m_5618_(float yBodyRot) {
		f_20883_ = yBodyRot;
		this.yBodyRot = yBodyRot;
	}

	public void setYBodyRot(float yBodyRot) {
		m_5618_(yBodyRot);
	}

	public boolean m_142582_(Entity other) {
		if (other.level() != level() || other.position().distanceToSqr(position()) > 128.0 * 128.0)
			return false;
		Vec3 from = getEyePosition(), to = other.getEyePosition();
		return level().clip(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_6662_() == HitResult.Type.MISS;
	}

	public boolean hasLineOfSight(Entity other) {
		return m_142582_(other);
	}

	public boolean m_21255_() {
		// Always false here; vanilla reads elytra flight from the entity's synced flags.
		return false;
	}

	public boolean m_5803_() {
		// Always false here; vanilla reports sleeping while the entity has a sleeping position.
		return false;
	}

	// ---- ticking

	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		oAttackAnim = attackAnim;
		double oldX = getX(), oldZ = getZ();
		super.m_8119_();
		tickEffects();
		updateUsingItem();
		// The swing always lasts six ticks, so the restart threshold of 3 is half of it; vanilla
		// changes the length with Haste and Mining Fatigue and sends the swing to watching
		// clients.
		if (swinging && ++swingTime >= 6) {
			swingTime = 0;
			swinging = false;
		}
		attackAnim = swinging ? swingTime / 6.0F : 0.0F;
		if (hurtTime > 0)
			hurtTime--;
		if (lastHurtByMob != null && (!lastHurtByMob.isAlive() || tickCount - lastHurtByMobTimestamp > 100))
			lastHurtByMob = null;
		// Vanilla also forgets the player 100 ticks after its last hit; here the player is kept
		// while alive.
		if (lastHurtByPlayer != null && !lastHurtByPlayer.isAlive())
			lastHurtByPlayer = null;
		f_267362_.update((float) Math.sqrt((getX() - oldX) * (getX() - oldX) + (getZ() - oldZ) * (getZ() - oldZ)) * 4.0F, 0.4F);
		if (!level().isClientSide())
			serverAiStep();
		settle();
		// Unlike vanilla, this removal also happens on the client side.
		if (isDeadOrDying() && !(this instanceof Player) && ++deathTime >= 20 && !isRemoved())
			remove(RemovalReason.KILLED);
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", getHealth());
		ListTag effects = new ListTag();
		for (MobEffectInstance e : activeEffects.values())
			effects.add(e.save(new CompoundTag()));
		tag.put("ActiveEffects", effects);
		tag.put("Attributes", attributes.save());
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		activeEffects.clear();
		for (Tag t : tag.getList("ActiveEffects", 10)) {
			MobEffectInstance e = MobEffectInstance.load((CompoundTag) t);
			if (e != null)
				activeEffects.put(e.getEffect(), e);
		}
		attributes.load(tag.getList("Attributes", 10));
		if (tag.contains("Health"))
			setHealth(tag.m_128457_("Health"));
	}

	/** Mob AI hook, run on the server each tick. */
	protected void serverAiStep() {
	}

	/**
	 * Plain settling after a move: horizontal motion fades by 0.91 in the air and by the block's friction (0.6 for
	 * every block here) times 0.91 on the ground, and without the no-gravity flag the entity drops onto the block below.
	 */
	private void settle() {
		double drag = onGround() ? 0.6 * 0.91 : 0.91;
		Vec3 motion = getDeltaMovement().m_82542_(drag, 1.0, drag);
		if (!isNoGravity() && !onGround())
			motion = motion.m_82520_(0.0, -0.08, 0.0).m_82542_(1.0, 0.98, 1.0);
		else if (onGround() && motion.f_82480_ < 0.0)
			motion = new Vec3(motion.f_82479_, 0.0, motion.f_82481_);
		double nextY = getY() + motion.f_82480_;
		if (motion.f_82480_ < 0.0) {
			BlockPos below = BlockPos.m_274561_(getX(), nextY, getZ());
			if (level().getBlockState(below).hasCollision()) {
				setPos(getX(), below.getY() + 1.0, getZ());
				motion = new Vec3(motion.f_82479_, 0.0, motion.f_82481_);
				setOnGround(true);
			}
		}
		if (Math.abs(motion.f_82479_) < 0.003 && Math.abs(motion.f_82481_) < 0.003)
			motion = new Vec3(0.0, motion.f_82480_, 0.0);
		setDeltaMovement(motion);
	}
}
