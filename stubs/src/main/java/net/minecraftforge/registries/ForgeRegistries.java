// Stand-in for Forge 47: net.minecraftforge.registries.ForgeRegistries; vanilla holders (Items, Blocks...) register into these under minecraft:<name>.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/**
 * Only six registries are defined here, whereas Forge's ForgeRegistries also holds many others,
 * such as sound events, mob effects and block entity types.
 */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = make("block");
	public static final IForgeRegistry<Fluid> FLUIDS = make("fluid");
	public static final IForgeRegistry<Item> ITEMS = make("item");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type");
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
	private static final String[] VANILLA = { "net.minecraft.world.level.material.Fluids", "net.minecraft.world.level.block.Blocks", "net.minecraft.world.entity.EntityType",
			"net.minecraft.world.item.Items", "net.minecraft.core.particles.ParticleTypes", "net.minecraft.world.inventory.MenuType" };
	private static boolean bootstrapped;

	private static <V> IForgeRegistry<V> make(String name) {
		ResourceKey<Registry<V>> key = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", name));
		return ForgeRegistry.of(key);
	}

	/** Loads the vanilla holder classes once, so their entries are in the registries before a lookup by name. */
	static void bootstrap() {
		if (bootstrapped)
			return;
		bootstrapped = true;
		for (String name : VANILLA) {
			try {
				Class.forName(name, true, ForgeRegistries.class.getClassLoader());
			} catch (ClassNotFoundException e) {
				// holder not in the stand-in
			}
		}
	}
}
