/*
 * Declares twenty key mappings for jutsu and loadout input under one controls category, and
 * registers them on the mod event bus when the game asks for key mappings. JutsuClientHandler
 * reads and drains these static fields every tick, and each one must be registered here to be
 * known to the game.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class JutsuKeyMappings {
	public static final String CATEGORY = "key.categories.naruto.jutsu";
	public static final KeyMapping TOGGLE_JUTSU_MODE = new KeyMapping("key.naruto.jutsu_mode", InputConstants.Type.KEYSYM,
		74, CATEGORY);
	public static final KeyMapping CAST_JUTSU = new KeyMapping("key.naruto.cast_jutsu", InputConstants.Type.KEYSYM,
		82, CATEGORY);
	public static final KeyMapping CLEAR_SIGNS = new KeyMapping("key.naruto.clear_jutsu_signs",
		InputConstants.Type.KEYSYM, 259, CATEGORY);
	/**
	 * Sign keys 1–6 share default key codes with loadout slots 1–6. This works because
	 * JutsuClientHandler reads only one of the two groups per tick and drains the other.
	 */
	public static final KeyMapping SIGN_1 = createSignMapping(1, 49);
	public static final KeyMapping SIGN_2 = createSignMapping(2, 50);
	public static final KeyMapping SIGN_3 = createSignMapping(3, 51);
	public static final KeyMapping SIGN_4 = createSignMapping(4, 52);
	public static final KeyMapping SIGN_5 = createSignMapping(5, 53);
	public static final KeyMapping SIGN_6 = createSignMapping(6, 54);
	public static final KeyMapping TOGGLE_LOADOUT_MODE = new KeyMapping("key.naruto.loadout_mode",
		InputConstants.Type.KEYSYM, 75, CATEGORY);
	public static final KeyMapping NEXT_LOADOUT = new KeyMapping("key.naruto.next_loadout", InputConstants.Type.KEYSYM,
		76, CATEGORY);
	public static final KeyMapping LOADOUT_SLOT_1 = createLoadoutSlotMapping(1, 49);
	public static final KeyMapping LOADOUT_SLOT_2 = createLoadoutSlotMapping(2, 50);
	public static final KeyMapping LOADOUT_SLOT_3 = createLoadoutSlotMapping(3, 51);
	public static final KeyMapping LOADOUT_SLOT_4 = createLoadoutSlotMapping(4, 52);
	public static final KeyMapping LOADOUT_SLOT_5 = createLoadoutSlotMapping(5, 53);
	public static final KeyMapping LOADOUT_SLOT_6 = createLoadoutSlotMapping(6, 54);
	public static final KeyMapping LOADOUT_SLOT_7 = createLoadoutSlotMapping(7, 55);
	public static final KeyMapping LOADOUT_SLOT_8 = createLoadoutSlotMapping(8, 56);
	public static final KeyMapping LOADOUT_SLOT_9 = createLoadoutSlotMapping(9, 57);

	private JutsuKeyMappings() {
	}

	/**
	 * The translation key is built from the number, e.g. sign 3 gives "key.naruto.jutsu_sign_3".
	 */
	private static KeyMapping createSignMapping(int sign, int keyCode) {
		return new KeyMapping("key.naruto.jutsu_sign_" + sign, InputConstants.Type.KEYSYM, keyCode, CATEGORY);
	}

	/**
	 * Same pattern for slots: slot 9 gives "key.naruto.loadout_slot_9".
	 */
	private static KeyMapping createLoadoutSlotMapping(int slot, int keyCode) {
		return new KeyMapping("key.naruto.loadout_slot_" + slot, InputConstants.Type.KEYSYM, keyCode, CATEGORY);
	}

	/**
	 * Listens on the MOD bus, where the key mapping registration event is posted, while
	 * JutsuClientHandler listens on the FORGE bus for ticks; both are client-only.
	 */
	@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static final class Registration {
		private Registration() {
		}

		@SubscribeEvent
		public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
			event.register(TOGGLE_JUTSU_MODE);
			event.register(CAST_JUTSU);
			event.register(CLEAR_SIGNS);
			event.register(SIGN_1);
			event.register(SIGN_2);
			event.register(SIGN_3);
			event.register(SIGN_4);
			event.register(SIGN_5);
			event.register(SIGN_6);
			event.register(TOGGLE_LOADOUT_MODE);
			event.register(NEXT_LOADOUT);
			event.register(LOADOUT_SLOT_1);
			event.register(LOADOUT_SLOT_2);
			event.register(LOADOUT_SLOT_3);
			event.register(LOADOUT_SLOT_4);
			event.register(LOADOUT_SLOT_5);
			event.register(LOADOUT_SLOT_6);
			event.register(LOADOUT_SLOT_7);
			event.register(LOADOUT_SLOT_8);
			event.register(LOADOUT_SLOT_9);
		}
	}
}
