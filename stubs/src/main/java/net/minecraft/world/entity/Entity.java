// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.Entity, only what the naruto mod uses.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;
import net.minecraftforge.common.util.ITeleporter;

public class Entity extends CapabilityProvider<Entity> {
	private static final AtomicInteger NEXT_ID = new AtomicInteger();

	private final EntityType<?> type;
	private Level level;
	private int id = NEXT_ID.incrementAndGet();
	private UUID uuid;
	private double x, y, z;
	public double f_19854_, f_19855_, f_19856_;
	private float yRot, xRot;
	public float f_19859_, f_19860_;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private boolean onGround;
	public boolean f_19862_;
	public boolean f_19864_;
	public boolean f_19812_;
	public boolean f_19794_;
	public float f_19789_;
	public int f_19797_;
	public int tickCount;
	public int f_19802_;
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData f_19804_;
	private RemovalReason removalReason;
	private CompoundTag persistentData;
	private final Set<String> tags = new HashSet<>();
	private Component customName;
	private boolean customNameVisible, noGravity, silent, invulnerable, glowingTag, invisible, shiftKeyDown, sprinting;
	private int remainingFireTicks;

	public Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.level = level;
		this.uuid = UUID.randomUUID();
		this.f_19804_ = new SynchedEntityData(this);
		m_8097_();
		gatherCapabilities();
	}

	/**
	 * Empty here; Minecraft's Entity is abstract, and this hook run from the constructor and the
	 * two hooks run at the end of load and saveWithoutId are abstract there, so each subclass must
	 * supply them.
	 */
	protected void m_8097_() {
	}

	protected void m_7378_(CompoundTag tag) {
	}

	protected void m_7380_(CompoundTag tag) {
	}

	// ---- identity

	public EntityType<?> m_6095_() {
		return type;
	}

	public EntityType<?> getType() {
		return m_6095_();
	}

	public int m_19879_() {
		return id;
	}

	public int getId() {
		return m_19879_();
	}

	public void m_20234_(int id) {
		this.id = id;
	}

	public void setId(int id) {
		m_20234_(id);
	}

	public UUID m_20148_() {
		return uuid;
	}

	public UUID getUUID() {
		return m_20148_();
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public Level m_9236_() {
		return level;
	}

	public Level level() {
		return m_9236_();
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public MinecraftServer m_20194_() {
		return level == null ? null : level.getServer();
	}

	public MinecraftServer getServer() {
		return m_20194_();
	}

	public DamageSources m_269291_() {
		return level().m_269111_();
	}

	public DamageSources damageSources() {
		return m_269291_();
	}

	public RandomSource m_217043_() {
		return f_19796_;
	}

	public RandomSource getRandom() {
		return m_217043_();
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public Set<String> getTags() {
		return tags;
	}

	public boolean addTag(String tag) {
		return tags.size() < 1024 && tags.add(tag);
	}

	public boolean removeTag(String tag) {
		return tags.remove(tag);
	}

	// ---- names

	public Component m_7755_() {
		return customName != null ? customName : Component.m_237115_(type == null ? "entity.unknown" : type.getDescriptionId());
	}

	public Component getName() {
		return m_7755_();
	}

	public Component m_5446_() {
		return getName();
	}

	/**
	 * Gives the bare name; Minecraft's display name also applies the scoreboard team's formatting
	 * and adds hover text.
	 */
	public Component getDisplayName() {
		return m_5446_();
	}

	public String m_6302_() {
		return uuid.toString();
	}

	public String getScoreboardName() {
		return m_6302_();
	}

	public void m_6593_(Component name) {
		this.customName = name;
	}

	public Component m_7770_() {
		return customName;
	}

	public boolean m_8077_() {
		return customName != null;
	}

	public void m_20340_(boolean visible) {
		this.customNameVisible = visible;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void m_213846_(Component message) {
	}

	public void sendSystemMessage(Component message) {
		m_213846_(message);
	}

	// ---- position and movement

	public double m_20185_() {
		return x;
	}

	public double getX() {
		return m_20185_();
	}

	public double m_20186_() {
		return y;
	}

	public double getY() {
		return m_20186_();
	}

	public double m_20189_() {
		return z;
	}

	public double getZ() {
		return m_20189_();
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public Vec3 position() {
		return m_20182_();
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public BlockPos blockPosition() {
		return m_20183_();
	}

	public Vec3 m_20318_(float partial) {
		return new Vec3(f_19854_ + (x - f_19854_) * partial, f_19855_ + (y - f_19855_) * partial, f_19856_ + (z - f_19856_) * partial);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void setPos(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public void m_146884_(Vec3 pos) {
		setPos(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	public void setPos(Vec3 pos) {
		m_146884_(pos);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		setPos(x, y, z);
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		setYRot(yRot);
		setXRot(xRot);
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		m_7678_(x, y, z, yRot, xRot);
	}

	public void m_20219_(Vec3 pos) {
		moveTo(pos.f_82479_, pos.f_82480_, pos.f_82481_, getYRot(), getXRot());
	}

	public void moveTo(Vec3 pos) {
		m_20219_(pos);
	}

	public void m_6021_(double x, double y, double z) {
		moveTo(x, y, z, getYRot(), getXRot());
	}

	public void teleportTo(double x, double y, double z) {
		m_6021_(x, y, z);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public Vec3 getDeltaMovement() {
		return m_20184_();
	}

	public void m_20256_(Vec3 motion) {
		this.deltaMovement = motion;
	}

	public void setDeltaMovement(Vec3 motion) {
		m_20256_(motion);
	}

	public void m_20334_(double dx, double dy, double dz) {
		setDeltaMovement(new Vec3(dx, dy, dz));
	}

	public void setDeltaMovement(double dx, double dy, double dz) {
		m_20334_(dx, dy, dz);
	}

	public void m_5997_(double dx, double dy, double dz) {
		setDeltaMovement(getDeltaMovement().m_82520_(dx, dy, dz));
		f_19812_ = true;
	}

	public void push(double dx, double dy, double dz) {
		m_5997_(dx, dy, dz);
	}

	public boolean m_20096_() {
		return onGround;
	}

	public boolean onGround() {
		return m_20096_();
	}

	public void m_6853_(boolean onGround) {
		this.onGround = onGround;
	}

	public void setOnGround(boolean onGround) {
		m_6853_(onGround);
	}

	/** Plain movement: the position advances by the motion; onGround reads the block under the feet. */
	protected void move() {
		// Unlike Minecraft's move, no block or entity collision is checked, so motion can carry
		// the entity into solid blocks.
		setPos(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
		if (level != null)
			onGround = !level.m_8055_(BlockPos.m_274561_(x, y - 0.01, z)).m_60795_();
	}

	// ---- rotation

	public float m_146908_() {
		return yRot;
	}

	public float getYRot() {
		return m_146908_();
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public void setYRot(float yRot) {
		m_146922_(yRot);
	}

	public float m_146909_() {
		return xRot;
	}

	public float getXRot() {
		return m_146909_();
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	public void setXRot(float xRot) {
		m_146926_(xRot);
	}

	public float getYHeadRot() {
		return 0.0F;
	}

	public void m_5616_(float yHeadRot) {
	}

	public void setYHeadRot(float yHeadRot) {
		m_5616_(yHeadRot);
	}

	public void m_5618_(float yBodyRot) {
	}

	public Vec3 m_20154_() {
		double pitch = Math.toRadians(getXRot()), yaw = Math.toRadians(-getYRot());
		double cos = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * cos, -Math.sin(pitch), Math.cos(yaw) * cos);
	}

	public Vec3 getLookAngle() {
		return m_20154_();
	}

	// ---- size

	public float m_20205_() {
		return type == null ? 0.6F : type.getWidth();
	}

	public float getBbWidth() {
		return m_20205_();
	}

	public float m_20206_() {
		return type == null ? 1.8F : type.getHeight();
	}

	public float getBbHeight() {
		return m_20206_();
	}

	public float m_20192_() {
		return getBbHeight() * 0.85F;
	}

	public float getEyeHeight() {
		return m_20192_();
	}

	public double m_20188_() {
		return getY() + getEyeHeight();
	}

	public double getEyeY() {
		return m_20188_();
	}

	public Vec3 m_146892_() {
		return new Vec3(getX(), getEyeY(), getZ());
	}

	public Vec3 getEyePosition() {
		return m_146892_();
	}

	public AABB m_20191_() {
		double w = getBbWidth() / 2.0;
		return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + getBbHeight(), getZ() + w);
	}

	public AABB getBoundingBox() {
		return m_20191_();
	}

	public float m_20270_(Entity other) {
		return (float) Math.sqrt(distanceToSqr(other));
	}

	public float distanceTo(Entity other) {
		return m_20270_(other);
	}

	public double m_20280_(Entity other) {
		return distanceToSqr(other.position());
	}

	public double distanceToSqr(Entity other) {
		return m_20280_(other);
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = getX() - x, dy = getY() - y, dz = getZ() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Vec3 v) {
		return distanceToSqr(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	// ---- flags

	public boolean m_20068_() {
		return noGravity;
	}

	public boolean isNoGravity() {
		return m_20068_();
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void setNoGravity(boolean noGravity) {
		m_20242_(noGravity);
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	public boolean isSilent() {
		return silent;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void setInvulnerable(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean isInvulnerableTo(DamageSource source) {
		return isRemoved() || invulnerable && !source.is(DamageTypeTags.f_268738_);
	}

	public boolean m_20145_() {
		return invisible;
	}

	public boolean isInvisible() {
		return m_20145_();
	}

	public void setInvisible(boolean invisible) {
		this.invisible = invisible;
	}

	public void m_146915_(boolean glowing) {
		this.glowingTag = glowing;
	}

	public boolean m_146886_() {
		return glowingTag;
	}

	public boolean m_142038_() {
		return glowingTag;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public boolean isShiftKeyDown() {
		return m_6144_();
	}

	public void setShiftKeyDown(boolean down) {
		this.shiftKeyDown = down;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public boolean isSprinting() {
		return m_20142_();
	}

	public void setSprinting(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean m_20069_() {
		return level != null && !level.m_6425_(blockPosition()).m_76178_();
	}

	public boolean isInWater() {
		return m_20069_();
	}

	public boolean m_20071_() {
		return isInWater();
	}

	public boolean m_20159_() {
		// No riding is modelled, so this and m_20160_ are always false; Minecraft checks for a
		// vehicle and for passengers.
		return false;
	}

	public boolean isPassenger() {
		return m_20159_();
	}

	public boolean m_20160_() {
		return false;
	}

	public boolean isVehicle() {
		return m_20160_();
	}

	public void m_8127_() {
	}

	public boolean m_6072_() {
		return true;
	}

	public boolean m_5833_() {
		return false;
	}

	public boolean isSpectator() {
		return m_5833_();
	}

	public boolean isPickable() {
		return false;
	}

	public boolean m_7307_(Entity other) {
		// Always false here; Minecraft checks the scoreboard teams of both entities.
		return false;
	}

	public boolean isAlliedTo(Entity other) {
		return m_7307_(other);
	}

	// ---- fire

	public void m_20254_(int seconds) {
		// Keeps the longer burn: 3 seconds against 100 ticks left stays at 100, since 3 * 20 = 60;
		// Minecraft also shortens the new burn of a living entity by its fire protection.
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public void setSecondsOnFire(int seconds) {
		m_20254_(seconds);
	}

	public boolean m_6060_() {
		return remainingFireTicks > 0;
	}

	public boolean isOnFire() {
		return m_6060_();
	}

	public void m_20095_() {
		remainingFireTicks = 0;
	}

	public void clearFire() {
		m_20095_();
	}

	public int getRemainingFireTicks() {
		return remainingFireTicks;
	}

	// ---- life

	public boolean m_6084_() {
		return !m_213877_();
	}

	public boolean isAlive() {
		return m_6084_();
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public boolean isRemoved() {
		return m_213877_();
	}

	public RemovalReason getRemovalReason() {
		return removalReason;
	}

	public void m_142687_(RemovalReason reason) {
		// Only the reason is recorded and capabilities invalidated; Minecraft also dismounts
		// riders and has the level drop the entity.
		if (removalReason == null)
			removalReason = reason;
		invalidateCaps();
	}

	public void remove(RemovalReason reason) {
		m_142687_(reason);
	}

	public void unsetRemoved() {
		removalReason = null;
		reviveCaps();
	}

	public void revive() {
		unsetRemoved();
	}

	public void m_146870_() {
		remove(RemovalReason.DISCARDED);
	}

	public void discard() {
		m_146870_();
	}

	public void kill() {
		remove(RemovalReason.KILLED);
	}

	public boolean m_6469_(DamageSource source, float amount) {
		if (isInvulnerableTo(source))
			return false;
		f_19864_ = true;
		return false;
	}

	public boolean hurt(DamageSource source, float amount) {
		return m_6469_(source, amount);
	}

	public void m_6123_(net.minecraft.world.entity.player.Player player) {
	}

	public void playerTouch(net.minecraft.world.entity.player.Player player) {
		m_6123_(player);
	}

	/**
	 * Plays nothing; Minecraft plays the sound at the entity's position unless it is silent.
	 */
	public void m_5496_(SoundEvent sound, float volume, float pitch) {
	}

	public void playSound(SoundEvent sound, float volume, float pitch) {
		m_5496_(sound, volume, pitch);
	}

	// ---- ticking

	public void m_8119_() {
		// Minecraft's Entity.tick only runs baseTick; this one also moves the entity by its motion
		// each tick, through move or, when f_19794_ is set, straight.
		baseTick();
		if (!f_19794_)
			move();
		else
			setPos(getX() + deltaMovement.f_82479_, getY() + deltaMovement.f_82480_, getZ() + deltaMovement.f_82481_);
	}

	public void tick() {
		m_8119_();
	}

	public void baseTick() {
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		f_19859_ = getYRot();
		f_19860_ = getXRot();
		tickCount = ++f_19797_;
		// Fire only counts down here; in Minecraft burning also hurts the entity once every 20
		// ticks.
		if (remainingFireTicks > 0)
			remainingFireTicks--;
		if (f_19802_ > 0)
			f_19802_--;
	}

	// ---- dimensions

	public boolean canChangeDimensions() {
		return m_6072_();
	}

	public Entity changeDimension(ServerLevel destination) {
		return changeDimension(destination, new ITeleporter() {
		});
	}

	/** A copy of this entity is made in the destination (same place, same data) and this one is removed. */
	public Entity changeDimension(ServerLevel destination, ITeleporter teleporter) {
		if (!(level() instanceof ServerLevel current) || isRemoved())
			return null;
		Entity moved = teleporter.placeEntity(this, current, destination, getYRot(), portal -> {
			Entity copy = getType().create(destination);
			if (copy == null)
				return null;
			copy.restoreFrom(this);
			copy.moveTo(getX(), getY(), getZ(), getYRot(), getXRot());
			copy.setDeltaMovement(getDeltaMovement());
			destination.addDuringTeleport(copy);
			return copy;
		});
		remove(RemovalReason.CHANGED_DIMENSION);
		return moved;
	}

	public void restoreFrom(Entity other) {
		CompoundTag tag = other.saveWithoutId(new CompoundTag());
		tag.remove("Dimension");
		load(tag);
	}

	// ---- save and load

	public CompoundTag saveWithoutId(CompoundTag tag) {
		// Position, motion and rotation are written under separate keys; Minecraft writes the
		// lists Pos, Motion and Rotation, so tags from one do not load in the other.
		tag.putDouble("X", x);
		tag.putDouble("Y", y);
		tag.putDouble("Z", z);
		tag.putDouble("MotionX", deltaMovement.f_82479_);
		tag.putDouble("MotionY", deltaMovement.f_82480_);
		tag.putDouble("MotionZ", deltaMovement.f_82481_);
		tag.m_128350_("YRot", yRot);
		tag.m_128350_("XRot", xRot);
		tag.m_128350_("FallDistance", f_19789_);
		tag.putInt("Fire", remainingFireTicks);
		tag.putBoolean("OnGround", onGround);
		tag.putBoolean("Invulnerable", invulnerable);
		tag.putBoolean("NoGravity", noGravity);
		tag.putBoolean("Silent", silent);
		tag.putBoolean("Glowing", glowingTag);
		tag.putUUID("UUID", uuid);
		if (customName != null)
			tag.putString("CustomName", customName.getString());
		tag.putBoolean("CustomNameVisible", customNameVisible);
		if (!tags.isEmpty()) {
			ListTag list = new ListTag();
			for (String t : tags)
				list.add(StringTag.m_129297_(t));
			tag.put("Tags", list);
		}
		if (persistentData != null)
			tag.put("ForgeData", persistentData.copy());
		tag.put("ForgeCaps", serializeCaps());
		m_7380_(tag);
		return tag;
	}

	public void load(CompoundTag tag) {
		setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
		f_19854_ = x;
		f_19855_ = y;
		f_19856_ = z;
		setDeltaMovement(tag.getDouble("MotionX"), tag.getDouble("MotionY"), tag.getDouble("MotionZ"));
		setYRot(tag.m_128457_("YRot"));
		setXRot(tag.m_128457_("XRot"));
		f_19859_ = yRot;
		f_19860_ = xRot;
		f_19789_ = tag.m_128457_("FallDistance");
		remainingFireTicks = tag.getInt("Fire");
		onGround = tag.getBoolean("OnGround");
		invulnerable = tag.getBoolean("Invulnerable");
		noGravity = tag.getBoolean("NoGravity");
		silent = tag.getBoolean("Silent");
		glowingTag = tag.getBoolean("Glowing");
		if (tag.hasUUID("UUID"))
			uuid = tag.getUUID("UUID");
		customName = tag.contains("CustomName") ? Component.m_237113_(tag.getString("CustomName")) : null;
		customNameVisible = tag.getBoolean("CustomNameVisible");
		tags.clear();
		for (Tag t : tag.getList("Tags", 8))
			tags.add(t.m_7916_());
		if (tag.contains("ForgeData"))
			persistentData = tag.getCompound("ForgeData").copy();
		if (tag.contains("ForgeCaps"))
			deserializeCaps(tag.getCompound("ForgeCaps"));
		m_7378_(tag);
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + getName().getString() + ", id=" + id + ", " + String.format("%.2f, %.2f, %.2f", x, y, z) + "]";
	}

	public enum RemovalReason {
		KILLED(true, false),
		DISCARDED(true, false),
		UNLOADED_TO_CHUNK(false, true),
		UNLOADED_WITH_PLAYER(false, false),
		CHANGED_DIMENSION(false, false);

		private final boolean destroy, save;

		RemovalReason(boolean destroy, boolean save) {
			this.destroy = destroy;
			this.save = save;
		}

		public boolean shouldDestroy() {
			return destroy;
		}

		public boolean shouldSave() {
			return save;
		}
	}
}
