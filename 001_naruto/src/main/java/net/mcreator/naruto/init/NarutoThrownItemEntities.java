/*
 * Registers the "naruto:thrown_held_item" entity type through a deferred register, using
 * ThrownHeldItemEntity's constructor as the factory and a 0.25 by 0.25 box.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.entity.ThrownHeldItemEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the entity type used for thrown held items.
 */
public final class NarutoThrownItemEntities {
	/**
	 * Uses the same "naruto" namespace as the tab register. Entries are created only when the
	 * register fires.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "naruto");

	/**
	 * The builder runs inside a supplier, so the type is built at registration. The id string
	 * passed to the final call matches the namespace and the name "thrown_held_item".
	 */
	public static final RegistryObject<EntityType<ThrownHeldItemEntity>> THROWN_HELD_ITEM =
			REGISTRY.register("thrown_held_item", () -> EntityType.Builder.<ThrownHeldItemEntity>m_20704_(ThrownHeldItemEntity::new, MobCategory.MISC)
					.m_20699_(0.25F, 0.25F) // small projectile hitbox
					.m_20702_(8).m_20717_(1)
					.setShouldReceiveVelocityUpdates(true)
					.m_20712_("naruto:thrown_held_item")
	);

	/**
	 * Private constructor, so only the static fields are used.
	 */
	private NarutoThrownItemEntities() {
	}
}
