package net.mcreator.naruto.clans;

import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;

import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Birth roll: rolls, by clan, the chakra NATURES a player owns and any BLOODLINE mix, driven by
 * {@link BirthRollRules} and the clan id ({@link NarutoModVariables.PlayerVariables#clan}).
 * Each roll happens once, tracked by its own persistent flag.
 */
@Mod.EventBusSubscriber(modid = "naruto")
public final class CharacterBirth {
    public static final String NATURES = "NarutoBirthNaturesRolled";
    public static final String BLOODLINE = "NarutoBirthBloodlineRolled";

    private static NarutoModVariables.PlayerVariables vars(ServerPlayer p) {
        // Throws if the player has no PLAYER_VARIABLES capability attached.
        return p.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
    }

    /** The natures the player possesses: level ≥ 1 (NONE excluded). */
    public static Set<NatureRelease> possessed(ServerPlayer p) {
        NarutoModVariables.PlayerVariables v = vars(p);
        EnumSet<NatureRelease> s = EnumSet.noneOf(NatureRelease.class);
        for (NatureRelease r : NatureRelease.values()) {
            if (r != NatureRelease.NONE && r.getLevel(v) >= 1) s.add(r);
        }
        return s;
    }

    /**
     * Grants {@code releases} by raising each one's level to at least 1 ({@code max(1, current)}),
     * so an existing higher level is never lowered.
     */
    private static void grant(ServerPlayer p, Collection<NatureRelease> releases) {
        NarutoModVariables.PlayerVariables v = vars(p);
        // Levels are written through the serialised tag and read back, so the whole variable set
        // is round-tripped; markSyncDirty then flags it for client sync.
        CompoundTag nat = v.serializeNBT();
        for (NatureRelease r : releases) {
            // Takes max with the current level so a granted nature never lowers an existing level.
            nat.m_128347_(key(r), Math.max(1.0, r.getLevel(v)));
        }
        v.deserializeNBT(nat);
        v.markSyncDirty();
    }

    /** Rolls and grants the player's natures, once, then announces the basic and Yin/Yang ones held. */
    public static void natures(ServerPlayer p) {
        if (p.getPersistentData().m_128471_(NATURES)) return;
        // The flag is set before rolling, so even a roll that grants nothing is never repeated for
        // this player.
        p.getPersistentData().m_128379_(NATURES, true);
        // Only roll when the player holds no basic element yet.
        if (possessed(p).stream().noneMatch(BirthRollRules.BASIC::contains)) {
            // The player's own random source supplies the uniform [0,1) doubles the rules expect.
            grant(p, BirthRollRules.natures((int) vars(p).clan, p.m_217043_()::m_188500_));
        }
        // Re-reads possessed natures after granting, so the announcement lists both new and
        // previously held ones; bloodline mixes are not announced here.
        for (NatureRelease r : possessed(p)) {
            if (BirthRollRules.BASIC.contains(r) || r == NatureRelease.YIN || r == NatureRelease.YANG
                    || r == NatureRelease.YIN_YANG) {
                p.m_213846_(Component.m_237113_("You possess " + r.getDisplayName() + "."));
            }
        }
    }

    /**
     * Rolls the bloodline mix, once. Skipped when the player already holds any mix; silent when
     * nothing is eligible or the clan's bloodline chance misses.
     */
    public static void bloodline(ServerPlayer p) {
        if (p.getPersistentData().m_128471_(BLOODLINE)) return;
        // As with natures, the flag is set first so a miss is final.
        p.getPersistentData().m_128379_(BLOODLINE, true);
        Set<NatureRelease> possessed = possessed(p);
        // An already held mix is never replaced by a new roll.
        if (BirthRollRules.MIXES.stream().anyMatch(m -> possessed.contains(m.release()))) return;
        Optional<NatureRelease> rolled = BirthRollRules.bloodline((int) vars(p).clan,
                possessed, p.m_217043_()::m_188500_);
        rolled.ifPresent(m -> {
            grant(p, List.of(m));
            p.m_213846_(Component.m_237113_("Rare bloodline awakened: " + m.getDisplayName() + "."));
        });
    }

    /**
     * Repairs existing characters: every held bloodline mix grants its missing parents, held
     * Yin-Yang grants missing Yin and Yang, and a player without any basic element gets one
     * (announced in chat). Both roll flags are then set.
     */
    public static void repairExisting(ServerPlayer p) {
        Set<NatureRelease> possessed = possessed(p);
        EnumSet<NatureRelease> missing = EnumSet.noneOf(NatureRelease.class);
        for (BirthRollRules.Mix m : BirthRollRules.MIXES) {
            if (!possessed.contains(m.release())) continue;
            for (NatureRelease parent : m.parents())
                if (!possessed.contains(parent)) missing.add(parent);
        }
        // YIN_YANG presupposes both Yin and Yang.
        if (possessed.contains(NatureRelease.YIN_YANG)) {
            for (NatureRelease r : List.of(NatureRelease.YIN, NatureRelease.YANG))
                if (!possessed.contains(r)) missing.add(r);
        }
        if (!missing.isEmpty()) grant(p, missing);
        // Re-queried after granting parents, since a held mix may just have supplied a basic
        // element.
        if (possessed(p).stream().noneMatch(BirthRollRules.BASIC::contains)) {
            NatureRelease basic = BirthRollRules.primary((int) vars(p).clan, p.m_217043_()::m_188500_);
            grant(p, List.of(basic));
            p.m_213846_(Component.m_237113_("Your chakra affinity has awakened: " + basic.getDisplayName() + "."));
        }
        // Setting both flags stops the regular birth rolls from running afterwards on a repaired
        // character.
        p.getPersistentData().m_128379_(NATURES, true);
        p.getPersistentData().m_128379_(BLOODLINE, true);
    }

    /** The player-variable key that stores the level of a nature. */
    public static String key(NatureRelease r) {
        return switch (r) {
            case FIRE -> "naturefire";
            case WIND -> "naturewind";
            case LIGHTNING -> "naturelightning";
            case EARTH -> "natureearth";
            case WATER -> "naturewater";
            case YIN -> "releaseyin";
            case YANG -> "releaseyang";
            case YIN_YANG -> "releaseyinyang";
            // Every non-basic, non-Yin/Yang release uses the lower-cased enum name, e.g. ICE →
            // "transformationreleaseice".
            default -> "transformationrelease" + r.name().toLowerCase(Locale.ROOT);
        };
    }

    /** Carries the roll flags over to the cloned player. */
    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        // Only true flags are copied; an unset flag on the original leaves the clone untouched, so
        // it still rolls.
        for (String flag : List.of(NATURES, BLOODLINE)) {
            if (event.getOriginal().getPersistentData().m_128471_(flag))
                event.getEntity().getPersistentData().m_128379_(flag, true);
        }
    }

    private CharacterBirth() {
    }
}
