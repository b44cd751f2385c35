/*
 * Lists the eye techniques and gives each one a display name plus two lookups over a player's
 * variables: one reading its level as a double and one telling whether it is switched on. Callers
 * keep one PlayerVariables instance and ask any constant for its level or active state without
 * knowing which fields hold them.
 */
package net.mcreator.naruto.jutsu;

import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.network.NarutoModVariables;

public enum DojutsuType {
    /**
     * Mangekyou has no plain field pair, so both of its lookups delegate to MangekyouState. The
     * other four read a level field and an active flag directly.
     */
    MANGEKYOU("Mangekyou Sharingan", vars -> MangekyouState.variant(vars), MangekyouState::active),
    BYAKUGAN("Byakugan", vars -> vars.byakugan, vars -> vars.byakuganactive),
    SHARINGAN("Sharingan", vars -> vars.sharingan, vars -> vars.sharinganactive),
    KETSURYUGAN("Ketsuryugan", vars -> vars.ketsuryugan, vars -> vars.ketsuryuganactive),
    RINNEGAN("Rinnegan", vars -> vars.rinnegan, vars -> vars.rinneganactive);

    private final String displayName;
    private final ToDoubleFunction<NarutoModVariables.PlayerVariables> levelReader;
    private final Predicate<NarutoModVariables.PlayerVariables> activeReader;

    DojutsuType(final String displayName, final ToDoubleFunction<NarutoModVariables.PlayerVariables> levelReader, final Predicate<NarutoModVariables.PlayerVariables> activeReader) {
        this.displayName = displayName;
        this.levelReader = levelReader;
        this.activeReader = activeReader;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Example: for SHARINGAN this returns vars.sharingan widened to double. For MANGEKYOU it
     * returns whatever MangekyouState.variant computes.
     */
    public double getLevel(NarutoModVariables.PlayerVariables vars) {
        return levelReader.applyAsDouble(vars);
    }

    public boolean isActive(NarutoModVariables.PlayerVariables vars) {
        return activeReader.test(vars);
    }
}
