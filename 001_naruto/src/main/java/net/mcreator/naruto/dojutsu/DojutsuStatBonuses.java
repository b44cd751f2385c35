/*
 * On every server player tick and at login, recomputes the attack, armor, speed and knockback
 * resistance bonus a player gets from active eyes and syncs it onto four attribute modifiers with
 * fixed ids. current checks each eye that DojutsuTraining reports as active and ready, builds a
 * profile from that eye's trained level, and keeps the per-stat maximum across them. apply then
 * writes each stat through set, which leaves an already matching modifier alone.
 */
package net.mcreator.naruto.dojutsu;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Server-side passive stat bonuses granted by active dojutsu.
 */
@Mod.EventBusSubscriber(modid = "naruto")
public final class DojutsuStatBonuses {
    /**
     * strongest takes the maximum of each field independently, so a combined bonus can draw its
     * attack from one eye and its armor from another.
     */
    public record Bonus(double attack, double armor, double speed, double resistance) {
        public Bonus strongest(Bonus other) {
            return new Bonus(Math.max(attack, other.attack), Math.max(armor, other.armor),
                    Math.max(speed, other.speed), Math.max(resistance, other.resistance));
        }
    }
    private static final Bonus NONE = new Bonus(0, 0, 0, 0);
    private DojutsuStatBonuses() {}

    private static double trained(double level, int max) {
        // Only levels above 1 count as training. Sharingan level 7 with cap 10 gives min(10,7)-1 =
        // 6, Byakugan level 9 with cap 5 gives 4, and level 0 or a non-finite value gives 0.
        return Double.isFinite(level) ? Math.max(0, Math.min(max, level) - 1) : 0;
    }

    public static Bonus profile(NarutoModVariables.PlayerVariables v, String eye) {
        // Sharingan and Mangekyou cap at level 10, and every other eye caps at 5.
        double n = trained(DojutsuTraining.level(v, eye), eye.equals("sharingan") || eye.equals("mangekyou") ? 10 : 5);
        return switch (eye) {
            // With n = 6, Sharingan yields attack and armor 2.5, speed 0.11 and resistance 0.08.
            case "sharingan" -> new Bonus(1.0 + n * 0.25, 1.0 + n * 0.25, 0.05 + n * 0.01, 0.02 + n * 0.01);
            // Eternal Mangekyou adds a flat 1.5 attack and 1 armor on top of the level scaling.
            case "mangekyou" -> new Bonus(2.0 + n * 0.4 + (MangekyouState.eternal(v) ? 1.5 : 0),
                    2.0 + n * 0.3 + (MangekyouState.eternal(v) ? 1 : 0), 0.08 + n * 0.012, 0.04 + n * 0.012);
            case "byakugan" -> new Bonus(1.0 + n * 0.75, 1.0 + n * 0.5, 0.06 + n * 0.025, 0.05 + n * 0.03);
            case "ketsuryugan" -> new Bonus(1.5 + n * 0.6, 2.0 + n * 0.5, 0.04 + n * 0.02, 0.06 + n * 0.03);
            // When v.rinnegan equals 4, attack and armor each gain a flat 1.
            case "rinnegan" -> new Bonus(3.0 + n + (v.rinnegan == 4 ? 1 : 0), 4.0 + n + (v.rinnegan == 4 ? 1 : 0),
                    0.1 + n * 0.025, 0.1 + n * 0.04);
            // Unknown eye ids give no bonus.
            default -> NONE;
        };
    }

    public static Bonus current(ServerPlayer p) {
        // When the first player check fails or the second one passes, every stat is zero, so apply
        // leaves no bonus in place.
        if (!p.m_6084_() || p.m_5833_()) return NONE;
        return p.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v -> {
            Bonus best = NONE;
            for (String eye : List.of("sharingan", "mangekyou", "byakugan", "ketsuryugan", "rinnegan")) {
                if (DojutsuTraining.active(v, eye) && DojutsuTraining.ready(p, v, eye)) best = best.strongest(profile(v, eye));
            }
            return best;
        }).orElse(NONE);
    }

    /**
     * Name-based UUIDs are deterministic, so the same stat name maps to the same id on every run
     * and set can find its own modifier again.
     */
    public static UUID modifierId(String name) {
        return UUID.nameUUIDFromBytes(("naruto:dojutsu_stat:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private static void set(ServerPlayer p, Attribute attribute, String name, double amount, AttributeModifier.Operation operation) {
        AttributeInstance instance = p.m_21051_(attribute); if (instance == null) return;
        UUID id = modifierId(name); AttributeModifier old = instance.m_22111_(id);
        // Skipping an unchanged modifier avoids rewriting the attribute every tick; amounts within
        // 1e-6 count as equal.
        if (old != null && Math.abs(old.m_22218_() - amount) < 1e-6 && old.m_22217_() == operation) return;
        instance.m_22120_(id);
        // After m_22120_ runs on the id, a new modifier is attached only for a non-zero amount.
        if (amount != 0) instance.m_22118_(new AttributeModifier(id, "Naruto active eye " + name, amount, operation));
    }

    public static void apply(ServerPlayer p) {
        Bonus b = current(p);
        set(p, Attributes.f_22281_, "attack", b.attack, AttributeModifier.Operation.ADDITION);
        set(p, Attributes.f_22284_, "armor", b.armor, AttributeModifier.Operation.ADDITION);
        set(p, Attributes.f_22279_, "speed", b.speed, AttributeModifier.Operation.MULTIPLY_BASE);
        set(p, Attributes.f_22278_, "knockback_resistance", b.resistance, AttributeModifier.Operation.ADDITION);
    }

    /**
     * Acts only in the END phase and only for ServerPlayer, so client-side player ticks are
     * ignored.
     */
    @SubscribeEvent public static void tick(TickEvent.PlayerTickEvent e) { if (e.phase == TickEvent.Phase.END && e.player instanceof ServerPlayer p) apply(p); }
    /**
     * Login applies bonuses immediately instead of waiting for the first tick.
     */
    @SubscribeEvent public static void login(PlayerEvent.PlayerLoggedInEvent e) { if (e.getEntity() instanceof ServerPlayer p) apply(p); }
}
