/*
 * Runs the client side of a genjutsu illusion from a tag the server pushes through receive. The
 * tag's Kind, Strength, Token and Ticks drive everything. A static countdown runs each client
 * tick, and the boolean queries built on it gate movement input, pin the player in place, swap the
 * camera and choose what the overlay and world render draw. A new Token starts a fresh illusion,
 * while the same Token only refreshes values. Fake phantom players and arrows are added to the
 * level under negative ids, and clear discards them again on logout, clone, level change or when
 * the count runs out.
 */
package net.mcreator.naruto.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.genjutsu.GenjutsuPacket;
import net.mcreator.naruto.genjutsu.GenjutsuRules;
import net.minecraft.client.CameraType;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.Input;
import net.minecraft.client.player.RemotePlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;
import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class GenjutsuClient {
    /**
     * Last tag accepted by receive; Kind, Strength, Token, CasterId and X, Y, Z are read from it
     * on demand, and clear swaps in an empty tag.
     */
    private static CompoundTag state = new CompoundTag();
    /**
     * Remaining illusion ticks; at zero kind() returns an empty string, which turns every derived
     * query false.
     */
    private static int ticks;
    private static int elapsed;
    /**
     * Fake entity ids count down from here and clear never resets them, so each fake gets a
     * distinct id for the whole session.
     */
    private static int nextId = -120_000;
    /**
     * Level the fakes were added to; tick ends the illusion if the client level is no longer this
     * one.
     */
    private static ClientLevel illusionLevel;
    private static final List<Integer> phantoms = new ArrayList<>();
    private static final List<Integer> arrows = new ArrayList<>();
    private static CameraType previousView;
    private static Entity previousCamera;
    private static final KeyMapping RELEASE = new KeyMapping("key.naruto.genjutsu_release", GLFW.GLFW_KEY_G, "key.categories.gameplay");

    /**
     * All queries below go through kind(), so they report nothing once ticks is zero, even while
     * state still holds values.
     */
    public static String kind() { return ticks > 0 ? state.m_128461_("Kind") : ""; }
    public static double strength() { return state.m_128459_("Strength"); }
    public static boolean full() { return strength() >= 0.99; }
    /**
     * A partial inversion flips controls for ten ticks out of every twenty: elapsed 0 to 9
     * inverted, 10 to 19 normal.
     */
    public static boolean inverted() { return kind().equals("inversion") && (full() || elapsed % 20 < 10); }
    public static boolean frozen() { return full() && (kind().equals("paralysis") || kind().equals("tsukuyomi") || kind().equals("perspective")); }
    public static boolean hideWorld() { return full() && (kind().equals("void") || kind().equals("darkness") || kind().equals("paralysis")); }
    public static boolean blockActions() { return frozen() || kind().equals("kotoamatsukami"); }

    /**
     * The update counts as the same illusion only when both tags carry an equal Token; otherwise
     * the old one is cleared first, and this must happen before state is replaced because clear
     * empties state.
     */
    public static void receive(CompoundTag update) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;
        boolean same = state.m_128403_("Token") && update.m_128403_("Token") && state.m_128342_("Token").equals(update.m_128342_("Token"));
        if (!same) clear();
        state = update.m_6426_();
        // Negative Ticks count as zero, and zero ends the illusion.
        ticks = Math.max(0, update.m_128451_("Ticks"));
        if (ticks == 0) { clear(); return; }
        illusionLevel = mc.f_91073_;
        mc.f_91074_.getPersistentData().m_128379_("NarutoGenjutsuFrozen", frozen());
        // Start effects run only for a new Token, so refreshes keep elapsed and never spawn extra
        // phantoms.
        if (!same) {
            elapsed = 0;
            if (kind().equals("tsukuyomi")) { previousView = mc.f_91066_.m_92176_(); mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_FRONT); }
            if (kind().equals("perspective")) { previousCamera = mc.m_91288_(); previousView = mc.f_91066_.m_92176_(); mc.f_91066_.m_92157_(CameraType.FIRST_PERSON); }
            if (kind().equals("phantoms")) spawnPhantoms();
        }
    }

    /**
     * Undoes what receive and tick set up: fakes are discarded from illusionLevel, the saved view
     * is restored and counters return to zero. The fakes must go before illusionLevel is nulled at
     * the end.
     */
    public static void clear() {
        Minecraft mc = Minecraft.m_91087_();
        if (illusionLevel != null) {
            for (int id : phantoms) illusionLevel.m_171642_(id, Entity.RemovalReason.DISCARDED);
            for (int id : arrows) illusionLevel.m_171642_(id, Entity.RemovalReason.DISCARDED);
        }
        if (mc.f_91074_ != null) mc.f_91074_.getPersistentData().m_128473_("NarutoGenjutsuFrozen");
        phantoms.clear(); arrows.clear();
        if (previousView != null) { mc.f_91066_.m_92157_(previousView); previousView = null; }
        if (previousCamera != null) { mc.m_91118_(mc.f_91074_); previousCamera = null; }
        state = new CompoundTag(); ticks = 0; elapsed = 0; illusionLevel = null;
    }

    /**
     * Adds three copies of the caster that use its name, its skin and a copy of each equipped
     * item; nothing happens unless CasterId is a client player. They sit 120 degrees apart on a
     * 2.5-block circle: for i = 1, x shifts by -1.25 and z by about +2.17.
     */
    private static void spawnPhantoms() {
        Minecraft mc = Minecraft.m_91087_();
        Entity source = mc.f_91073_.m_6815_(state.m_128451_("CasterId"));
        if (!(source instanceof AbstractClientPlayer owner)) return;
        for (int i = 0; i < 3; i++) {
            RemotePlayer fake = new RemotePlayer(mc.f_91073_, new GameProfile(UUID.randomUUID(), owner.m_36316_().getName())) {
                @Override public ResourceLocation m_108560_() { return owner.m_108560_(); }
                @Override public String m_108564_() { return owner.m_108564_(); }
            };
            double angle = i * Math.PI * 2 / 3;
            fake.m_7678_(owner.m_20185_() + Math.cos(angle) * 2.5, owner.m_20186_(), owner.m_20189_() + Math.sin(angle) * 2.5, owner.m_146908_(), 0);
            for (EquipmentSlot slot : EquipmentSlot.values()) fake.m_8061_(slot, owner.m_6844_(slot).m_41777_());
            fake.m_20234_(nextId--);
            mc.f_91073_.m_104630_(fake.m_19879_(), fake);
            phantoms.add(fake.m_19879_());
        }
    }

    /**
     * Each new arrow turns 2.399963 radians (about 137.5 degrees) past the previous one so they
     * spread instead of stacking. It sits 0.24 from the player's centre, rises through four
     * heights from 0.65 to 1.34, and its pitch cycles through -15, 0 and 15 degrees.
     */
    private static void addArrow() {
        Minecraft mc = Minecraft.m_91087_(); int i = arrows.size(); double angle = i * 2.399963;
        Arrow arrow = new Arrow(mc.f_91073_, mc.f_91074_.m_20185_() + Math.cos(angle) * 0.24, mc.f_91074_.m_20186_() + 0.65 + (i % 4) * 0.23, mc.f_91074_.m_20189_() + Math.sin(angle) * 0.24);
        arrow.m_20242_(true); arrow.f_19794_ = true; arrow.m_20256_(Vec3.f_82478_);
        arrow.m_146922_((float) (-angle * 180 / Math.PI)); arrow.f_19859_ = arrow.m_146908_(); arrow.m_146926_((i % 3 - 1) * 15); arrow.f_19860_ = arrow.m_146909_();
        arrow.m_20234_(nextId--); mc.f_91073_.m_104627_(arrow.m_19879_(), arrow); arrows.add(arrow.m_19879_());
    }

    private static void pop(int id) {
        Minecraft mc = Minecraft.m_91087_(); Entity fake = mc.f_91073_.m_6815_(id);
        if (fake != null) {
            for (int i = 0; i < 12; i++) mc.f_91073_.m_7106_(ParticleTypes.f_123796_, fake.m_20185_(), fake.m_20186_() + 1, fake.m_20189_(), (Math.random() - 0.5) * 0.1, 0.03, (Math.random() - 0.5) * 0.1);
            mc.f_91073_.m_171642_(id, Entity.RemovalReason.DISCARDED);
        }
        // Integer.valueOf makes this remove by value; a plain int would be taken as a list index.
        phantoms.remove(Integer.valueOf(id));
    }

    @SubscribeEvent public static void attack(AttackEntityEvent event) { if (event.getEntity().m_9236_().m_5776_() && phantoms.contains(event.getTarget().m_19879_())) { pop(event.getTarget().m_19879_()); event.setCanceled(true); } }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Each queued press of the release key sends an empty packet, but only with a player
        // present and mc.f_91080_ null, and it does so even with no illusion active.
        Minecraft mc = Minecraft.m_91087_();
        while (RELEASE.m_90859_()) if (mc.f_91074_ != null && mc.f_91080_ == null) NarutoMod.PACKET_HANDLER.sendToServer(new GenjutsuPacket(new CompoundTag()));
        if (ticks <= 0) return;
        // The decrement comes last, so it only runs when the other checks pass; with ticks at 1 it
        // reaches zero here and the illusion ends.
        if (mc.f_91074_ == null || mc.f_91073_ != illusionLevel || !mc.f_91074_.m_6084_() || --ticks <= 0) { clear(); return; }
        ++elapsed;
        if (frozen()) { mc.f_91074_.m_20256_(Vec3.f_82478_); mc.f_91074_.m_6034_(state.m_128459_("X"), state.m_128459_("Y"), state.m_128459_("Z")); }
        // Re-applying the view each tick undoes any switch away from it. An arrow is added every 4
        // ticks until there are 12, which is reached at elapsed 48.
        if (kind().equals("tsukuyomi")) { mc.f_91066_.m_92157_(CameraType.THIRD_PERSON_FRONT); if (elapsed % 4 == 0 && arrows.size() < 12) addArrow(); }
        if (kind().equals("perspective")) {
            Entity source = mc.f_91073_.m_6815_(state.m_128451_("CasterId"));
            if (source == null) { clear(); return; }
            mc.f_91066_.m_92157_(CameraType.FIRST_PERSON); mc.m_91118_(source);
        }
        // Iterates over a copy because pop and the missing-entity case both remove from phantoms
        // during the loop.
        if (kind().equals("phantoms")) for (int id : new ArrayList<>(phantoms)) {
            Entity fake = mc.f_91073_.m_6815_(id);
            if (fake == null) { phantoms.remove(Integer.valueOf(id)); continue; }
            fake.m_146922_((float) (Math.atan2(mc.f_91074_.m_20185_() - fake.m_20185_(), mc.f_91074_.m_20189_() - fake.m_20189_()) * 180 / Math.PI));
            // Any live projectile within 0.2 of the phantom's box pops it; break stops checking a
            // fake that is already gone.
            for (Projectile shot : mc.f_91073_.m_45976_(Projectile.class, fake.m_20191_().m_82400_(0.2))) if (shot.m_6084_()) { pop(id); break; }
        }
    }

    /**
     * Inversion runs first: it negates both impulses and swaps the paired direction flags. Frozen
     * or kotoamatsukami illusions then zero movement and clear one more flag, overriding
     * inversion, while kinds that GenjutsuRules.immobilizes accepts are cut to 35% speed.
     */
    @SubscribeEvent
    public static void input(MovementInputUpdateEvent event) {
        Input input = event.getInput();
        if (inverted()) { input.f_108567_ = -input.f_108567_; input.f_108566_ = -input.f_108566_; boolean up = input.f_108568_; input.f_108568_ = input.f_108569_; input.f_108569_ = up; boolean left = input.f_108570_; input.f_108570_ = input.f_108571_; input.f_108571_ = left; }
        if (frozen() || kind().equals("kotoamatsukami")) { input.f_108567_ = 0; input.f_108566_ = 0; input.f_108572_ = false; }
        else if (GenjutsuRules.immobilizes(kind())) { input.f_108567_ *= 0.35F; input.f_108566_ *= 0.35F; }
    }

    @SubscribeEvent public static void reset(ClientPlayerNetworkEvent.LoggingOut event) { clear(); }
    @SubscribeEvent public static void cloned(ClientPlayerNetworkEvent.Clone event) { clear(); }
    @SubscribeEvent
    public static void weapons(RenderLevelStageEvent event) {
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES || !kind().equals("tsukuyomi")) return;
        Minecraft mc = Minecraft.m_91087_(); if (mc.f_91074_ == null) return;
        PoseStack pose = event.getPoseStack(); Vec3 camera = event.getCamera().m_90583_();
        MultiBufferSource.BufferSource buffers = mc.m_91269_().m_110104_();
        // One more item appears every 5 ticks, capped at 8, so elapsed 23 gives 4.
        int count = Math.min(8, elapsed / 5);
        for (int i = 0; i < count; i++) {
            pose.m_85836_(); pose.m_85837_(mc.f_91074_.m_20185_() - camera.f_82479_, mc.f_91074_.m_20186_() + 0.8 + (i % 3) * 0.2 - camera.f_82480_, mc.f_91074_.m_20189_() - camera.f_82481_);
            pose.m_252781_(Axis.f_252436_.m_252977_(i * 137)); pose.m_252781_(Axis.f_252403_.m_252977_(45 + i % 2 * 90)); pose.m_85841_(1.25F, 1.25F, 1.25F);
            // 0xF000F0 is the maximum packed light value, so the items render fully lit; i
            // alternates between two item types.
            mc.m_91291_().m_269128_(new ItemStack(i % 2 == 0 ? Items.f_42383_ : Items.f_42713_), ItemDisplayContext.FIXED, 0xF000F0, OverlayTexture.f_118083_, pose, buffers, mc.f_91073_, i);
            pose.m_85849_();
        }
        buffers.m_109911_();
    }

    /**
     * Darkness and paralysis fill the screen with black whose alpha is 255 times strength, so
     * strength 0.5 gives 0x7F000000.
     */
    public static void overlay(GuiGraphics g, int width, int height) {
        String kind = kind(); if (kind.isEmpty()) return;
        if (kind.equals("darkness") || kind.equals("paralysis")) g.m_280509_(0, 0, width, height, ((int) (255 * strength())) << 24);
        // The 70 one-pixel stars drift with elapsed and wrap using floorMod; star 1 at elapsed 30
        // sits at x = (97 + 10) mod width.
        if (kind.equals("void")) { g.m_280509_(0, 0, width, height, ((int) (255 * strength())) << 24 | 0x03030B); for (int i = 0; i < 70; i++) { int x = Math.floorMod(i * 97 + elapsed / 3, width), y = Math.floorMod(i * 43 + elapsed / 5, height); g.m_280509_(x, y, x + 1, y + 1, 0xFF9696B0); } }
        if (kind.equals("tsukuyomi")) g.m_280509_(0, 0, width, height, 0x55AA0000);
        if (kind.equals("kotoamatsukami")) g.m_280509_(0, 0, width, height, 0x222A0044);
        g.m_280137_(Minecraft.m_91087_().f_91062_, RELEASE.m_90863_().getString() + ": attempt Genjutsu Release", width / 2, height - 30, 0xBDBDBD);
    }
    public static void clearWorld() { RenderSystem.clearColor(0, 0, 0, 1); RenderSystem.clear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT, Minecraft.f_91002_); }

    @Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class GenjutsuModRegistration {
        @SubscribeEvent public static void genjutsuKeys(RegisterKeyMappingsEvent event) { event.register(RELEASE); }
        @SubscribeEvent public static void genjutsuOverlays(RegisterGuiOverlaysEvent event) { event.registerAboveAll("genjutsu_illusion_view", (gui, g, partial, width, height) -> GenjutsuClient.overlay(g, width, height)); }
    }
}
