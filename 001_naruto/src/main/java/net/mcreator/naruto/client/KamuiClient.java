/*
 * Handles Kamui packets on the client and keeps the local player pinned while phasing. receive
 * branches on the packet's action code: 4 starts the warp overlay, 0 opens the coordinate screen,
 * 3 closes it, and 2 starts or ends a phase. phaseTicks, phaseY and gravity are written by receive
 * and read by tick at the end of each client tick. While the count is positive, tick holds the
 * player at phaseY and then restores its state when the count runs out. The Coordinates screen
 * sends action 1 with the typed coordinates to the server.
 */
package net.mcreator.naruto.client;

import java.util.Locale;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.kamui.KamuiPacket;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class KamuiClient {
	private static int phaseTicks;
	private static double phaseY;
	private static boolean gravity;

	public static void receive(KamuiPacket packet) {
		Minecraft mc = Minecraft.m_91087_();
		// 4: play the warp overlay animation
		if (packet.action() == 4) KamuiVisuals.start();
		// 0: open the coordinate screen
		if (packet.action() == 0) {
			mc.m_91152_(new Coordinates(packet));
		}
		// 3: close the coordinate screen if it is open
		if (packet.action() == 3 && mc.f_91080_ instanceof Coordinates) {
			mc.m_91152_(null);
		}
		// 2: phase state; x = ticks, y = locked height, z = gravity flag to restore
		if (packet.action() == 2) {
			// A persistent-data flag marks the player as phasing whenever x is positive; tick
			// removes it when the count reaches zero.
			if (mc.f_91074_ != null) mc.f_91074_.getPersistentData().m_128379_("NarutoKamuiClientPhase", packet.x() > 0.0D);
			if (mc.f_91074_ != null) {
				// A positive x only stores the height and the value to restore, and tick does the
				// pinning; any other x ends the phase at once and applies z straight away.
				if (packet.x() > 0.0D) {
					phaseY = packet.y();
					gravity = packet.z() != 0.0D;
				} else {
					mc.f_91074_.f_19794_ = false;
					mc.f_91074_.m_20242_(packet.z() != 0.0D);
				}
			}
			// The tick count is x truncated toward zero, so 40.7 gives 40 ticks; zero or a
			// negative count leaves tick with nothing to do.
			phaseTicks = (int) packet.x();
		}
	}

	@SubscribeEvent
	public static void tick(TickEvent.ClientTickEvent event) {
		// Runs once per tick, in the END phase only.
		if (event.phase != TickEvent.Phase.END) return;
		Minecraft mc = Minecraft.m_91087_();
		// With no player, any pending phase is dropped so that it cannot carry over to a later
		// player.
		if (mc.f_91074_ == null) {
			phaseTicks = 0;
			return;
		}
		if (phaseTicks > 0) {
			mc.f_91074_.f_19794_ = true;
			mc.f_91074_.m_20242_(true);
			// Each tick the player keeps its x and z but is reset to the stored height, and its
			// vertical speed is zeroed while horizontal speed is kept.
			mc.f_91074_.m_6034_(mc.f_91074_.m_20185_(), phaseY, mc.f_91074_.m_20189_());
			mc.f_91074_.m_20256_(mc.f_91074_.m_20184_().m_82542_(1.0D, 0.0D, 1.0D));
			// The count is decremented before the test, so a count of 1 pins the player for this
			// tick and then restores its flags in the same tick.
			if (--phaseTicks == 0) {
				mc.f_91074_.getPersistentData().m_128473_("NarutoKamuiClientPhase");
				mc.f_91074_.f_19794_ = false;
				mc.f_91074_.m_20242_(gravity);
			}
		}
	}

	public static final class Coordinates extends Screen {
		private final KamuiPacket initial;
		private EditBox x, y, z;
		private String error = "";

		/**
		 * The packet that opened the screen supplies the starting field values and the label drawn
		 * under the title.
		 */
		Coordinates(KamuiPacket packet) {
			super(Component.m_237113_("Kamui - Coordinate Warp"));
			this.initial = packet;
		}

		@Override
		protected void m_7856_() {
			// The block of widgets is 200 pixels wide and centred; the three 60-pixel fields start
			// 70 pixels apart, with the two buttons 40 pixels below them.
			int left = this.f_96543_ / 2 - 100, top = this.f_96544_ / 2 - 50;
			this.x = field(left, top, this.initial.x(), "X");
			this.y = field(left + 70, top, this.initial.y(), "Y");
			this.z = field(left + 140, top, this.initial.z(), "Z");
			this.m_142416_(Button.m_253074_(Component.m_237113_("Warp"), button -> {
				try {
					double ax = Double.parseDouble(this.x.m_94155_());
					double ay = Double.parseDouble(this.y.m_94155_());
					double az = Double.parseDouble(this.z.m_94155_());
					// parseDouble accepts text such as "NaN" and "Infinity", so those values are
					// sent to the same catch block as unparseable text.
					if (!Double.isFinite(ax) || !Double.isFinite(ay) || !Double.isFinite(az)) {
						throw new NumberFormatException();
					}
					// 1: ask the server to warp to these coordinates
					NarutoMod.PACKET_HANDLER.sendToServer(new KamuiPacket(1, ax, ay, az, ""));
					// The screen stays open after sending and shows this note; the code here
					// closes it only when an action 3 packet arrives.
					this.error = "Destination must be safe; check chakra and cooldown.";
				} catch (NumberFormatException ignored) {
					this.error = "Enter a number for each coordinate.";
				}
			}).m_252987_(left, top + 40, 95, 20).m_253136_());
			this.m_142416_(
					Button.m_253074_(Component.m_237113_("Cancel"), button -> m_7379_()).m_252987_(left + 105, top + 40, 95, 20)
							.m_253136_());
			// Keyboard focus starts in the X field.
			this.m_264313_(this.x);
		}

		private EditBox field(int left, int top, double value, String name) {
			EditBox box = new EditBox(this.f_96547_, left, top, 60, 20, Component.m_237113_(name));
			// Each field accepts at most 24 characters.
			box.m_94199_(24);
			// Locale.ROOT always writes a dot as the decimal separator, which parseDouble can read
			// back; one decimal place turns 12.345 into "12.3".
			box.m_94144_(String.format(Locale.ROOT, "%.1f", value));
			this.m_142416_(box);
			return box;
		}

		@Override
		public boolean m_7043_() {
			// Returning false keeps the game from pausing while the screen is open.
			return false;
		}

		@Override
		public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partial) {
			// The background is drawn first, then the title, label, axis letters and error text,
			// and super draws the fields and buttons last.
			m_280273_(graphics);
			int left = this.f_96543_ / 2 - 100, top = this.f_96544_ / 2 - 50;
			graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, top - 55, 0xE3D7FF);
			graphics.m_280137_(this.f_96547_, this.initial.label(), this.f_96543_ / 2, top - 35, 0xB3A9CA);
			graphics.m_280488_(this.f_96547_, "X", left, top - 12, 0xFFFFFF);
			graphics.m_280488_(this.f_96547_, "Y", left + 70, top - 12, 0xFFFFFF);
			graphics.m_280488_(this.f_96547_, "Z", left + 140, top - 12, 0xFFFFFF);
			// The error line starts empty and shows a message only after Warp is pressed.
			graphics.m_280137_(this.f_96547_, this.error, this.f_96543_ / 2, top + 75, 0xFFBB88);
			super.m_88315_(graphics, mouseX, mouseY, partial);
		}
	}
}
