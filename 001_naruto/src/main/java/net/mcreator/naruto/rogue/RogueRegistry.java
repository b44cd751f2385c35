/*
 * Declares the rogue ninja content through deferred registers: the ninja and jutsu entity types, a
 * spawn egg, the shinobi card, 30 uniform pieces and a creative tab. On the mod event bus it also
 * gives the ninja its attributes and can register development game tests. RegistryObject.get()
 * works only after registration, so every get() here sits inside a supplier or event handler.
 */
package net.mcreator.naruto.rogue;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.mcreator.naruto.entity.RogueJutsuEntity;
import net.mcreator.naruto.entity.RogueNinjaEntity;
import net.mcreator.naruto.progression.ShinobiMissions;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.RegisterGameTestsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class RogueRegistry {
	public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "naruto");
	public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "naruto");
	public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "naruto");
	/**
	 * A 0.6 by 1.8 hitbox, tracked by clients up to 10 chunks away.
	 */
	public static final RegistryObject<EntityType<RogueNinjaEntity>> ROGUE = ENTITIES.register("rogue_ninja",
		() -> EntityType.Builder.<RogueNinjaEntity>of(RogueNinjaEntity::new, MobCategory.MONSTER)
			.sized(0.6F, 1.8F).clientTrackingRange(10).build("naruto:rogue_ninja"));
	/**
	 * A small 0.3 box. The update interval of 1 sends position updates every tick.
	 */
	public static final RegistryObject<EntityType<RogueJutsuEntity>> JUTSU = ENTITIES.register("rogue_jutsu",
		() -> EntityType.Builder.<RogueJutsuEntity>of(RogueJutsuEntity::new, MobCategory.MISC)
			.sized(0.3F, 0.3F).clientTrackingRange(8).updateInterval(1).build("naruto:rogue_jutsu"));
	public static final RegistryObject<Item> EGG = ITEMS.register("rogue_ninja_spawn_egg",
		() -> new ForgeSpawnEggItem(ROGUE, 0x332C35, 0xB44437, new Item.Properties()) {
			public Component getName(ItemStack stack) {
				return Component.literal("Rogue Ninja Spawn Egg");
			}
		});
	public static final RegistryObject<Item> CARD = ITEMS.register("shinobi_card",
		() -> new Item(new Item.Properties().stacksTo(1)) {
			public Component getName(ItemStack stack) {
				return Component.literal("Shinobi Card");
			}
			// Opens the missions screen when sneaking and the squad screen otherwise, only on the
			// server. sidedSuccess reports success on the client and consume on the server.
			public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
				if (player instanceof ServerPlayer serverPlayer)
					ShinobiMissions.open(serverPlayer, player.isShiftKeyDown() ? "missions" : "squad");
				return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide());
			}
		});
	/**
	 * Static members initialize in text order, so the block below fills this list before TAB is
	 * declared.
	 */
	public static final List<RegistryObject<Item>> UNIFORMS = new ArrayList<>();

	static {
		String[] names = { "Amber Tactical", "Forest Tactical", "Amethyst Shinobi",
			"Midnight Gold", "Shadow Hood", "Gray Plated", "Lavender Shinobi",
			"Crimson Trim", "Bronze Plated", "Pale Violet" };
		for (int i = 0; i < names.length; i++) {
			// Makes ids rogue_uniform_00 to rogue_uniform_09. Locale.ROOT keeps the format
			// independent of the system locale.
			String id = String.format(Locale.ROOT, "rogue_uniform_%02d", i);
			String label = names[i];
			String[] parts = { "jacket", "pants", "boots" };
			ArmorItem.Type[] slots = { ArmorItem.Type.CHESTPLATE, ArmorItem.Type.LEGGINGS, ArmorItem.Type.BOOTS };
			for (int part = 0; part < parts.length; part++) {
				// Copied into per-iteration locals because the registration lambda can only
				// capture effectively final variables. It could not capture part itself.
				String current = parts[part];
				ArmorItem.Type slot = slots[part];
				// Registers three pieces per style, 30 in all, with ids such as
				// rogue_uniform_03_pants.
				UNIFORMS.add(ITEMS.register(id + "_" + current,
					() -> new RogueUniformItem(id, current, label, slot)));
			}
		}
	}

	public static final RegistryObject<CreativeModeTab> TAB = TABS.register("shinobi_missions",
		() -> CreativeModeTab.builder()
			.title(Component.literal("Shinobi Missions"))
			.icon(() -> new ItemStack(CARD.get()))
			.displayItems((parameters, output) -> {
				output.accept(CARD.get());
				output.accept(EGG.get());
				UNIFORMS.forEach(item -> output.accept(item.get()));
			}).build());

	@SubscribeEvent
	public static void attributes(EntityAttributeCreationEvent event) {
		// The ninja entity type needs an attribute set registered here before it can be created.
		event.put(ROGUE.get(), RogueNinjaEntity.attributes().build());
	}

	// Registers the development game tests only when the naruto.gameTests system property is set.
	@SubscribeEvent
	public static void developmentTests(RegisterGameTestsEvent event) {
		if (Boolean.getBoolean("naruto.gameTests")) {
			try {
				// The test class is loaded by name, so nothing else here references it. If it is
				// absent while the property is set, registration fails with IllegalStateException.
				event.register(Class.forName("net.mcreator.naruto.gametests.ShinobiGameTests"));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException("Missing development tests", e);
			}
		}
	}

	private RogueRegistry() {
	}
}
