/*
 * Checks in a single test that the mod has fully started on the host. Every listed deferred
 * register must be filled and each entry bound, and lookups by name must return the same objects.
 * The jutsu, dojutsu and summon registries must not be empty. On the client there must be
 * renderers, screens, particle providers, key mappings and the overlay, and the mod's commands
 * must be known. Each failing check names the missing id or key, so a gap points straight to where
 * it came from.
 */
package net.mcreator.naruto.start;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.clans.ClanWeapons;
import net.mcreator.naruto.dojutsu.DojutsuRegistry;
import net.mcreator.naruto.infernal.InfernalAssets;
import net.mcreator.naruto.init.NarutoCloneEntities;
import net.mcreator.naruto.init.NarutoModEntities;
import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.init.NarutoModMenus;
import net.mcreator.naruto.init.NarutoModTabs;
import net.mcreator.naruto.init.NarutoThrownItemEntities;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.terrain.JutsuBlocks;
import net.mcreator.naruto.kamui.KamuiAssets;
import net.mcreator.naruto.outfits.CharacterOutfits;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.mcreator.naruto.summon.SummonRegistry;
import net.mcreator.naruto.summon.UndeadSummonEntities;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class ModStartTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	@Test
	void modStart() {
		// A register is checked here only if it appears in this list.
		List<DeferredRegister<?>> registers = List.of(JutsuBlocks.BLOCKS, JutsuBlocks.FLUIDS, NarutoModItems.REGISTRY, NarutoModEntities.REGISTRY, NarutoModMenus.REGISTRY, NarutoModTabs.REGISTRY,
				NarutoCloneEntities.REGISTRY, NarutoThrownItemEntities.REGISTRY, UndeadSummonEntities.REGISTRY, RogueRegistry.ENTITIES, RogueRegistry.ITEMS, RogueRegistry.TABS, CharacterOutfits.ITEMS,
				CharacterOutfits.TABS, ClanWeapons.ITEMS, InfernalAssets.PARTICLES, KamuiAssets.PARTICLES);
		for (DeferredRegister<?> register : registers) {
			// An empty register fails with its registry key, and an unbound entry fails with its
			// id.
			assertFalse(register.getEntries().isEmpty(), register.getRegistryKey().toString());
			for (RegistryObject<?> entry : register.getEntries())
				assertTrue(entry.isPresent(), entry.getId().toString());
		}
		// assertSame shows that the registry lookup by name and the held RegistryObject give the
		// very same instance.
		assertSame(NarutoModItems.FIRE_RELEASE.get(), ForgeRegistries.ITEMS.getValue(new ResourceLocation("naruto:fire_release")));
		assertSame(RogueRegistry.ROGUE.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("naruto:rogue_ninja")));
		// common setup
		assertFalse(JutsuRegistry.getAll().isEmpty());
		assertFalse(DojutsuRegistry.getAll().isEmpty());
		assertFalse(SummonRegistry.getAll().isEmpty());
		// client setup: a renderer for every entity type, a screen for every menu, a provider for every particle
		for (DeferredRegister<?> register : List.of(NarutoModEntities.REGISTRY, NarutoCloneEntities.REGISTRY, NarutoThrownItemEntities.REGISTRY, UndeadSummonEntities.REGISTRY, RogueRegistry.ENTITIES))
			for (RegistryObject<?> entry : register.getEntries())
				assertTrue(EntityRenderers.PROVIDERS.containsKey(entry.get()), "renderer for " + entry.getId());
		for (RegistryObject<?> entry : NarutoModMenus.REGISTRY.getEntries())
			assertTrue(MenuScreens.SCREENS.containsKey(entry.get()), "screen for " + entry.getId());
		for (DeferredRegister<?> register : List.of(InfernalAssets.PARTICLES, KamuiAssets.PARTICLES))
			for (RegistryObject<?> entry : register.getEntries())
				assertTrue(ParticleEngine.PROVIDERS.containsKey(entry.get()), "particle provider for " + entry.getId());
		// Each key mapping must be found under its translation key and report that same name.
		for (String key : List.of("key.naruto.stat_page_open", "key.naruto.open_menu", "key.naruto.cast_jutsu", "key.naruto.jutsu_sign_1", "key.naruto.loadout_slot_1", "key.naruto.missions"))
			assertEquals(key, host.keyMapping(key).getName());
		assertTrue(RegisterGuiOverlaysEvent.OVERLAYS.stream().anyMatch(o -> o.id().toString().equals("naruto:genjutsu_illusion_view")));
		// The hud render must print no line starting with 'error'. In the command loop that
		// follows, every real command must print nothing containing 'Unknown' and /nosuchcommand
		// must, so one boolean comparison covers both cases.
		List<String> hud = host.run("hud");
		assertTrue(hud.stream().noneMatch(l -> l.startsWith("error")), hud.toString());
		// commands
		for (String command : List.of("/stats", "/shinobi", "/dojutsu", "/genjutsu status", "/kamui coordinates", "/nosuchcommand"))
			assertEquals(command.equals("/nosuchcommand"), host.run(command).toString().contains("Unknown"), command);
	}
}
