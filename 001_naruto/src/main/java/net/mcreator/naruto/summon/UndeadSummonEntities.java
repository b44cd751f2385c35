/*
 * Declares the two undead summon entity types in a deferred entity-type register for the naruto
 * namespace, and supplies their attribute sets on the mod event bus.
 */
package net.mcreator.naruto.summon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class UndeadSummonEntities {
    /**
     * The entries exist only once this DeferredRegister is registered on the mod event bus; until
     * then, SKELETON.get() and ZOMBIE.get() throw.
     */
    public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES,
            "naruto");
    /**
     * Both types use MobCategory.MISC and the same builder chain, and differ only in their ids and
     * the second m_20699_ argument.
     */
    public static final RegistryObject<EntityType<UndeadSkeletonEntity>> SKELETON = REGISTRY.register(
            "undead_skeleton",
            () -> EntityType.Builder.m_20704_(UndeadSkeletonEntity::new, MobCategory.MISC).m_20699_(.6F, 1.99F)
                    .m_20702_(10).m_20712_("naruto:undead_skeleton"));
    public static final RegistryObject<EntityType<UndeadZombieEntity>> ZOMBIE = REGISTRY.register("undead_zombie",
            () -> EntityType.Builder.m_20704_(UndeadZombieEntity::new, MobCategory.MISC).m_20699_(.6F, 1.95F)
                    .m_20702_(10).m_20712_("naruto:undead_zombie"));

    @SubscribeEvent
    public static void attributes(EntityAttributeCreationEvent event) {
        // Each type takes its attribute set from its entity class's static builder, so every
        // registered type gets an entry here.
        event.put(SKELETON.get(), UndeadSkeletonEntity.m_32166_().m_22265_());
        event.put(ZOMBIE.get(), UndeadZombieEntity.m_34328_().m_22265_());
    }
}
