/*
 * Holds the fixed description of one jutsu: its text, hand signs, category, rank, costs, icon,
 * natures, unlock requirements and the action run when it is cast. A definition is only made
 * through the nested Builder: it starts from defaults, its setters clamp negative numbers to zero
 * and gather natures and requirements, and build() hands the builder to the private constructor.
 * The constructor cleans up the hand signs and copies both collections into read-only snapshots.
 * cast() simply runs the stored action on the given entity.
 */
package net.mcreator.naruto.jutsu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * Immutable jutsu definition.
 */
public final class JutsuDefinition {
	private final String id;
	private final String name;
	private final String description;
	private final String handSigns;
	private final JutsuCategory category;
	private final TechniqueRank techniqueRank;
	private final double chakraCost;
	private final double damage;
	private final int cooldownTicks;
	private final ResourceLocation icon;
	/**
	 * Insertion order is kept, and JutsuPowerCalculator scales damage by the first nature in this
	 * set, so the order of nature() calls on the builder matters.
	 */
	private final Set<NatureRelease> natures;
	private final List<JutsuRequirement> requirements;
	private final boolean requiresKnownJutsu;
	private final Consumer<Entity> castAction;

	private JutsuDefinition(Builder builder) {
		this.id = builder.id;
		this.name = builder.name;
		this.description = builder.description;
		// Signs are cleaned here rather than in the builder setter, so the builder keeps the raw
		// text while every built definition holds digits only.
		this.handSigns = normalizeSigns(builder.handSigns);
		this.category = builder.category;
		this.techniqueRank = builder.techniqueRank;
		this.chakraCost = builder.chakraCost;
		this.damage = builder.damage;
		this.cooldownTicks = builder.cooldownTicks;
		this.icon = builder.icon;
		// Copying first means later changes to the builder, or reusing it for another build,
		// cannot change a definition that is already built.
		this.natures = Collections.unmodifiableSet(new LinkedHashSet<>(builder.natures));
		this.requirements = Collections.unmodifiableList(new ArrayList<>(builder.requirements));
		this.requiresKnownJutsu = builder.requiresKnownJutsu;
		this.castAction = builder.castAction;
	}

	public static Builder builder(String id) {
		return new Builder(id);
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public String getHandSigns() {
		return handSigns;
	}

	public JutsuCategory getCategory() {
		return category;
	}

	public TechniqueRank getTechniqueRank() {
		return techniqueRank;
	}

	public double getChakraCost() {
		return chakraCost;
	}

	public double getDamage() {
		return damage;
	}

	public int getCooldownTicks() {
		return cooldownTicks;
	}

	public ResourceLocation getIcon() {
		return icon;
	}

	public Set<NatureRelease> getNatures() {
		return natures;
	}

	public List<JutsuRequirement> getRequirements() {
		return requirements;
	}

	public boolean requiresKnownJutsu() {
		return requiresKnownJutsu;
	}

	/**
	 * With no action set on the builder, the default action does nothing.
	 */
	public void cast(Entity entity) {
		this.castAction.accept(entity);
	}

	/**
	 * Keeps only the digits 1 to 6, so "1-3 x6 9" becomes "136", and null becomes "".
	 */
	public static String normalizeSigns(String signs) {
		if (signs == null)
			return "";
		return signs.replaceAll("[^1-6]", "");
	}

	public static final class Builder {
		private final String id;
		private String name;
		private String description = "";
		private String handSigns = "";
		private JutsuCategory category = JutsuCategory.NINJUTSU;
		private TechniqueRank techniqueRank = TechniqueRank.UNRANKED;
		private double chakraCost = 0;
		private double damage = 0;
		private int cooldownTicks = 0;
		private ResourceLocation icon = new ResourceLocation("minecraft", "textures/item/paper.png");
		private final Set<NatureRelease> natures = new LinkedHashSet<>();
		private final List<JutsuRequirement> requirements = new ArrayList<>();
		private boolean requiresKnownJutsu = true;
		/**
		 * Starts as a no-op, so a definition built without cast() can still be cast.
		 */
		private Consumer<Entity> castAction = entity -> {
		};

		private Builder(String id) {
			// A null, empty or whitespace-only id is rejected before anything else is stored.
			if (id == null || id.isBlank())
				throw new IllegalArgumentException("Jutsu id cannot be blank");
			// Only the id is trimmed and lower-cased; the default name keeps the raw text, so "
			// Fireball " gives id "fireball" and name " Fireball ".
			this.id = id.trim().toLowerCase();
			this.name = id;
		}

		public Builder name(String name) {
			this.name = name;
			return this;
		}

		public Builder description(String description) {
			this.description = description;
			return this;
		}

		public Builder handSigns(String signs) {
			this.handSigns = signs;
			return this;
		}

		public Builder category(JutsuCategory category) {
			this.category = category;
			return this;
		}

		public Builder techniqueRank(TechniqueRank rank) {
			this.techniqueRank = rank;
			return this;
		}

		public Builder chakraCost(double cost) {
			// Negative costs are raised to 0, so a cost of -5 is stored as 0; damage and cooldown
			// are clamped the same way.
			this.chakraCost = Math.max(0, cost);
			return this;
		}

		public Builder damage(double damage) {
			this.damage = Math.max(0, damage);
			return this;
		}

		public Builder cooldownTicks(int ticks) {
			this.cooldownTicks = Math.max(0, ticks);
			return this;
		}

		public Builder icon(ResourceLocation icon) {
			this.icon = icon;
			return this;
		}

		/**
		 * Null and NONE are ignored, and because the set removes duplicates, adding the same
		 * nature twice leaves a single entry.
		 */
		public Builder nature(NatureRelease nature) {
			if (nature != null && nature != NatureRelease.NONE)
				natures.add(nature);
			return this;
		}

		/**
		 * Adds the nature and also records a level requirement; with NONE the requirement is still
		 * added even though no nature is.
		 */
		public Builder requireNature(NatureRelease nature, double minimumLevel) {
			nature(nature);
			requirements.add(JutsuRequirement.nature(nature, minimumLevel));
			return this;
		}

		public Builder requireSkill(JutsuSkill skill, double minimumLevel) {
			requirements.add(JutsuRequirement.skill(skill, minimumLevel));
			return this;
		}

		public Builder requireMinimumPlayerRank(double minimumRank) {
			requirements.add(JutsuRequirement.minimumPlayerRank(minimumRank));
			return this;
		}

		public Builder requireDojutsu(DojutsuType type, double minimumPower, boolean requiresActive) {
			requirements.add(JutsuRequirement.dojutsu(type, minimumPower, requiresActive));
			return this;
		}

		public Builder require(JutsuRequirement requirement) {
			requirements.add(requirement);
			return this;
		}

		public Builder requiresKnownJutsu(boolean value) {
			this.requiresKnownJutsu = value;
			return this;
		}

		public Builder cast(Consumer<Entity> castAction) {
			this.castAction = castAction;
			return this;
		}

		public JutsuDefinition build() {
			return new JutsuDefinition(this);
		}
	}
}
