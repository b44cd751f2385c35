/*
 * Runs the medical jutsu casts, their pre-cast checks and the effects that outlast a cast. Lasting
 * effects live in the caster's persistent data under four keys: palm treatment, yin shield,
 * healing link and restorative field. The player tick handler counts these down and applies heals,
 * while the damage handler consumes the shield and interrupts palm treatment. validate reuses the
 * casts' aiming and patient selection. All four keys are wiped when tick's opening check fails and
 * on login, logout and clone.
 */
package net.mcreator.naruto.medical;

import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import net.mcreator.naruto.chakra.ChakraEffects;
import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.progression.ShinobiSquads;
import net.mcreator.naruto.progression.ShinobiWorldData;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "naruto")
public final class MedicalTechniques {
    /**
     * Each of these keys into persistent data marks a running effect while present. validate and
     * tick test for the key itself, not any inner value.
     */
    private static final String PALM = "NarutoMedicalPalm";
    private static final String YIN = "NarutoMedicalYin";
    private static final String LINK = "NarutoMedicalLink";
    private static final String FIELD = "NarutoMedicalField";
    private static final DustParticleOptions GREEN = new DustParticleOptions(new Vector3f(0.15F, 1.0F, 0.45F), 0.7F);

    private MedicalTechniques() {
    }

    /**
     * Returns the LivingEntity aimed at within range, or null. The search box is the player's box
     * stretched by range along the look vector and grown by 1.0. range is squared before it is
     * passed as the distance limit.
     */
    private static LivingEntity aimed(ServerPlayer player, double range) {
        Vec3 eye = player.m_146892_();
        Vec3 end = eye.m_82549_(player.m_20154_().m_82490_(range));
        EntityHitResult hit = ProjectileUtil.m_37287_(player, eye, end, player.m_20191_().m_82369_(player.m_20154_().m_82490_(range)).m_82400_(1.0), entity -> entity instanceof LivingEntity living && living.m_6084_() && !entity.m_5833_(), range * range);
        // A hit is still dropped unless this final check between player and entity passes.
        // tickLink and tick use the same check to end a link or a palm treatment.
        return hit != null && hit.m_82443_() instanceof LivingEntity living && player.m_142582_(living) ? living : null;
    }

    /**
     * When the crouch check is true, the caster treats itself. Otherwise the patient is whatever
     * is aimed at within 4 blocks, falling back to the caster, so the result is never null.
     */
    private static LivingEntity patient(ServerPlayer player) {
        if (player.m_6144_()) return player;
        LivingEntity aimed = aimed(player, 4.0);
        return aimed == null ? player : aimed;
    }

    /**
     * Returns a message explaining why the jutsu cannot be used now, or null to allow it. Unknown
     * ids are always allowed.
     */
    public static String validate(ServerPlayer player, String id) {
        return switch (id) {
            // Palm and link both refuse while either one is stored, so a player never runs the two
            // at once.
            case "mystical_palm" -> { if (player.getPersistentData().m_128441_(PALM) || linked(player)) yield "You are already treating a patient."; var target = patient(player); yield target.m_21223_() >= target.m_21233_() ? "Patient is already healthy. Aim at an injured patient, or crouch to heal yourself." : null; }
            // The cast repeats these ally checks because it aims again and may find a different
            // target.
            case "chakra_scalpel" -> { var target = aimed(player, 3.0); if (target == null) yield "Aim at an enemy within 3 blocks."; yield player.m_7307_(target) || target instanceof ServerPlayer other && !player.m_7099_(other) ? "You cannot use Chakra Scalpel on this ally." : null; }
            case "poison_extraction" -> patient(player).m_21023_(MobEffects.f_19614_) ? null : "Patient is not poisoned. Aim at a poisoned patient, or crouch to treat yourself.";
            case "yin_healing_wound_destruction" -> player.getPersistentData().m_128441_(YIN) ? "Cellular repair is already prepared." : null;
            case "healing_link" -> player.m_6144_() ? "Release sneak before forming a healing link." : linked(player) || player.getPersistentData().m_128441_(PALM) ? "You are already treating a patient." : ChakraEffects.isSealed(player) ? "Your chakra points are disrupted." : aimed(player, 8.0) == null ? "Aim at a living patient within 8 blocks." : null;
            case "emergency_mending" -> patient(player).m_21223_() >= patient(player).m_21233_() ? "Patient is already healthy." : null;
            case "restorative_field" -> player.getPersistentData().m_128441_(FIELD) ? "A restorative field is already active." : null;
            default -> null;
        };
    }

    /**
     * Medical skill defaults to 0.0 when the capability is absent. Mastery is looked up by jutsu
     * id.
     */
    private static float healing(ServerPlayer player, String jutsu, double base) {
        double medical = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(value -> value.medicalninjutsu).orElse(0.0);
        return (float) MedicalRules.healing(base, medical, PlayerJutsuDataAccess.getMastery(player, jutsu));
    }

    public static void mysticalPalm(Entity entity) {
        if (entity instanceof ServerPlayer player) {
        var target = patient(player);
        // Only the patient's UUID is stored; tick looks the entity up again on every tick.
        CompoundTag data = new CompoundTag();
        data.m_128362_("Patient", target.m_20148_());
        data.m_128405_("Ticks", 60);
        // Pulse is fixed at cast time. A 60-tick treatment pulses at ticks 50, 40, 30, 20, 10 and
        // 0, giving six pulses, which matches the described 6 base health.
        data.m_128350_("Pulse", healing(player, "mystical_palm", 1.0));
        player.getPersistentData().m_128365_(PALM, data);
        sound(player);
        }
        }
    public static void poisonExtraction(Entity entity) {
        if (entity instanceof ServerPlayer player) {
        var target = patient(player);
        // Poison is removed before healing. Only the health actually gained (after minus before)
        // is reported to ShinobiSquads.
        target.m_21195_(MobEffects.f_19614_);
        float before = target.m_21223_();
        target.m_5634_(healing(player, "poison_extraction", 2));
        ShinobiSquads.healing(player, target, target.m_21223_() - before);
        particles(target, 18);
        sound(target);
        }
        }
    public static void chakraScalpel(Entity entity) { if (entity instanceof ServerPlayer player) {
        var target = aimed(player, 3.0);
        if (target == null || player.m_7307_(target) || target instanceof ServerPlayer other && !player.m_7099_(other)) return;
        particles(player, 8);
        // The two effects are applied only when the damage call returns true.
        if (target.m_6469_(player.m_269291_().m_269075_(player), 6.0F)) {
            target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 80, 0));
            target.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 80, 0));
            particles(target, 12);
        }
    }
}
    public static void yinHealing(Entity entity) { if (entity instanceof ServerPlayer player) {
        // Ticks counts down in tick. Capacity caps how much one hit can be reduced, through
        // MedicalRules.preventedDamage in damaged.
        CompoundTag data = new CompoundTag(); data.m_128405_("Ticks", 160); data.m_128350_("Capacity", healing(player, "yin_healing_wound_destruction", 6.0));
        player.getPersistentData().m_128365_(YIN, data); particles(player, 16); sound(player);
    }
}
    public static boolean linked(ServerPlayer player) { return player.getPersistentData().m_128441_(LINK); }
    public static void healingLink(Entity entity) { if (entity instanceof ServerPlayer player) { var target = aimed(player, 8.0); if (target != null) startLink(player, target); } }
    /**
     * Ticks starts at 0 and counts up, so the first upkeep charge and heal come 20 ticks after the
     * link forms.
     */
    public static void startLink(ServerPlayer player, LivingEntity target) { CompoundTag data = new CompoundTag(); data.m_128362_("Patient", target.m_20148_()); data.m_128405_("Ticks", 0); player.getPersistentData().m_128365_(LINK, data); sound(player); }
    private static void restore(ServerPlayer healer, LivingEntity patient, float amount) { float before = patient.m_21223_(); patient.m_5634_(amount); ShinobiSquads.healing(healer, patient, patient.m_21223_() - before); particles(patient, 5); }
    public static void emergencyMending(Entity entity) { if (entity instanceof ServerPlayer player) { var target = patient(player); restore(player, target, healing(player, "emergency_mending", 6.0)); sound(target); } }
    /**
     * FIELD holds a bare int countdown, unlike the other keys, which hold compounds.
     */
    public static void restorativeField(Entity entity) { if (entity instanceof ServerPlayer player) { player.getPersistentData().m_128405_(FIELD, 160); sound(player); } }

    /**
     * Called from tick. The order matters: break conditions first, then the tick count, then the
     * chakra check, then the beam every 4 ticks, and finally upkeep plus heal every 20 ticks.
     */
    public static void tickLink(ServerPlayer player) {
        if (!linked(player)) return;
        var persistent = player.getPersistentData();
        var data = persistent.m_128469_(LINK);
        Entity entity = data.m_128403_("Patient") ? player.m_284548_().m_8791_(data.m_128342_("Patient")) : null;
        // Any failed condition here ends the link with a message. The conditions are: the caster's
        // crouch or state checks, sealed chakra, a missing or failing patient, the 144.0 limit, or
        // the same final check that aimed uses.
        if (player.m_6144_() || !player.m_6084_() || player.m_5833_() || ChakraEffects.isSealed(player) || !(entity instanceof LivingEntity target) || !target.m_6084_() || target.m_5833_() || player.m_20280_(target) > 144.0 || !player.m_142582_(target)) {
            persistent.m_128473_(LINK);
            player.m_5661_(Component.m_237115_("message.naruto.healing_link_ended"), true);
            return;
        }
        int elapsed = data.m_128451_("Ticks") + 1;
        data.m_128405_("Ticks", elapsed);
        // Chakra already at zero or non-finite ends the link silently, before any beam or heal.
        if (player.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(vars -> !Double.isFinite(vars.chakracurrent) || vars.chakracurrent <= 0.0).orElse(true)) {
            persistent.m_128473_(LINK);
            return;
        }
        if (elapsed % 4 == 0) {
            ServerLevel level = player.m_284548_();
            Vec3 first = player.m_146892_().m_82520_(0.0, -0.4, 0.0);
            Vec3 last = target.m_20182_().m_82520_(0.0, target.m_20206_() * 0.6, 0.0);
            // index runs from 1 to 8, so the points sit at eighths from 0.125 to 1.0 of the way to
            // the target end.
            for (int index = 1; index <= 8; index++) { Vec3 point = first.m_165921_(last, index / 8.0); level.m_8767_(GREEN, point.f_82479_, point.f_82480_, point.f_82481_, 1, 0.02, 0.02, 0.02, 0.0); }
        }
        if (elapsed % 20 != 0) return;
        player.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
            double cost = MedicalRules.linkUpkeep(vars.chakracontrollevel);
            // If chakra cannot cover the upkeep, it is set to 0.0 and the link ends. For example,
            // with control 30 the cost is 1.75, so a player holding 1.5 chakra loses the link.
            if (!Double.isFinite(vars.chakracurrent) || vars.chakracurrent < cost) { vars.chakracurrent = 0.0; vars.markSyncDirty(); persistent.m_128473_(LINK); player.m_5661_(Component.m_237115_("message.naruto.healing_link_empty"), true); return; }
            vars.chakracurrent = ChakraRules.drain(vars.chakracurrent, cost); vars.markSyncDirty();
            restore(player, target, healing(player, "healing_link", 1.0));
            // An upkeep that drains chakra exactly to zero still heals once, then ends the link.
            if (vars.chakracurrent <= 0.0) { persistent.m_128473_(LINK); }
        });
    }

    private static void tickField(ServerPlayer player) {
        var data = player.getPersistentData();
        if (!data.m_128441_(FIELD)) return;
        // The count is decremented before the test. Starting from 160, pulses fall at 140, 120, …,
        // 0, which is eight pulses over 160 ticks, and the pulse at 0 is the last.
        int ticks = data.m_128451_(FIELD) - 1;
        // Only ServerPlayer entities in the box qualify: the caster, anyone passing the caster's
        // ally check, or squad members from ShinobiWorldData. Sorting nearest-first with limit 4
        // heals at most four players.
        if (ticks % 20 == 0) { var members = ShinobiWorldData.get(player.f_8924_).members(player.m_20148_()); player.m_284548_().m_6443_(ServerPlayer.class, player.m_20191_().m_82400_(5.0), other -> other.m_6084_() && !other.m_5833_() && other.m_20280_(player) <= 25.0 && (other == player || player.m_7307_(other) || members.contains(other.m_20148_())) && (other == player || player.m_142582_(other))).stream().sorted(Comparator.comparingDouble(player::m_20280_)).limit(4).forEach(other -> restore(player, other, healing(player, "restorative_field", 0.75))); }
        if (ticks <= 0) data.m_128473_(FIELD); else data.m_128405_(FIELD, ticks);
    }

    /**
     * Runs only in the END phase and only for server players. Link, field, yin and palm are
     * handled in that order.
     */
    @SubscribeEvent public static void tick(TickEvent.PlayerTickEvent event) {
        if (!(event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player)) return;
        var data = player.getPersistentData();
        if (!player.m_6084_() || player.m_5833_()) { clear(player); return; }
        tickLink(player); tickField(player);
        if (data.m_128441_(YIN)) {
            CompoundTag shield = data.m_128469_(YIN);
            int ticks = shield.m_128451_("Ticks") - 1;
            // The shield expires after 160 ticks if no hit consumes it, with a particle burst
            // every 20 ticks.
            if (ticks <= 0) data.m_128473_(YIN); else { shield.m_128405_("Ticks", ticks); if (ticks % 20 == 0) particles(player, 3); }
        }
        if (!data.m_128441_(PALM)) return;
        CompoundTag tag = data.m_128469_(PALM);
        Entity entity = tag.m_128403_("Patient") ? player.m_284548_().m_8791_(tag.m_128342_("Patient")) : null;
        // Self-treatment skips the final check, because target != player short-circuits it.
        if (!(entity instanceof LivingEntity target) || !target.m_6084_() || target.m_5833_() || player.m_20280_(target) > 16.0 || target != player && !player.m_142582_(target)) {
            data.m_128473_(PALM); player.m_5661_(Component.m_237113_("Treatment interrupted: patient out of reach."), true); return;
        }
        int ticks = tag.m_128451_("Ticks") - 1;
        if (ticks % 10 == 0) { float before = target.m_21223_(); target.m_5634_(tag.m_128457_("Pulse")); ShinobiSquads.healing(player, target, target.m_21223_() - before); particles(target, 6); }
        // Treatment also ends early once the comparison that validate reports as "already healthy"
        // holds.
        if (ticks <= 0 || target.m_21223_() >= target.m_21233_()) data.m_128473_(PALM); else tag.m_128405_("Ticks", ticks);
    }

    /**
     * LOWEST priority means the reduction applies to the amount left after other handlers have
     * adjusted it.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST) public static void damaged(LivingDamageEvent event) {
        // Non-positive amounts return early, so a zero hit neither consumes the shield nor
        // interrupts treatment.
        if (!(event.getEntity() instanceof ServerPlayer player) || event.getAmount() <= 0.0F) return;
        var data = player.getPersistentData();
        if (data.m_128441_(YIN) && !event.getSource().m_269533_(DamageTypeTags.f_268738_)) {
            // Example: incoming 10 with capacity 7.5 prevents min(6, 7.5) = 6, leaving 4. The
            // shield is removed after a single hit, however small.
            float capacity = data.m_128469_(YIN).m_128457_("Capacity"); event.setAmount((float) (event.getAmount() - MedicalRules.preventedDamage(event.getAmount(), capacity))); data.m_128473_(YIN); particles(player, 12);
        }
        // Palm treatment ends on any positive hit, even one the shield has just reduced.
        if (data.m_128441_(PALM)) { data.m_128473_(PALM); player.m_5661_(Component.m_237113_("Treatment interrupted by damage."), true); }
    }

    private static void particles(LivingEntity entity, int count) { if (entity.m_9236_() instanceof ServerLevel level) level.m_8767_(GREEN, entity.m_20185_(), entity.m_20186_() + entity.m_20206_() * 0.6, entity.m_20189_(), count, 0.25, 0.35, 0.25, 0.0); }
    private static void sound(LivingEntity entity) { entity.m_9236_().m_5594_(null, entity.m_20183_(), SoundEvents.f_144243_, SoundSource.PLAYERS, 0.5F, 1.5F); }
    /**
     * Removes all four keys. It runs when tick's opening check fails and on login, logout and
     * clone, so no effect carries into a new session or a copied player.
     */
    private static void clear(ServerPlayer player) { player.getPersistentData().m_128473_(PALM); player.getPersistentData().m_128473_(YIN); player.getPersistentData().m_128473_(LINK); player.getPersistentData().m_128473_(FIELD); }
    @SubscribeEvent public static void login(PlayerEvent.PlayerLoggedInEvent event) { if (event.getEntity() instanceof ServerPlayer player) clear(player); }
    @SubscribeEvent public static void logout(PlayerEvent.PlayerLoggedOutEvent event) { if (event.getEntity() instanceof ServerPlayer player) clear(player); }
    @SubscribeEvent public static void clone(PlayerEvent.Clone event) { if (event.getEntity() instanceof ServerPlayer player) clear(player); }
}
