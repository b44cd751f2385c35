/*
 * Defines a hostile ninja mob whose grade, stats, looks, elemental natures and tool kit are rolled
 * once by initialize, and whose stats a team balance profile may then override. The spawn hook
 * picks the grade from the nearest player's mission rank. A ninja bound to a mission removes
 * itself once that mission leaves world data. The synced appearance tag drives looks and combat:
 * dojutsu 1 may dodge hits, and 2 and 3 add effects on a landed blow. Each server tick counts down
 * cooldowns and regenerates chakra; in a fight the ninja may retreat, cast a nature jutsu entity
 * and use a tool from its private list.
 */
package net.mcreator.naruto.entity;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.outfits.CharacterOutfits;
import net.mcreator.naruto.progression.MissionRules;
import net.mcreator.naruto.progression.ShinobiMissions;
import net.mcreator.naruto.progression.ShinobiWorldData;
import net.mcreator.naruto.rogue.RogueAppearances;
import net.mcreator.naruto.rogue.RogueBalance;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class RogueNinjaEntity extends Monster {
	/**
	 * Synced compound holding the Skin, Hair, Eyes and Dojutsu ints; it starts empty, so every int
	 * read gives 0 until initialize or load fills it.
	 */
	private static final EntityDataAccessor<CompoundTag> APPEARANCE = SynchedEntityData.m_135353_(RogueNinjaEntity.class, EntityDataSerializers.f_135042_);
	/**
	 * Members of this item tag form the pool that initialize draws tools from.
	 */
	public static final TagKey<Item> TOOLS = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation("forge", "ninjatools"));

	/**
	 * Mission id; empty means the ninja has no mission, which turns off both escort targeting and
	 * the despawn check.
	 */
	private String contract = "";
	private int grade;
	/**
	 * Bit mask over four natures, where bit n set means nature n is known; the default of 1 knows
	 * only nature 0.
	 */
	private int natures = 1;
	private int castCooldown;
	private int toolCooldown;
	private int dodgeCooldown;
	/**
	 * Ticks of retreat still to run.
	 */
	private int retreat;
	private double chakra = 60;
	private double maxChakra = 60;
	/**
	 * This field and the two below use -1 for no balance profile, and each reader then falls back
	 * to grade-based values.
	 */
	private float jutsuPower = -1;
	private double meleePower = -1;
	private int balancedArmor = -1;
	private boolean initialized;
	/**
	 * Real stacks with their counts; the main hand only ever shows a one-item copy.
	 */
	private final List<ItemStack> tools = new ArrayList<>();

	public RogueNinjaEntity(EntityType<? extends RogueNinjaEntity> type, Level world) {
		super(type, world);
		m_21553_(false);
	}

	public static AttributeSupplier.Builder attributes() {
		return Monster.m_33035_().m_22268_(Attributes.f_22276_, 26).m_22268_(Attributes.f_22281_, 3).m_22268_(Attributes.f_22279_, 0.29).m_22268_(Attributes.f_22277_, 32);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		f_19804_.m_135372_(APPEARANCE, new CompoundTag());
	}

	public CompoundTag appearance() {
		return f_19804_.m_135370_(APPEARANCE);
	}

	public String missionId() {
		return contract;
	}
	public double chakra() { return chakra; }
	public double maximumChakra() { return maxChakra; }
	public int grade() { return grade; }
	/**
	 * Without a profile the power comes from grade, e.g. grade 3 gives 4 + 6 = 10.
	 */
	public float jutsuPower() { return jutsuPower > 0 ? jutsuPower : 4 + grade * 2; }

	public void balance(RogueBalance.Profile profile) {
		// Scatter lies in [0.92, 1.08), so a profile health of 50 ends between 46 and 54; this
		// runs after initialize and overwrites its rolled values.
		double scatter = 0.92 + f_19796_.m_188500_() * 0.16;
		m_21051_(Attributes.f_22276_).m_22100_(profile.health() * scatter);
		m_21153_(m_21233_());
		meleePower = profile.melee() * scatter;
		m_21051_(Attributes.f_22281_).m_22100_(meleePower);
		jutsuPower = (float) (profile.jutsu() * scatter);
		maxChakra = profile.chakra() * scatter;
		chakra = maxChakra;
		balancedArmor = profile.armor();
	}
	@Override
	public int m_21230_() { return balancedArmor < 0 ? super.m_21230_() : Math.min(super.m_21230_(), balancedArmor); }

	public void initialize(int requestedGrade, String missionId) {
		initialized = true;
		// Grade is clamped to 0..4, so 7 becomes 4 and -1 becomes 0.
		grade = Math.max(0, Math.min(4, requestedGrade));
		contract = missionId;
		// For grade 2 this is 145 plus 0..35.
		maxChakra = 55 + grade * 45 + f_19796_.m_188503_(36);
		chakra = maxChakra;
		m_21051_(Attributes.f_22276_).m_22100_(22 + grade * 15 + f_19796_.m_188503_(13));
		m_21153_(m_21233_());
		m_21051_(Attributes.f_22281_).m_22100_(2 + grade * 1.6 + f_19796_.m_188500_() * 2);
		m_21051_(Attributes.f_22279_).m_22100_(0.26 + grade * 0.012 + f_19796_.m_188500_() * 0.035);

		CompoundTag look = new CompoundTag();
		look.m_128405_("Skin", f_19796_.m_188503_(7));
		look.m_128405_("Hair", f_19796_.m_188503_(RogueAppearances.HAIR.size()));
		look.m_128405_("Eyes", f_19796_.m_188503_(RogueAppearances.EYES.size()));
		int dojutsu = 0;
		// The chance of a dojutsu is 4% plus 5% per grade (24% at grade 4), and its value is then
		// 1, 2 or 3.
		if (f_19796_.m_188500_() < 0.04 + grade * 0.05)
			dojutsu = 1 + f_19796_.m_188503_(3);
		look.m_128405_("Dojutsu", dojutsu);
		f_19804_.m_135381_(APPEARANCE, look);

		// One nature bit plus grade/2 more draws that may repeat, so grade 4 knows one to three
		// natures.
		natures = 1 << f_19796_.m_188503_(4);
		for (int i = 0; i < grade / 2; i++)
			natures |= 1 << f_19796_.m_188503_(4);

		// PIECES holds chest, legs and feet pieces in consecutive triples, so outfit k starts at
		// index 3k.
		int rawOutfit = f_19796_.m_188503_(CharacterOutfits.IDS.size()) * 3;
		m_8061_(EquipmentSlot.CHEST, new ItemStack(CharacterOutfits.PIECES.get(rawOutfit).get()));
		m_8061_(EquipmentSlot.LEGS, new ItemStack(CharacterOutfits.PIECES.get(rawOutfit + 1).get()));
		m_8061_(EquipmentSlot.FEET, new ItemStack(CharacterOutfits.PIECES.get(rawOutfit + 2).get()));
		// 40% of ninjas swap that outfit for one of ten uniform triples, which needs at least 30
		// entries in UNIFORMS.
		if (f_19796_.m_188501_() < 0.4F) {
			int kit = f_19796_.m_188503_(10) * 3;
			m_8061_(EquipmentSlot.CHEST, new ItemStack(RogueRegistry.UNIFORMS.get(kit).get()));
			m_8061_(EquipmentSlot.LEGS, new ItemStack(RogueRegistry.UNIFORMS.get(kit + 1).get()));
			m_8061_(EquipmentSlot.FEET, new ItemStack(RogueRegistry.UNIFORMS.get(kit + 2).get()));
		}
		net.minecraft.world.item.Item[] headbands = {NarutoModItems.ROGUE_HEADBAND_BLACK_LEAF_HELMET.get(), NarutoModItems.ROGUE_HEADBAND_BLUE_LEAF_HELMET.get(),
				NarutoModItems.ROGUE_HEADBAND_RED_LEAF_HELMET.get(), NarutoModItems.ROGUE_HEADBAND_GREEN_LEAF_HELMET.get()};
		m_8061_(EquipmentSlot.HEAD, new ItemStack(headbands[f_19796_.m_188503_(headbands.length)]));

		tools.clear();
		List<net.minecraft.world.item.Item> toolPool = ForgeRegistries.ITEMS.tags().getTag(TOOLS).stream().filter(tool -> tool != Items.f_41852_).toList();
		// Chance 0.3 + 0.13 per grade (82% at grade 4), then 1 + grade/2 stacks of 3 + 2·grade
		// items; the same item can be drawn twice as separate stacks.
		if (!toolPool.isEmpty() && f_19796_.m_188500_() < 0.3 + grade * 0.13) {
			for (int i = 0; i < 1 + grade / 2; i++)
				tools.add(new ItemStack(toolPool.get(f_19796_.m_188503_(toolPool.size())), 3 + grade * 2));
		}
		// The hand gets a one-count copy so that the list keeps the real count.
		if (!tools.isEmpty())
			m_8061_(EquipmentSlot.MAINHAND, tools.get(0).m_255036_(1));
		for (EquipmentSlot slot : EquipmentSlot.values())
			m_21409_(slot, 0);

		if (!contract.isEmpty())
			m_21530_();
		// Grade 3 gives 5 + 15 = 20.
		f_21364_ = 5 + grade * 5;
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnType, SpawnGroupData groupData, CompoundTag tag) {
		SpawnGroupData result = super.m_6518_(world, difficulty, spawnType, groupData, tag);
		// Skipped once initialize has run, so an earlier roll is not overwritten.
		if (!initialized) {
			Player nearest = world.m_6018_().m_45930_(this, 64);
			if (nearest instanceof ServerPlayer player) {
				// Grade is uniform from 0 to the rank's maximum, and balance then replaces the
				// rolled stats with the nearby team's profile; with no server player within 64
				// blocks the grade is 0..2 and no profile applies.
				initialize(f_19796_.m_188503_(MissionRules.maximumGrade(ShinobiMissions.rank(player)) + 1), "");
				balance(RogueBalance.team(RogueBalance.nearbyTeam(player), grade));
			} else {
				initialize(f_19796_.m_188503_(3), "");
			}
		}
		return result;
	}

	@Override
	protected void m_8099_() {
		f_21345_.m_25352_(0, new FloatGoal(this));
		f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.1, false));
		f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 0.8));
		f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 10));
		f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
		f_21346_.m_25352_(1, new HurtByTargetGoal(this, RogueNinjaEntity.class));
		f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
		// Villagers are only targeted when the ninja has a mission and the villager's
		// ShinobiEscort string equals it.
		f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Villager.class, 10, true, false, merchant -> !contract.isEmpty()
				&& merchant.getPersistentData().m_128461_("ShinobiEscort").equals(contract)));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// All later logic runs on the server only.
		if (m_9236_().m_5776_())
			return;
		// Fallback for ninjas that never passed the spawn hook: grade 0, keeping any mission id.
		if (!initialized)
			initialize(0, contract);
		// Every 100 ticks, a ninja whose mission id is no longer in the Missions section is
		// discarded.
		if (!contract.isEmpty() && f_19797_ % 100 == 0
				&& !ShinobiWorldData.get(m_20194_()).section("Missions").m_128441_(contract)) {
			m_146870_();
			return;
		}
		if (castCooldown > 0) castCooldown--;
		if (toolCooldown > 0) toolCooldown--;
		if (dodgeCooldown > 0) dodgeCooldown--;
		LivingEntity target = m_5448_();
		boolean fighting = target != null && target.m_6084_();
		// Once a second chakra regains 1.8, or only 0.15 in a fight, capped at the maximum.
		if (f_19797_ % 20 == 0) chakra = Math.min(maxChakra, chakra + (fighting ? 0.15 : 1.8));
		if (!fighting) return;

		// While retreating, pathing stops and each tick adds a horizontal push of 0.12 away from
		// the target.
		if (retreat > 0) {
			retreat--;
			m_21573_().m_26573_();
			Vec3 away = m_20182_().m_82546_(target.m_20182_()).m_82541_().m_82490_(0.12);
			m_20256_(m_20184_().m_82520_(away.f_82479_, 0, away.f_82481_));
			return;
		}
		// Below 25% health and 12 chakra there is a 1-in-160 chance per tick to retreat for 60
		// ticks.
		if (m_21223_() < m_21233_() * 0.25 && chakra < 12 && f_19796_.m_188503_(160) == 0) {
			retreat = 60;
			return;
		}
		// Squared distance is compared, so acting needs the target within 28 blocks and in line of
		// sight.
		if (m_20280_(target) > 28 * 28 || !m_142582_(target))
			return;
		if (castCooldown == 0 && chakra >= 12 + grade * 3) {
			// If natures is 0 (possible from a loaded tag), the search below stops after four
			// steps and keeps the random pick.
			int nature = f_19796_.m_188503_(4);
			// Step to the next nature this ninja actually knows
			for (int i = 0; i < 4 && (natures & 1 << nature) == 0; i++)
				nature = (nature + 1) % 4;
			// The cost is 12 + 3·grade (18 at grade 2); the cooldown at grade 4 is 50..84 ticks.
			chakra -= 12 + grade * 3;
			castCooldown = 90 - grade * 10 + f_19796_.m_188503_(35);
			RogueJutsuEntity jutsu = RogueRegistry.JUTSU.get().m_20615_(m_9236_());
			if (jutsu != null) {
				jutsu.configure(this, nature, jutsuPower());
				Vec3 aim = target.m_146892_().m_82546_(m_146892_());
				jutsu.m_6034_(m_20185_(), m_20188_() - 0.15, m_20189_());
				// Speed rises and spread falls with grade: grade 4 gives speed 1.58 and spread
				// 1.4.
				jutsu.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.1F + grade * 0.12F, 3 - grade * 0.4F);
				m_9236_().m_7967_(jutsu);
			}
			// Nature 2 also applies a 60-tick effect to the caster, even when no jutsu entity was
			// created.
			if (nature == 2)
				m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 0));
		}
		if (toolCooldown == 0 && !tools.isEmpty())
			useTool(target);
	}

	private void useTool(LivingEntity target) {
		// The cooldown is set before any check, so a skipped healing attempt still waits 100
		// ticks.
		toolCooldown = 100;
		// Spent stacks are pruned first; with none left the hand is emptied.
		tools.removeIf(ItemStack::m_41619_);
		if (tools.isEmpty()) {
			m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
			return;
		}
		ItemStack tool = tools.get(f_19796_.m_188503_(tools.size()));
		String path = ForgeRegistries.ITEMS.getKey(tool.m_41720_()).m_135815_();
		if (path.contains("pill") || tool.m_41614_()) {
			// Healing items are kept while health is at least 60%; otherwise they heal 4 + grade
			// and use up one.
			if (m_21223_() >= m_21233_() * 0.6)
				return;
			m_5634_(4 + grade);
			tool.m_41774_(1);
			return;
		}
		if (path.contains("kunai") || path.contains("shuriken") || tool.m_41720_() instanceof ProjectileWeaponItem) {
			RogueJutsuEntity thrown = RogueRegistry.JUTSU.get().m_20615_(m_9236_());
			if (thrown != null) {
				// Thrown tools travel as nature 4 with 80% of the balanced power, or 3 + grade
				// without a profile, and carry a one-count copy of the tool.
				thrown.configure(this, 4, jutsuPower > 0 ? jutsuPower * 0.8F : 3 + grade);
				thrown.m_37446_(tool.m_255036_(1));
				thrown.m_6034_(m_20185_(), m_20188_() - 0.15, m_20189_());
				Vec3 aim = target.m_146892_().m_82546_(m_146892_());
				thrown.m_6686_(aim.f_82479_, aim.f_82480_, aim.f_82481_, 1.5F, 3);
				m_9236_().m_7967_(thrown);
				tool.m_41774_(1);
			}
			return;
		}
		// Other tools are just held; a gunbai also spends 8 chakra for a 60-tick effect.
		m_8061_(EquipmentSlot.MAINHAND, tool.m_255036_(1));
		if (path.contains("gunbai") && chakra >= 8) {
			chakra -= 8;
			m_7292_(new MobEffectInstance(MobEffects.f_19606_, 60, 0));
		}
	}

	@Override
	public boolean m_7327_(Entity target) {
		AttributeInstance attack = m_21051_(Attributes.f_22281_);
		double original = attack.m_22115_();
		boolean success;
		try {
			// Shift the base so the final attack value matches the balanced melee power
			if (meleePower > 0) {
				// E.g. base 5 with modifiers giving 9 and meleePower 7: base becomes 5 + 7 − 9 =
				// 3, so the final value is 7.
				attack.m_22100_(original + meleePower - attack.m_22135_());
			}
			success = super.m_7327_(target);
		} finally {
			// Restoring in finally keeps the saved base correct even if the attack throws.
			attack.m_22100_(original);
		}
		// Dojutsu effects need a landed hit, a living target and at least 5 chakra.
		if (success && chakra >= 5 && target instanceof LivingEntity living) {
			int eye = appearance().m_128451_("Dojutsu");
			if (eye == 2) {
				chakra -= 5;
				// Dojutsu 2 drains 8 + 3·grade chakra from a target with the capability, floored
				// at 0, and flags it for sync; the ninja's 5 chakra is spent even if the target
				// has none.
				living.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(variables -> {
					variables.chakracurrent = Math.max(0, variables.chakracurrent - (8 + grade * 3));
					variables.markSyncDirty();
				});
			} else if (eye == 3) {
				chakra -= 5;
				living.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 60, 0));
			}
		}
		return success;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// A dodge needs dojutsu 1, 8 chakra, no dodge cooldown, a living attacker and a 12% roll;
		// returning false cancels the damage, and the dodge sets an 80-tick cooldown.
		if (appearance().m_128451_("Dojutsu") == 1 && chakra >= 8 && dodgeCooldown == 0
				&& source.m_7639_() instanceof LivingEntity && f_19796_.m_188501_() < 0.12F) {
			chakra -= 8;
			dodgeCooldown = 80;
			m_7292_(new MobEffectInstance(MobEffects.f_19596_, 40, 0));
			return false;
		}
		return super.m_6469_(source, amount);
	}

	@Override
	protected void m_6472_(DamageSource source, float amount) {
		for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
			ItemStack armor = m_6844_(slot);
			// Each worn ArmorItem loses max(1, amount/4) durability, e.g. 10 damage costs 2,
			// except when the source is in the tag and the item's own check holds.
			if (armor.m_41720_() instanceof ArmorItem && (!source.m_269533_(DamageTypeTags.f_268745_) || !armor.m_41720_().m_41475_()))
				armor.m_41622_(Math.max(1, (int) (amount / 4)), this, entity -> entity.m_21166_(slot));
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("RogueInitialized", initialized);
		tag.m_128350_("BalancedJutsu", jutsuPower);
		tag.m_128347_("BalancedMelee", meleePower);
		tag.m_128405_("BalancedArmor", balancedArmor);
		// Only the fields shown are written; retreat and dodge cooldown are not saved.
		tag.m_128365_("Appearance", appearance().m_6426_());
		tag.m_128359_("Contract", contract);
		tag.m_128405_("Grade", grade);
		tag.m_128405_("Natures", natures);
		tag.m_128347_("Chakra", chakra);
		tag.m_128347_("MaxChakra", maxChakra);
		tag.m_128405_("CastCooldown", castCooldown);
		tag.m_128405_("ToolCooldown", toolCooldown);
		ListTag saved = new ListTag();
		for (ItemStack tool : tools)
			saved.add(tool.m_41739_(new CompoundTag()));
		tag.m_128365_("Tools", saved);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		initialized = tag.m_128471_("RogueInitialized");
		// Saves without the balance keys restore -1, so grade-based values apply.
		jutsuPower = tag.m_128441_("BalancedJutsu") ? tag.m_128457_("BalancedJutsu") : -1;
		meleePower = tag.m_128441_("BalancedMelee") ? tag.m_128459_("BalancedMelee") : -1;
		balancedArmor = tag.m_128441_("BalancedArmor") ? tag.m_128451_("BalancedArmor") : -1;
		f_19804_.m_135381_(APPEARANCE, tag.m_128469_("Appearance"));
		contract = tag.m_128461_("Contract");
		// Grade, chakra and maximum chakra are clamped again, with the maximum at least 1; natures
		// and cooldowns are read as stored.
		grade = Math.max(0, Math.min(4, tag.m_128451_("Grade")));
		natures = tag.m_128451_("Natures");
		maxChakra = Math.max(1, tag.m_128459_("MaxChakra"));
		chakra = Math.max(0, Math.min(maxChakra, tag.m_128459_("Chakra")));
		castCooldown = tag.m_128451_("CastCooldown");
		toolCooldown = tag.m_128451_("ToolCooldown");
		tools.clear();
		// Type 10 selects compound entries, which each become a stack.
		for (Tag saved : tag.m_128437_("Tools", 10))
			tools.add(ItemStack.m_41712_((CompoundTag) saved));
	}
}
