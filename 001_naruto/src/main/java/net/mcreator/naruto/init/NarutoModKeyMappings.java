/*
 * Defines the mod's client key mappings and turns each key press into a packet to the server plus
 * a matching local pressAction call. Every mapping is an anonymous KeyMapping whose m_7249_
 * override compares the incoming down state with its own isDownOld flag, so only a change from up
 * to down acts. The chakra mapping also acts on release and reports how long the key was held.
 * registerKeyMappings hands all ten mappings to Forge, and KeyEventListener calls m_90859_ on each
 * one every client tick while f_91080_ is null.
 */
package net.mcreator.naruto.init;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.network.ChakraChargingMessage;
import net.mcreator.naruto.network.KeybindActivateByakuganMessage;
import net.mcreator.naruto.network.KeybindActivateKetsuryuganMessage;
import net.mcreator.naruto.network.KeybindActivateMangekyouMessage;
import net.mcreator.naruto.network.KeybindActivateSharinganMessage;
import net.mcreator.naruto.network.NinjaCardPageMessage;
import net.mcreator.naruto.network.OpenMenuMessage;
import net.mcreator.naruto.network.ShadowCloneJutsuMessage;
import net.mcreator.naruto.network.StatPageOpenMessage;
import net.mcreator.naruto.network.ThrowItemInHandMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NarutoModKeyMappings {
	/**
	 * Every mapping starts on GLFW_KEY_UNKNOWN, meaning unbound, so a player must assign a key in
	 * the controls screen; the third argument is the translation key of the controls category it
	 * is listed under.
	 */
	public static final KeyMapping SHADOW_CLONE_JUTSU = new KeyMapping("key.naruto.shadow_clone_jutsu", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.jutsu") {
		// Per-mapping edge flag; each anonymous subclass keeps its own copy, so a press on one key
		// never masks another.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Acts only on the up-to-down transition: repeated calls with true while the key stays
			// down find isDownOld already true and send nothing.
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new ShadowCloneJutsuMessage(0, 0));
				// Runs the same pressAction locally, with the value of
				// Minecraft.m_91087_().f_91074_ as its first argument, in addition to the packet
				// sent above.
				ShadowCloneJutsuMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			// Updated on every call, press or not, so the next call compares against the latest
			// state.
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEYBIND_ACTIVATE_SHARINGAN = new KeyMapping("key.naruto.keybind_activate_sharingan", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.dojutsu") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new KeybindActivateSharinganMessage(0, 0));
				KeybindActivateSharinganMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEYBIND_ACTIVATE_BYAKUGAN = new KeyMapping("key.naruto.keybind_activate_byakugan", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.dojutsu") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new KeybindActivateByakuganMessage(0, 0));
				KeybindActivateByakuganMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEYBIND_ACTIVATE_KETSURYUGAN = new KeyMapping("key.naruto.keybind_activate_ketsuryugan", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.dojutsu") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new KeybindActivateKetsuryuganMessage(0, 0));
				KeybindActivateKetsuryuganMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping OPEN_MENU = new KeyMapping("key.naruto.open_menu", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.jutsu") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new OpenMenuMessage(0, 0));
				OpenMenuMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Unlike the others, this mapping reports both edges: type 0 on press, and type 1 with the
	 * held time on release.
	 */
	public static final KeyMapping CHAKRA_CHARGING = new KeyMapping("key.naruto.chakra_charging",
			GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.chakra") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new ChakraChargingMessage(0, 0));
				ChakraChargingMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
				// Only this mapping writes the static timestamp, and the release branch reads it
				// to measure hold time.
				CHAKRA_CHARGING_LASTPRESS = System.currentTimeMillis();
			} else if (isDownOld != isDown && !isDown) {
				// Elapsed milliseconds since the press, narrowed to int. For example, pressed at
				// 1000 and released at 3500 gives dt 2500, sent as ChakraChargingMessage(1, 2500).
				int dt = (int) (System.currentTimeMillis() - CHAKRA_CHARGING_LASTPRESS);
				NarutoMod.PACKET_HANDLER.sendToServer(new ChakraChargingMessage(1, dt));
				ChakraChargingMessage.pressAction(Minecraft.m_91087_().f_91074_, 1, dt);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping STAT_PAGE_OPEN = new KeyMapping("key.naruto.stat_page_open", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.card") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new StatPageOpenMessage(0, 0));
				StatPageOpenMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping NINJA_CARD_PAGE = new KeyMapping("key.naruto.ninja_card_page", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.card") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new NinjaCardPageMessage(0, 0));
				NinjaCardPageMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping THROW_ITEM_IN_HAND = new KeyMapping("key.naruto.throw_item_in_hand", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.jutsu") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new ThrowItemInHandMessage(0, 0));
				ThrowItemInHandMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping KEYBIND_ACTIVATE_MANGEKYOU = new KeyMapping("key.naruto.keybind_activate_mangekyou", GLFW.GLFW_KEY_UNKNOWN, "key.categories.naruto.dojutsu") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				NarutoMod.PACKET_HANDLER.sendToServer(new KeybindActivateMangekyouMessage(0, 0));
				KeybindActivateMangekyouMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};
	/**
	 * Wall-clock millisecond time of the last CHAKRA_CHARGING press. It is declared after the
	 * mappings but read only when a key event arrives, after class initialisation.
	 */
	private static long CHAKRA_CHARGING_LASTPRESS = 0;

	/**
	 * Each mapping must be listed here to appear in the controls screen and receive input; a new
	 * mapping also needs its m_90859_ call in KeyEventListener.
	 */
	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(SHADOW_CLONE_JUTSU);
		event.register(KEYBIND_ACTIVATE_SHARINGAN);
		event.register(KEYBIND_ACTIVATE_BYAKUGAN);
		event.register(KEYBIND_ACTIVATE_KETSURYUGAN);
		event.register(OPEN_MENU);
		event.register(CHAKRA_CHARGING);
		event.register(STAT_PAGE_OPEN);
		event.register(NINJA_CARD_PAGE);
		event.register(THROW_ITEM_IN_HAND);
		event.register(KEYBIND_ACTIVATE_MANGEKYOU);
	}

	/**
	 * Subscribes on the default Forge event bus, not the mod bus like the outer class, because
	 * client tick events are posted there.
	 */
	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The m_90859_ calls run only while f_91080_ of the Minecraft instance is null; on
			// other ticks none of the mappings are touched.
			if (Minecraft.m_91087_().f_91080_ == null) {
				SHADOW_CLONE_JUTSU.m_90859_();
				KEYBIND_ACTIVATE_SHARINGAN.m_90859_();
				KEYBIND_ACTIVATE_BYAKUGAN.m_90859_();
				KEYBIND_ACTIVATE_KETSURYUGAN.m_90859_();
				OPEN_MENU.m_90859_();
				CHAKRA_CHARGING.m_90859_();
				STAT_PAGE_OPEN.m_90859_();
				NINJA_CARD_PAGE.m_90859_();
				THROW_ITEM_IN_HAND.m_90859_();
				KEYBIND_ACTIVATE_MANGEKYOU.m_90859_();
			}
		}
	}
}
