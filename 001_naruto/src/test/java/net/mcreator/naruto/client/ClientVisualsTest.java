/*
 * Exercises client-side drawing on the shared ExampleHost: the combat HUD and its dojutsu toggle,
 * every naruto entity renderer, the layers drawn on the player and the armor model of a character
 * outfit. One renderer context and one buffer source are shared by all tests, and render calls
 * each renderer the same way. Tests mark variables dirty and tick before they read client state.
 */
package net.mcreator.naruto.client;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.blaze3d.vertex.PoseStack;

import examplehost.ExampleHost;
import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/** The combat overlay and HudPreferences, eye/Susanoo/clan layer/outfit/clone/rogue rendering. */
class ClientVisualsTest {
	static ExampleHost host;
	/**
	 * A single context serves every renderer the tests build.
	 */
	static final EntityRendererProvider.Context CONTEXT = new EntityRendererProvider.Context();
	static final MultiBufferSource BUFFERS = new MultiBufferSource.BufferSource();

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	static String hud() {
		return String.join("\n", host.run("hud"));
	}

	/**
	 * Raw types let any renderer be handed any entity without a generic match.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	static void render(EntityRenderer renderer, Entity entity) {
		renderer.m_7392_(entity, 0F, 0F, new PoseStack(), BUFFERS, 0xF000F0);
	}

	@Test
	void combatOverlayShowsDojutsuAndTheHudKeyTogglesIt() {
		vars().sharingan = 1;
		vars().sharinganactive = true;
		// Holding 12.5 above the maximum is what makes the HUD show the injected chakra line.
		vars().chakracurrent = vars().chakramax + 12.5;
		vars().markSyncDirty();
		host.run("tick");
		String shown = hud();
		assertTrue(shown.contains("Sharingan Lv. 1 | Fatigue"), shown);
		assertTrue(shown.contains("Injected chakra +"), shown);

		// The toggle key answers on the action bar and turns SHOW_DOJUTSU off, which hides the eye
		// line.
		assertTrue(String.join("\n", host.run("key toggle_dojutsu_hud tap")).contains("[action bar]"));
		assertFalse(HudPreferences.SHOW_DOJUTSU.get());
		assertFalse(hud().contains("Sharingan Lv."));
		// A second tap restores the preference, so later tests see the HUD as it started.
		host.run("key toggle_dojutsu_hud tap");
		assertTrue(HudPreferences.SHOW_DOJUTSU.get());
		assertTrue(hud().contains("Sharingan Lv."));
	}

	@Test
	void registeredRenderersBuildAndRenderTheirEntities() {
		int naruto = 0;
		for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> e : EntityRenderers.PROVIDERS.entrySet()) {
			// Renderers from other namespaces are skipped; only naruto entity types are built and
			// counted.
			if (!ForgeRegistries.ENTITY_TYPES.getKey(e.getKey()).getNamespace().equals("naruto"))
				continue;
			EntityRenderer<?> renderer = e.getValue().create(CONTEXT);
			// Each entity is created in the client player's level before it is drawn once.
			Entity entity = e.getKey().create(host.getClientPlayer().level());
			render(renderer, entity);
			assertNotNull(((EntityRenderer<Entity>) renderer).m_5478_(entity), e.getKey().toString());
			naruto++;
		}
		// At least 10 naruto renderers must have been found.
		assertTrue(naruto >= 10, "naruto renderers: " + naruto);

		// a clone wears its owner's skin; a rogue its rolled skin
		ShadowCloneEntity clone = (ShadowCloneEntity) typeOf("naruto:shadow_clone").create(host.getClientPlayer().level());
		clone.setOwner(host.getClientPlayer());
		EntityRenderer<Entity> cloneRenderer = renderer(clone.getType());
		render(cloneRenderer, clone);
		// The clone's texture must be the exact location that the client player itself reports.
		assertEquals(host.getClientPlayer().m_108560_(), cloneRenderer.m_5478_(clone));
	}

	/**
	 * Builds a fresh renderer for a type from its registered provider.
	 */
	@SuppressWarnings("unchecked")
	static EntityRenderer<Entity> renderer(EntityType<?> type) {
		return (EntityRenderer<Entity>) EntityRenderers.PROVIDERS.get(type).create(CONTEXT);
	}

	static EntityType<?> typeOf(String id) {
		return ForgeRegistries.ENTITY_TYPES.getValue(new net.minecraft.resources.ResourceLocation(id));
	}

	@Test
	void eyesSusanooAndClanLayerRenderOnThePlayer() {
		// renderers are rebuilt and their layers added as on a resource reload
		Map<String, EntityRenderer<? extends net.minecraft.world.entity.player.Player>> skins = EntityRenderers.createPlayerRenderers(CONTEXT);
		// Posting AddLayers on the mod bus lets the mod attach its layers to the rebuilt player
		// renderers.
		host.getModBus().post(new EntityRenderersEvent.AddLayers(skins, new HashMap<>()));
		NarutoModVariables.PlayerVariables v = vars();
		v.sharingan = 2;
		v.sharinganactive = true;
		v.susanooactive = 1;
		v.susanoocolour = 1;
		v.clan = 3;
		v.markSyncDirty();
		// The clan timer is set 160 past the overworld's current m_46467_ value, and after 20
		// ticks the client must report the larch mode.
		host.getPlayer().getPersistentData().m_128356_("NarutoClanLarch", host.getServer().overworld().m_46467_() + 160);
		host.run("tick 20");
		AbstractClientPlayer player = host.getClientPlayer();
		assertTrue(ClanClient.mode(player.m_19879_(), "larch"));

		// Drawing the player stores the chosen eye and Susanoo textures in static fields of
		// NarutoModVariables, and the asserts read them back.
		render(skins.get("default"), player);
		assertEquals("naruto:textures/entities/2tomoe.png", NarutoModVariables.sharingantexture.toString());
		assertEquals("naruto:textures/entities/susanoorib.png", NarutoModVariables.susanootexture.toString());

		// invisible players get no eye pass
		NarutoModVariables.sharingantexture = null;
		player.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 100));
		// The slim renderer is used here, so the second player model is covered too.
		render(skins.get("slim"), player);
		assertNull(NarutoModVariables.sharingantexture);
	}

	@Test
	void characterOutfitGivesTheArmorLayerItsModelAndTexture() {
		host.run("use naruto:kakashi_jacket");
		ItemStack worn = host.getClientPlayer().m_6844_(EquipmentSlot.CHEST);
		assertEquals("naruto:kakashi_jacket", ForgeRegistries.ITEMS.getKey(worn.getItem()).toString());
		IClientItemExtensions[] ext = new IClientItemExtensions[1];
		// The one-element array lets the lambda hand the registered extensions back out.
		worn.getItem().initializeClient((Consumer<IClientItemExtensions>) e -> ext[0] = e);
		HumanoidModel<?> original = new HumanoidModel<>(CONTEXT.m_174023_(ModelLayers.f_171165_));
		// The outfit must return its own model rather than the base model it was given.
		HumanoidModel<?> model = (HumanoidModel<?>) ext[0].getGenericArmorModel(host.getClientPlayer(), worn, EquipmentSlot.CHEST, original);
		assertNotSame(original, model);
		assertTrue(model.f_102808_.f_104207_, "the mouth collar shows the head part");
		String texture = worn.getItem().getArmorTexture(worn, host.getClientPlayer(), EquipmentSlot.CHEST, null);
		// The armor texture path must name both the character and the piece.
		assertTrue(texture.contains("kakashi") && texture.contains("jacket"), texture);
	}
}
