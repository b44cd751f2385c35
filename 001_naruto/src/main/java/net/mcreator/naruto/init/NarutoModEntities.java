/*
 * Declares the mod's entity types in a deferred register under the "naruto" namespace, and adds
 * the mud wall's attributes on the mod event bus. Each field pairs a name with a builder. The
 * private register helper delays building each type until the registry asks for it. Every type is
 * MISC, uses its class's constructor as factory and its packet constructor as client factory, and
 * receives velocity updates. The entity classes read these fields back, for example in their
 * packet constructors.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.entity.BlackReceiverProjectileEntity;
import net.mcreator.naruto.entity.EarthDragonProjectileEntity;
import net.mcreator.naruto.entity.EarthspearprojectileEntity;
import net.mcreator.naruto.entity.FireballProjectileEntity;
import net.mcreator.naruto.entity.FirebulletProjectileEntity;
import net.mcreator.naruto.entity.MudwallEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NarutoModEntities {
	/**
	 * Holds every entity type below; the types exist only once this register has fired for the
	 * entity registry.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "naruto");
	/**
	 * Tracking range 8, an update every tick and a 0.5 by 0.5 hitbox; the fire bullet, earth spear
	 * and black receiver entries use the same settings.
	 */
	public static final RegistryObject<EntityType<FireballProjectileEntity>> FIREBALL_PROJECTILE = register("fireball_projectile",
			EntityType.Builder.<FireballProjectileEntity>m_20704_(FireballProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(FireballProjectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).m_20702_(8).m_20717_(1).m_20699_(0.5F, 0.5F));
	public static final RegistryObject<EntityType<FirebulletProjectileEntity>> FIREBULLET_PROJECTILE = register("firebullet_projectile",
			EntityType.Builder.<FirebulletProjectileEntity>m_20704_(FirebulletProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(FirebulletProjectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).m_20702_(8).m_20717_(1).m_20699_(0.5F, 0.5F));
	public static final RegistryObject<EntityType<EarthspearprojectileEntity>> EARTHSPEARPROJECTILE = register("earthspearprojectile",
			EntityType.Builder.<EarthspearprojectileEntity>m_20704_(EarthspearprojectileEntity::new, MobCategory.MISC).setCustomClientFactory(EarthspearprojectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).m_20702_(8).m_20717_(1).m_20699_(0.5F, 0.5F));
	/**
	 * Same as the smaller projectiles but with a 1 by 1 hitbox, double the width and height.
	 */
	public static final RegistryObject<EntityType<EarthDragonProjectileEntity>> EARTH_DRAGON_PROJECTILE = register("earth_dragon_projectile",
			EntityType.Builder.<EarthDragonProjectileEntity>m_20704_(EarthDragonProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(EarthDragonProjectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).m_20702_(8).m_20717_(1).m_20699_(1.0F, 1.0F));
	public static final RegistryObject<EntityType<BlackReceiverProjectileEntity>> BLACK_RECEIVER_PROJECTILE = register("black_receiver_projectile",
			EntityType.Builder.<BlackReceiverProjectileEntity>m_20704_(BlackReceiverProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(BlackReceiverProjectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).m_20702_(8).m_20717_(1).m_20699_(0.5F, 0.5F));
	/**
	 * A wider tracking range of 10, updates every 3 ticks instead of every tick, and a 3 by 3 box,
	 * since the wall stands still.
	 */
	public static final RegistryObject<EntityType<MudwallEntity>> MUDWALL_ENTITY = register("mudwall_entity",
			EntityType.Builder.<MudwallEntity>m_20704_(MudwallEntity::new, MobCategory.MISC).setCustomClientFactory(MudwallEntity::new)
					.setShouldReceiveVelocityUpdates(true).m_20702_(10).m_20717_(3).m_20699_(3.0F, 3.0F));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String name, EntityType.Builder<T> builder) {
		// The supplier builds the type only when the registry calls it; the id passed to build is
		// the namespaced name, for example "naruto:fireball_projectile".
		return REGISTRY.register(name, () -> builder.m_20712_("naruto:" + name));
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// The mud wall is a living entity, so its type needs an attribute set from
		// MudwallEntity.createAttributes before it can be spawned; none of the other types here is
		// a mob, so none gets an entry.
		event.put(MUDWALL_ENTITY.get(), MudwallEntity.createAttributes().m_22265_());
	}
}
