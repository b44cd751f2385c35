// Stand-in for Minecraft 1.20.1: net.minecraft.world.entity.ai.attributes.Attributes, only what the naruto mod uses.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
	public static final Attribute f_22276_ = new Attribute("attribute.name.generic.max_health", 20.0, 1.0, 1024.0);
	public static final Attribute MAX_HEALTH = f_22276_;
	public static final Attribute f_22277_ = new Attribute("attribute.name.generic.follow_range", 32.0, 0.0, 2048.0);
	public static final Attribute FOLLOW_RANGE = f_22277_;
	public static final Attribute f_22278_ = new Attribute("attribute.name.generic.knockback_resistance", 0.0, 0.0, 1.0);
	public static final Attribute KNOCKBACK_RESISTANCE = f_22278_;
	/**
	 * The default is the double 0.7; Minecraft uses the float 0.7F, slightly lower.
	 */
	public static final Attribute f_22279_ = new Attribute("attribute.name.generic.movement_speed", 0.7, 0.0, 1024.0);
	public static final Attribute MOVEMENT_SPEED = f_22279_;
	public static final Attribute f_22281_ = new Attribute("attribute.name.generic.attack_damage", 2.0, 0.0, 2048.0);
	public static final Attribute ATTACK_DAMAGE = f_22281_;
	public static final Attribute f_22282_ = new Attribute("attribute.name.generic.attack_knockback", 0.0, 0.0, 5.0);
	public static final Attribute ATTACK_KNOCKBACK = f_22282_;
	public static final Attribute ATTACK_SPEED = new Attribute("attribute.name.generic.attack_speed", 4.0, 0.0, 1024.0);
	public static final Attribute f_22284_ = new Attribute("attribute.name.generic.armor", 0.0, 0.0, 30.0);
	public static final Attribute ARMOR = f_22284_;
	public static final Attribute ARMOR_TOUGHNESS = new Attribute("attribute.name.generic.armor_toughness", 0.0, 0.0, 20.0);
	public static final Attribute LUCK = new Attribute("attribute.name.generic.luck", 0.0, -1024.0, 1024.0);
}
