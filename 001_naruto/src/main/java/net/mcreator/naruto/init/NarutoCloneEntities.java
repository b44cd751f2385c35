/*
 * Declares the two clone entity types in a deferred register under the "naruto" namespace. Both
 * are built the same way apart from constructor and id: MISC category, with
 * setShouldReceiveVelocityUpdates(true). Nothing is created until REGISTRY is attached to the mod
 * event bus and the registry event fires.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.entity.LimboCloneEntity;
import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the Shadow Clone and Limbo Clone entity types.
 */
public final class NarutoCloneEntities {

	private NarutoCloneEntities() {}

	/**
	 * SHADOW_CLONE and LIMBO_CLONE resolve only after this register is added to the mod event bus;
	 * calling get() on them before that throws.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "naruto");

	public static final RegistryObject<EntityType<ShadowCloneEntity>> SHADOW_CLONE = REGISTRY.register(
			"shadow_clone",
			() -> EntityType.Builder.<ShadowCloneEntity>m_20704_(ShadowCloneEntity::new, MobCategory.MISC)
					.m_20699_(0.6F, 1.8F) // standard humanoid hitbox
					.m_20702_(10)
					.m_20717_(2)
					.setShouldReceiveVelocityUpdates(true)
					.m_20712_("naruto:shadow_clone")
	);

	public static final RegistryObject<EntityType<LimboCloneEntity>> LIMBO_CLONE = REGISTRY.register(
			"limbo_clone",
			() -> EntityType.Builder.<LimboCloneEntity>m_20704_(LimboCloneEntity::new, MobCategory.MISC)
					.m_20699_(0.6F, 1.8F)
					.m_20702_(10)
					.m_20717_(2)
					.setShouldReceiveVelocityUpdates(true)
					.m_20712_("naruto:limbo_clone")
	);
}
