/*
 * Keeps client-side state for clan techniques sent as tagged messages and applies it to input, the
 * local player and the HUD. receive turns each duration into a deadline of the current level tick
 * plus that duration, so every later check just compares a stored deadline with now(); tether
 * messages are passed on to ClanWorldVisuals. While a bind lasts, the input, interaction and tick
 * handlers block movement and clicks and hold the player still with gravity off, then restore the
 * player's earlier gravity flag once it lapses. The HUD handler draws status lines and up to six
 * sensed contacts, and respawn, logout or a level change wipes everything.
 */
package net.mcreator.naruto.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.Input;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class ClanClient {
    /**
     * Deadlines in level ticks; zero or any tick already reached means inactive, so clearing only
     * writes 0.
     */
    private static long bindUntil, senseUntil, jamUntil;
    /**
     * Last sensing snapshot; hud reads it only while senseUntil is still ahead of now().
     */
    private static CompoundTag sense = new CompoundTag();
    private static String bindKind = "";
    /**
     * gravitySuppressed marks that tick has taken over the gravity flag; previousGravity is the
     * value seen before that, written back when the bind ends.
     */
    private static boolean gravitySuppressed, previousGravity;
    /**
     * Entity id to mode name to expiry tick; tick prunes expired modes but leaves empty inner maps
     * in place.
     */
    private static final Map<Integer, Map<String, Long>> bodies = new HashMap<>();
    /**
     * Level seen on the previous tick, compared by reference so tick can spot a level change.
     */
    private static ClientLevel world;
    /**
     * Falls back to 0 when no level is loaded.
     */
    private static long now() { ClientLevel level = Minecraft.m_91087_().f_91073_; return level == null ? 0L : level.m_46467_(); }
    public static boolean bound() { return bindUntil > now() && Minecraft.m_91087_().f_91074_ != null; }
    public static boolean jammed() { return jamUntil > now(); }
    public static boolean mirrorLook() { return bound() && bindKind.equals("shadow"); }
    /**
     * A missing entity or mode reads as expiry 0, so it counts as inactive whenever now() is 0 or
     * more.
     */
    public static boolean mode(int entity, String name) { return bodies.getOrDefault(entity, Map.of()).getOrDefault(name, 0L) > now(); }
    public static void receive(String kind, CompoundTag data) {
        switch (kind) {
            // At tick 1000 with Ticks 60 the bind lasts until 1060; with no Ticks key the deadline
            // equals now() and bound() is already false.
            case "bind" -> { bindUntil = now() + data.m_128451_("Ticks"); bindKind = data.m_128461_("Kind"); }
            case "sense" -> { sense = data.m_6426_(); senseUntil = now() + data.m_128451_("Ticks"); }
            // Jam carries no duration: an active message opens a fixed 30-tick window that lapses
            // unless another arrives, and an inactive one ends it at once.
            case "jam" -> jamUntil = data.m_128471_("Active") ? now() + 30L : 0L;
            case "clear" -> { jamUntil = 0L; senseUntil = 0L; bindUntil = 0L; sense = new CompoundTag(); bodies.clear(); ClanWorldVisuals.clear(); }
            case "tether" -> ClanWorldVisuals.receive(data);
            // Mode "clear" drops every mode of that entity; any other mode gets a fresh deadline
            // that replaces its earlier one.
            case "body" -> { int entity = data.m_128451_("Entity"); String mode = data.m_128461_("Mode"); if (mode.equals("clear")) bodies.remove(entity); else bodies.computeIfAbsent(entity, ignored -> new HashMap<>()).put(mode, now() + data.m_128451_("Ticks")); }
            default -> { }
        }
    }
    /**
     * While bound, zeroes both impulse values and clears the key flags on each movement update, so
     * held keys move nothing.
     */
    @SubscribeEvent public static void input(MovementInputUpdateEvent event) {
        if (!bound()) return;
        Input in = event.getInput();
        in.f_108567_ = 0;
        in.f_108566_ = 0;
        in.f_108572_ = false;
        in.f_108568_ = false;
        in.f_108569_ = false;
        in.f_108570_ = false;
        in.f_108571_ = false;
        // a channelling bind still lets the player sneak
        if (!bindKind.equals("channel")) in.f_108573_ = false;
    }
    /**
     * Cancels attack, use and pick-block presses while bound and also suppresses the hand swing.
     */
    @SubscribeEvent public static void interaction(InputEvent.InteractionKeyMappingTriggered event) {
        if (bound()) { event.setCanceled(true); event.setSwingHand(false); }
    }
    /**
     * A replaced local player starts with no technique state; the gravity flag is reset here
     * because receive leaves it alone.
     */
    @SubscribeEvent public static void cloned(ClientPlayerNetworkEvent.Clone event) { receive("clear", new CompoundTag()); gravitySuppressed = false; }
    @SubscribeEvent public static void logout(ClientPlayerNetworkEvent.LoggingOut event) { receive("clear", new CompoundTag()); gravitySuppressed = false; }
    @SubscribeEvent public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        // Any level change resets all state, since deadlines from the old level's clock would be
        // read against the new one.
        if (world != mc.f_91073_) { world = mc.f_91073_; jamUntil = senseUntil = bindUntil = 0L; sense = new CompoundTag(); bodies.clear(); ClanWorldVisuals.clear(); gravitySuppressed = false; }
        if (mc.f_91074_ != null) {
            if (bound()) {
                // The player's own gravity setting is captured only on the first bound tick;
                // capturing every tick would record the forced value.
                if (!gravitySuppressed) { previousGravity = mc.f_91074_.m_20068_(); gravitySuppressed = true; }
                mc.f_91074_.m_20242_(true);
                // Zeroing velocity every tick, alongside the input block, keeps a bound player in
                // place.
                mc.f_91074_.m_20256_(Vec3.f_82478_);
            } else if (gravitySuppressed) {
                mc.f_91074_.m_20242_(previousGravity);
                gravitySuppressed = false;
            }
        }
        // Removes expired modes; mode() already ignores them, so this only keeps the maps from
        // growing.
        bodies.values().forEach(modes -> modes.values().removeIf(expiry -> expiry <= now()));
    }
    @SubscribeEvent public static void hud(RenderGuiOverlayEvent.Post event) {
        // Draws once per frame, right after the hotbar overlay.
        if (!event.getOverlay().id().m_135815_().equals("hotbar")) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;
        GuiGraphics gui = event.getGuiGraphics();
        // Lines start 12 pixels in at half the scaled screen height, and each line drawn pushes
        // the next one down.
        int x = 12, y = mc.m_91268_().m_85446_() / 2;
        if (bound()) { gui.m_280488_(mc.f_91062_, "Restrained by a clan technique", x, y, 0xE7BA76); y += 12; }
        if (jammed()) { gui.m_280488_(mc.f_91062_, "Chakra interference", x, y, 0x80A76B); y += 12; }
        if (senseUntil <= now()) return;
        gui.m_280488_(mc.f_91062_, "Mind's Eye of the Kagura" + (sense.m_128471_("Jammed") ? " - disrupted" : ""), x, y, 0xF3C36A);
        y += 12;
        // Reads Contacts as compound tags (type 10) and draws at most the first six.
        for (Tag raw : sense.m_128437_("Contacts", 10).stream().limit(6).toList()) {
            CompoundTag c = (CompoundTag) raw;
            double dx = c.m_128459_("X") - mc.f_91074_.m_20185_(), dz = c.m_128459_("Z") - mc.f_91074_.m_20189_();
            // The larger horizontal offset decides the letter: dx 5, dz -2 gives E; dx 1, dz -3
            // gives N, as negative Z is north.
            String direction = Math.abs(dx) > Math.abs(dz) ? (dx > 0 ? "E" : "W") : (dz > 0 ? "S" : "N");
            String delta = c.m_128459_("Delta") > 0 ? " +" : c.m_128459_("Delta") < 0 ? " -" : "";
            // Distance is horizontal and truncated, e.g. dx 3, dz 4 gives "5m S"; decoys show no
            // chakra value.
            String text = c.m_128461_("Name") + " | " + (int)Math.sqrt(dx * dx + dz * dz) + "m " + direction
                + (c.m_128471_("Decoy") ? "" : " | Chakra " + (int)c.m_128459_("Chakra") + delta)
                + (c.m_128471_("Hostile") ? " | Hostile" : "");
            // Text is cut to 300 pixels wide, and hostile contacts are drawn in red.
            gui.m_280488_(mc.f_91062_, mc.f_91062_.m_92834_(text, 300), x, y, c.m_128471_("Hostile") ? 0xFF7E78 : 0xD6E4BF);
            y += 11;
        }
    }
    private ClanClient() {}
}
