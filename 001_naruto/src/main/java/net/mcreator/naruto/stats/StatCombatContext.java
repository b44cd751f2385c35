/*
 * Tracks which jutsu cast is running on the current thread and uses it to raise the damage a
 * player deals. cast runs an action with a Cast set and afterwards restores whatever was set
 * before; capture carries the current Cast into a Runnable that may run later. Projectiles that
 * join a level during a cast get the caster, category, token and jutsu id written into their
 * persistent data. On hurt, that data or the live Cast picks the player and a skill, and the
 * damage is multiplied by a diminishing bonus from StatRules.
 */
package net.mcreator.naruto.stats;

import java.util.UUID;

import net.mcreator.naruto.entity.ThrownHeldItemEntity;
import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class StatCombatContext {
    public record Cast(UUID owner, JutsuCategory category, String jutsu, UUID token) {
        /**
         * The short form leaves the jutsu id empty and draws a fresh random token.
         */
        public Cast(UUID owner, JutsuCategory category) {
            this(owner, category, "", UUID.randomUUID());
        }
    }

    /**
     * Each thread has its own value, so a cast on one thread is never seen by another.
     */
    private static final ThreadLocal<Cast> CURRENT = new ThreadLocal<>();

    private StatCombatContext() {
    }

    public static Cast current() {
        return CURRENT.get();
    }
    public static void cast(ServerPlayer player, JutsuDefinition jutsu, Runnable action) {
        run(new Cast(player.m_20148_(), jutsu.getCategory(), jutsu.getId(), UUID.randomUUID()), action);
    }

    /**
     * Restoring the previous value lets nested casts unwind to the outer cast. When there was
     * none, remove clears the slot so the thread keeps no stale Cast.
     */
    private static void run(Cast cast, Runnable action) {
        Cast previous = CURRENT.get();
        CURRENT.set(cast);
        try {
            action.run();
        } finally {
            if (previous == null)
                CURRENT.remove();
            else
                CURRENT.set(previous);
        }
    }

    /**
     * Reads the Cast at capture time, which may be null, so the returned Runnable runs under that
     * cast even after the original cast has ended.
     */
    public static Runnable capture(Runnable action) {
        Cast cast = CURRENT.get();
        return () -> run(cast, action);
    }

    /**
     * NINJUTSU maps to 0, so ninjutsu casts get no bonus in hurt.
     */
    public static double skill(NarutoModVariables.PlayerVariables v, JutsuCategory c) {
        return switch (c) {
        	case NINJUTSU -> 0;
            case MEDICAL_NINJUTSU -> v.medicalninjutsu;
            case TAIJUTSU -> v.taijutsu;
            case KINJUTSU -> v.kinjutsu;
            case SENJUTSU -> v.senjutsu;
            case KENJUTSU -> v.kenjutsu;
            case GENJUTSU -> v.genjutsu;
            case SHURIKENJUTSU -> v.shurikenjutsu;
            case SEALING_JUTSU -> v.sealingjutsu;
            case SUMMONING_NINJUTSU -> v.summoningninjutsu;
        };
    }

    @SubscribeEvent
    public static void projectile(EntityJoinLevelEvent event) {
        Cast cast = CURRENT.get();
        // Only projectiles created while a Cast is set are tagged.
        if (event.getLevel().m_5776_() || cast == null || !(event.getEntity() instanceof Projectile projectile))
            return;
        // These tags let hurt credit the caster after the cast's thread-local value is gone.
        projectile.getPersistentData().m_128359_("NarutoStatCategory", cast.category().name());
        projectile.getPersistentData().m_128362_("NarutoStatCaster", cast.owner());
        projectile.getPersistentData().m_128362_("NarutoJutsuToken", cast.token());
        projectile.getPersistentData().m_128359_("NarutoJutsuId", cast.jutsu());

    }

    @SubscribeEvent
    public static void hurt(LivingHurtEvent event) {
        if (event.getAmount() <= 0 || event.getEntity().m_9236_().m_5776_())
            return;
        Cast cast = CURRENT.get();
        // A tagged projectile overrides the thread's Cast. A stored category name that is not a
        // JutsuCategory constant makes valueOf throw, and the cast is then dropped.
        if (event.getSource().m_7640_() instanceof Projectile projectile && projectile.getPersistentData().m_128403_("NarutoStatCaster")) {
            try {
                cast = new Cast(projectile.getPersistentData().m_128342_("NarutoStatCaster"), JutsuCategory.valueOf(projectile.getPersistentData().m_128461_("NarutoStatCategory")));
            } catch (IllegalArgumentException ignored) {
                cast = null;
            }
        }
        // A player who is the direct damage source comes first; otherwise the cast owner is looked
        // up by UUID, which yields null when that player is not found.
        ServerPlayer player = event.getSource().m_7639_() instanceof ServerPlayer live ? live : null;
        if (player == null && cast != null && event.getEntity().m_20194_() != null)
            player = event.getEntity().m_20194_().m_6846_().m_11259_(cast.owner());
        if (player == null)
            return;
        var optional = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve();
        if (optional.isEmpty())
            return;
        NarutoModVariables.PlayerVariables v = optional.get();
        double bonus = 0;
        // The cast bonus applies only when the cast owner is this player. For example a skill of
        // 50 with a 0.50 maximum gives 0.25, turning 8 damage into 10.
        if (cast != null && cast.owner().equals(player.m_20148_()))
            bonus = StatRules.skillBonus(skill(v, cast.category()), .50);
        else if (event.getSource().m_7640_() == player && player.m_21205_().m_41720_() instanceof SwordItem)
            bonus = StatRules.skillBonus(v.kenjutsu, .50);
        else if (event.getSource().m_7640_() instanceof ThrownHeldItemEntity)
            bonus = StatRules.skillBonus(v.shurikenjutsu, .75);
        // With no matching case the bonus stays 0 and the amount is unchanged.
        event.setAmount((float) (event.getAmount() * (1 + bonus)));

    }
}
