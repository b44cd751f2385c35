/*
 * Tracks per-player dojutsu training: proficiency level and XP per eye, fatigue, rest locks, and
 * chakra upkeep while an eye is active. Forge events drive it. The player tick, once every 20
 * ticks, drains chakra and builds fatigue for active toggled eyes, recovers fatigue for inactive
 * ones, and ties the permanent eye's active flag to possession. Damage and death events award XP,
 * and cloning carries the stored tag over. Levels, XP, fatigue and active flags live in the
 * capability variables, while rest flags, hit times, stamina and last ability use live in a
 * persistent CompoundTag. Sharingan and Mangekyou share level and XP but keep separate fatigue.
 */
package net.mcreator.naruto.dojutsu;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.mcreator.naruto.chakra.ChakraRules;
import net.mcreator.naruto.entity.LimboCloneEntity;
import net.mcreator.naruto.genjutsu.GenjutsuSystem;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.kamui.KamuiTechniques;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Earns proficiency from activation and successful pressure, persists
 * fatigue/rest, drains active-eye upkeep, and tracks passive Rinnegan strain.
 */
@Mod.EventBusSubscriber(modid = "naruto")
public final class DojutsuTraining {
    /**
     * Key of the compound in player persistent data that holds the "<eye>Rest" flags,
     * "<eye>LastHit" times, BaseStaminaSeconds, SharinganEarlyUsed and RinneganLastUse.
     */
    private static final String DATA = "NarutoDojutsuTraining";
    /**
     * Key of a marker compound {Player, Eye, Time} on the damaged entity's persistent data; hit
     * writes it and kill reads it to credit ability kills.
     */
    private static final String ABILITY_DAMAGE = "NarutoDojutsuDamage";
    /**
     * Iteration order for tick, hit, kill, command registration and status. The permanent branch
     * in tick reads Rinnegan fields directly, so the eye the rules mark permanent is expected to
     * be "rinnegan".
     */
    public static final String[] EYES = {"sharingan", "mangekyou", "byakugan", "ketsuryugan", "rinnegan"};

    private DojutsuTraining() {
    }

    /**
     * Creates the compound on first use and returns the stored instance, so puts made through the
     * result persist with the player.
     */
    private static CompoundTag data(Player p) {
        if (!p.getPersistentData().contains(DATA)) {
            p.getPersistentData().put(DATA, new CompoundTag());
        }
        return p.getPersistentData().getCompound(DATA);
    }

    /**
     * Stamina is derived once from the player UUID and cached. A missing key reads as 0.0 and,
     * like NaN, infinity or any out-of-range value, is regenerated and written back unless it
     * already lies within the min/max bounds.
     */
    public static double beginnerStamina(Player player) {
        CompoundTag profile = data(player);
        double seconds = profile.getDouble("BaseStaminaSeconds");
        if (!Double.isFinite(seconds) || seconds < DojutsuTrainingRules.MIN_STAMINA_SECONDS || seconds > DojutsuTrainingRules.MAX_STAMINA_SECONDS) {
            seconds = DojutsuTrainingRules.beginnerStamina(player.getUUID());
            profile.putDouble("BaseStaminaSeconds", seconds);
        }
        return seconds;
    }

    /**
     * Scales a base strain by the eye's level and the player's stamina, then applies it. Nothing
     * happens if the player lacks the capability.
     */
    public static void addStrain(ServerPlayer p, String eye, double base) {
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
            applyStrain(p, vars, eye, DojutsuTrainingRules.exertion(base, level(vars, eye), beginnerStamina(p)));
        });
    }

    /**
     * Only ids that are registered and that the rules accept as Mangekyou techniques add strain.
     * The amount depends on the technique's chakra cost, Sharingan level, stamina and whether the
     * Mangekyou is eternal.
     */
    public static void mangekyouUsed(ServerPlayer p, String id) {
        JutsuDefinition technique = JutsuRegistry.get(id);
        if (technique == null || !DojutsuTrainingRules.mangekyouTechnique(id)) {
            return;
        }
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(vars -> {
            MangekyouState.normalize(vars);
            applyStrain(p, vars, "mangekyou", DojutsuTrainingRules.mangekyouStrain(
                    id, technique.getChakraCost(), vars.sharinganlevel, beginnerStamina(p),
                    MangekyouState.eternal(vars)));
        });
    }

    /**
     * Adds fatigue, and at EXHAUSTED sets the rest flag so ready refuses reactivation until
     * fatigue drops to REACTIVATION_FATIGUE. It then turns off any non-permanent eye and ends a
     * Kamui phase for Mangekyou. Sync is marked even when the threshold is not reached.
     */
    private static void applyStrain(ServerPlayer p, NarutoModVariables.PlayerVariables v, String eye, double amount) {
        fatigue(v, eye, DojutsuTrainingRules.addFatigue(fatigue(v, eye), amount));
        if (fatigue(v, eye) >= DojutsuTrainingRules.EXHAUSTED) {
            data(p).putBoolean(eye + "Rest", true);
            if (!DojutsuTrainingRules.permanent(eye)) {
                active(v, eye, false);
            }
            if (eye.equals("mangekyou")) KamuiTechniques.stopPhase(p);
            p.displayClientMessage(Component.literal(eye + " exhausted. Rest until fatigue falls to 25%."), true);
        }
        v.markSyncDirty();
    }

    /**
     * Unknown eye names read as inactive. Mangekyou state is delegated to MangekyouState instead
     * of reading mangekyouactive directly.
     */
    public static boolean active(NarutoModVariables.PlayerVariables v, String eye) {
        return switch (eye) {
            case "sharingan" -> v.sharinganactive;
            case "mangekyou" -> MangekyouState.active(v);
            case "byakugan" -> v.byakuganactive;
            case "ketsuryugan" -> v.ketsuryuganactive;
            case "rinnegan" -> v.rinneganactive;
            default -> false;
        };
    }

    /**
     * An eye counts as owned when its value is above zero; Mangekyou ownership comes from the
     * MangekyouState variant.
     */
    private static boolean possessed(NarutoModVariables.PlayerVariables v, String eye) {
        return switch (eye) {
            case "sharingan" -> v.sharingan > 0;
            case "mangekyou" -> MangekyouState.variant(v) > 0;
            case "byakugan" -> v.byakugan > 0;
            case "ketsuryugan" -> v.ketsuryugan > 0;
            case "rinnegan" -> v.rinnegan > 0;
            default -> false;
        };
    }

    /**
     * Mangekyou maps to the Sharingan level and, in xp, to Sharingan XP, so training either eye
     * advances the same progress.
     */
    public static double level(NarutoModVariables.PlayerVariables v, String eye) {
        return switch (eye) {
            case "sharingan" -> v.sharinganlevel;
            case "mangekyou" -> v.sharinganlevel;
            case "byakugan" -> v.byakuganlevel;
            case "ketsuryugan" -> v.ketsuryuganlevel;
            case "rinnegan" -> v.rinneganlevel;
            default -> 0;
        };
    }

    public static double xp(NarutoModVariables.PlayerVariables v, String eye) {
        return switch (eye) {
            case "sharingan" -> v.sharinganxp;
            case "mangekyou" -> v.sharinganxp;
            case "byakugan" -> v.byakuganxp;
            case "ketsuryugan" -> v.ketsuryuganxp;
            case "rinnegan" -> v.rinneganxp;
            default -> 0;
        };
    }

    /**
     * Unlike level and XP, each eye, Mangekyou included, has its own fatigue value. Unknown names
     * read 0.
     */
    public static double fatigue(NarutoModVariables.PlayerVariables v, String eye) {
        return switch (eye) {
            case "sharingan" -> v.sharinganexhaustion;
            case "mangekyou" -> v.mangekyouexhaustion;
            case "byakugan" -> v.byakuganexhaustion;
            case "ketsuryugan" -> v.ketsuryuganexhaustion;
            case "rinnegan" -> v.rinneganexhaustion;
            default -> 0;
        };
    }

    /**
     * Writer counterpart of fatigue; an unknown eye name writes nothing.
     */
    private static void fatigue(NarutoModVariables.PlayerVariables v, String eye, double value) {
        switch (eye) {
            case "sharingan" -> v.sharinganexhaustion = value;
            case "mangekyou" -> v.mangekyouexhaustion = value;
            case "byakugan" -> v.byakuganexhaustion = value;
            case "ketsuryugan" -> v.ketsuryuganexhaustion = value;
            case "rinnegan" -> v.rinneganexhaustion = value;
            default -> {
            }
        }
    }

    /**
     * Turning Mangekyou off also resets susanooactive to 0.0, so Susanoo cannot outlast the
     * Mangekyou.
     */
    private static void active(NarutoModVariables.PlayerVariables v, String eye, boolean value) {
        switch (eye) {
            case "sharingan" -> v.sharinganactive = value;
            case "mangekyou" -> {
                v.mangekyouactive = value;
                if (!value) {
                    v.susanooactive = 0.0;
                }
            }
            case "byakugan" -> v.byakuganactive = value;
            case "ketsuryugan" -> v.ketsuryuganactive = value;
            case "rinnegan" -> v.rinneganactive = value;
            default -> {
            }
        }
        v.markSyncDirty();
    }

    /**
     * Unowned eyes earn nothing. The rules turn level, XP and the amount into a new level/XP pair,
     * capped by the Sharingan cap for Sharingan and Mangekyou and by the general cap otherwise.
     * Both the "sharingan" and "mangekyou" branches write the shared Sharingan fields.
     */
    private static void gain(ServerPlayer p, NarutoModVariables.PlayerVariables v, String eye, double amount) {
        if (!possessed(v, eye)) return;
        double before = level(v, eye);
        int limit = eye.equals("sharingan") || eye.equals("mangekyou") ? SharinganProgressionRules.MAX_LEVEL : DojutsuTrainingRules.MAX_LEVEL;
        DojutsuTrainingRules.Training result = DojutsuTrainingRules.gain(before, xp(v, eye), amount, limit);
        switch (eye) {
            case "sharingan" -> {
                v.sharinganlevel = result.level();
                v.sharinganxp = result.xp();
            }
            case "mangekyou" -> {
                v.sharinganlevel = result.level();
                v.sharinganxp = result.xp();
            }
            case "byakugan" -> {
                v.byakuganlevel = result.level();
                v.byakuganxp = result.xp();
            }
            case "ketsuryugan" -> {
                v.ketsuryuganlevel = result.level();
                v.ketsuryuganxp = result.xp();
            }
            case "rinnegan" -> {
                v.rinneganlevel = result.level();
                v.rinneganxp = result.xp();
            }
            default -> {
            }
        }
        v.markSyncDirty();
        // Only the "sharingan" key checks for a tomoe upgrade here; Mangekyou gains rely on the
        // per-second check in tick.
        if (eye.equals("sharingan")) progressSharingan(p, v);
        // Levels 0 and 1 are treated alike, so a first gain from 0 to 1 is silent. From level 2 to
        // 3, max(1, 2) = 2 and 3 > 2, so the message is sent.
        if (result.level() > Math.max(1, before)) {
            p.sendSystemMessage(Component.literal(eye + " proficiency reached level " + result.level() + "!"));
        }
    }

    /**
     * An Izanami seal blocks only Sharingan and Mangekyou. Every eye must be owned and below
     * EXHAUSTED. While its rest flag is set, fatigue must also be at or below
     * REACTIVATION_FATIGUE; tick clears the flag once that is reached.
     */
    public static boolean ready(ServerPlayer p, NarutoModVariables.PlayerVariables v, String eye) {
        return (!(eye.equals("sharingan") || eye.equals("mangekyou")) || !GenjutsuSystem.eyeSealed(p))
                && possessed(v, eye)
                && fatigue(v, eye) < DojutsuTrainingRules.EXHAUSTED
                && (!data(p).getBoolean(eye + "Rest") || fatigue(v, eye) <= DojutsuTrainingRules.REACTIVATION_FATIGUE);
    }

    /**
     * The rules compute a tomoe stage from the current stage, level and whether the early path was
     * already used. The early flag is stored once and never cleared here. Only a changed stage
     * writes vars, resets sharinganstage to 1.0 and announces it.
     */
    public static void progressSharingan(ServerPlayer player, NarutoModVariables.PlayerVariables vars) {
        SharinganProgressionRules.Progress progress = SharinganProgressionRules.advance(
                (int) vars.sharingan, vars.sharinganlevel, data(player).getBoolean("SharinganEarlyUsed"));
        if (progress.earlyUsed()) data(player).putBoolean("SharinganEarlyUsed", true);
        if (progress.stage() == (int) vars.sharingan) return;
        vars.sharingan = progress.stage();
        vars.sharinganstage = 1.0;
        vars.markSyncDirty();
        player.sendSystemMessage(Component.literal(
                "Sharingan training evolved your eyes to " + progress.stage() + " tomoe!"));
    }

    /**
     * Non-server entities are ignored. The seal, permanent and readiness checks run before any
     * state change, so a refused toggle leaves flags untouched.
     */
    public static void toggle(Entity entity, String eye) {
        if (!(entity instanceof ServerPlayer p)) return;
        MangekyouState.normalize(p);
        if ((eye.equals("sharingan") || eye.equals("mangekyou")) && GenjutsuSystem.eyeSealed(p)) {
            // Remaining seal time is (seal end tick - overworld time) / 20, rounded up: 45 ticks
            // left gives 2.25, shown as "3.0".
            p.sendSystemMessage(Component.literal("Sharingan and Mangekyou are sealed by Izanami for "
                    + Math.ceil((p.getPersistentData().getLong("NarutoSharinganSeal")
                    - p.server.overworld().getGameTime()) / 20.0) + " more seconds."));
            return;
        }
        if (DojutsuTrainingRules.permanent(eye)) {
            p.sendSystemMessage(Component.literal("Rinnegan is permanent and cannot be toggled."));
            return;
        }
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
            MangekyouState.normalize(v);
            // A toggle on an active eye always switches it off, whatever its fatigue or chakra.
            if (active(v, eye)) {
                active(v, eye, false);
                p.sendSystemMessage(Component.literal(eye + " off."));
                return;
            }
            if (!ready(p, v, eye)) {
                p.sendSystemMessage(Component.literal("You must possess " + eye + " and rest until fatigue falls to 25% before reactivating."));
                return;
            }
            // Activation needs only one upkeep's worth of chakra and drains nothing now. The first
            // drain comes on a later 20-tick boundary in tick.
            if (v.chakracurrent < DojutsuTrainingRules.upkeep(eye, level(v, eye))) {
                p.sendSystemMessage(Component.literal("Not enough chakra to sustain " + eye + "."));
                return;
            }
            // Sharingan and Mangekyou are exclusive: switching to the base Sharingan drops the
            // Mangekyou (and Susanoo) and ends any Kamui phase.
            if (eye.equals("sharingan")) {
                active(v, "mangekyou", false);
                KamuiTechniques.stopPhase(p);
            }
            if (eye.equals("mangekyou")) {
                active(v, "sharingan", false);
            }
            // A zero-XP gain still writes the rules' level/XP result back and runs Sharingan
            // progression before the eye turns on.
            gain(p, v, eye, 0);
            active(v, eye, true);
            p.sendSystemMessage(Component.literal(eye + " active: chakra drain and fatigue build over time."));
        });
    }

    /**
     * Runs on the server at the end of each player tick. Most work is gated to every 20th tick of
     * the player's own tickCount, which is once a second at normal tick rate.
     */
    @SubscribeEvent
    public static void tick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END || !(event.player instanceof ServerPlayer p)) return;
        MangekyouState.normalize(p);
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
            MangekyouState.normalize(v);
            // If both flags end up set, the Mangekyou wins and the base Sharingan flag is dropped.
            if (v.mangekyouactive && v.sharinganactive) {
                v.sharinganactive = false;
                v.markSyncDirty();
            }
            if (p.tickCount % 20 == 0) {
                progressSharingan(p, v);
            }
            for (String eye : EYES) {
                if (DojutsuTrainingRules.permanent(eye)) {
                    boolean owned = possessed(v, eye);
                    // The permanent eye's active flag always mirrors ownership, so it turns on
                    // when gained and off when lost.
                    if (v.rinneganactive != owned) active(v, eye, owned);
                    if (owned && p.tickCount % 20 == 0 && p.isAlive()) {
                        gain(p, v, eye, DojutsuTrainingRules.PASSIVE_XP);
                        // Rinnegan fatigue only rises in abilityUsed. This sets the lock that the
                        // message there refers to.
                        if (v.rinneganexhaustion >= DojutsuTrainingRules.EXHAUSTED) {
                            data(p).putBoolean(eye + "Rest", true);
                        }
                        // Recovery waits 100 game ticks after the last ability use: a use at tick
                        // 1000 allows recovery from tick 1100. A missing timestamp reads 0, so
                        // recovery applies.
                        if (p.server.overworld().getGameTime() - data(p).getLong("RinneganLastUse") >= 100) {
                            v.rinneganexhaustion = DojutsuTrainingRules.fatigue(v.rinneganexhaustion, false);
                            if (v.rinneganexhaustion <= DojutsuTrainingRules.REACTIVATION_FATIGUE) {
                                data(p).remove(eye + "Rest");
                            }
                        }
                        // At 70 or more fatigue, 40-tick Slowness and Weakness are reapplied every
                        // second, so they stay on continuously.
                        if (v.rinneganexhaustion >= 70.0) {
                            p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 0, false, false));
                            p.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, 0, false, false));
                        }
                    }
                    continue;
                }
                // Checked every tick: the rest flag is set at exhaustion, and an active eye that
                // stops being ready (for example, sealed mid-use) is shut off at once.
                if (fatigue(v, eye) >= DojutsuTrainingRules.EXHAUSTED) {
                    data(p).putBoolean(eye + "Rest", true);
                }
                if (active(v, eye) && !ready(p, v, eye)) {
                    active(v, eye, false);
                }
                if (p.tickCount % 20 == 0 && p.isAlive()) {
                    if (fatigue(v, eye) >= 70.0) {
                        p.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 40, 0, false, false));
                        p.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 40, 0, false, false));
                    }
                    // Inactive eyes recover, and once at or below REACTIVATION_FATIGUE their rest
                    // lock is lifted. Sync is marked only when the value actually changed, and
                    // continue skips upkeep for this eye.
                    if (!active(v, eye)) {
                        double before = fatigue(v, eye);
                        fatigue(v, eye, DojutsuTrainingRules.fatigue(before, false));
                        if (fatigue(v, eye) <= DojutsuTrainingRules.REACTIVATION_FATIGUE) {
                            data(p).remove(eye + "Rest");
                        }
                        if (before != fatigue(v, eye)) {
                            v.markSyncDirty();
                        }
                        continue;
                    }
                    // An active eye without enough chakra for this second's upkeep is turned off
                    // instead of draining to a partial amount.
                    double upkeep = DojutsuTrainingRules.upkeep(eye, level(v, eye));
                    if (v.chakracurrent < upkeep) {
                        active(v, eye, false);
                        p.displayClientMessage(Component.literal(eye + " deactivated: not enough chakra."), true);
                        continue;
                    }
                    // Each sustained second drains upkeep, grants passive XP, raises fatigue
                    // scaled by level and stamina, and costs 0.1 food exhaustion.
                    v.chakracurrent = ChakraRules.drain(v.chakracurrent, upkeep);
                    gain(p, v, eye, DojutsuTrainingRules.PASSIVE_XP);
                    fatigue(v, eye, DojutsuTrainingRules.fatigue(
                            fatigue(v, eye), true, level(v, eye), beginnerStamina(p)));
                    p.causeFoodExhaustion(0.1f);
                    if (fatigue(v, eye) >= DojutsuTrainingRules.EXHAUSTED) {
                        data(p).putBoolean(eye + "Rest", true);
                        active(v, eye, false);
                        p.displayClientMessage(Component.literal(eye + " exhausted. Rest with it off until fatigue falls to 25%."), true);
                    }
                    v.markSyncDirty();
                }
            }
        });
    }

    /**
     * Only the permanent eye builds strain here. The use time is recorded first so tick delays its
     * recovery.
     */
    public static void abilityUsed(ServerPlayer p, String eye, double chakraCost) {
        if (!DojutsuTrainingRules.permanent(eye)) return;
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
            data(p).putLong("RinneganLastUse", p.server.overworld().getGameTime());
            // Base strain is min(20, 8 + cost × 0.02): a cost of 300 gives 14, and 800 gives 24,
            // capped at 20.
            v.rinneganexhaustion = DojutsuTrainingRules.addFatigue(v.rinneganexhaustion,
                    DojutsuTrainingRules.exertion(Math.min(20, 8 + chakraCost * 0.02), v.rinneganlevel, beginnerStamina(p)));
            if (v.rinneganexhaustion >= DojutsuTrainingRules.EXHAUSTED) {
                // Same key that eye + "Rest" produces for "rinnegan", so tick clears it the same
                // way. The eye itself stays active.
                data(p).putBoolean("rinneganRest", true);
                p.displayClientMessage(Component.literal(
                        "Rinnegan exhausted: rest before using more abilities. Your eyes remain active."), true);
            }
            p.causeFoodExhaustion(0.2f);
            v.markSyncDirty();
        });
    }

    /**
     * Resolves who gets credit: a player hitting directly, the owning player of a Limbo clone, or
     * the player of the current dojutsu cast looked up by UUID. Returns null if none applies or
     * that player is not online.
     */
    private static ServerPlayer attacker(LivingEntity target, Entity source) {
        if (source instanceof ServerPlayer p) return p;
        if (source instanceof LimboCloneEntity clone && clone.getOwnerPlayer() instanceof ServerPlayer owner) {
            return owner;
        }
        DojutsuCombatContext.Cast cast = DojutsuCombatContext.current();
        if (cast != null && target.getServer() != null) {
            return target.getServer().getPlayerList().getPlayer(cast.player());
        }
        return null;
    }

    /**
     * Counts as an enemy when it is not the player or an ally and is a Monster, any Player, or a
     * Mob currently targeting this player.
     */
    private static boolean enemy(ServerPlayer p, LivingEntity target) {
        return target != p && !target.isAlliedTo(p) && (target instanceof Monster
                || target instanceof Player || (target instanceof Mob mob && mob.getTarget() == p));
    }

    /**
     * Lowest priority makes this run after other handlers, so it sees the final damage amount.
     * Zero or negative damage earns nothing.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void hit(LivingDamageEvent event) {
        if (event.getAmount() <= 0) return;
        LivingEntity target = event.getEntity();
        ServerPlayer p = attacker(target, event.getSource().getEntity());
        if (p == null || !enemy(p, target)) return;
        // Remember which eye's ability dealt this damage so a following kill can credit it.
        DojutsuCombatContext.Cast cast = DojutsuCombatContext.current();
        // Limbo clone damage is credited to the Rinnegan. Otherwise the current cast's eye counts
        // only if that cast belongs to this same player.
        String abilityEye = event.getSource().getEntity() instanceof LimboCloneEntity ? "rinnegan"
                : cast != null && cast.player().equals(p.getUUID()) ? cast.eye() : "";
        // The old marker is removed on every credited hit, so a later hit that no eye's ability
        // dealt cancels earlier ability credit.
        target.getPersistentData().remove(ABILITY_DAMAGE);
        if (!abilityEye.isEmpty()) {
            CompoundTag marker = new CompoundTag();
            marker.putUUID("Player", p.getUUID());
            marker.putString("Eye", abilityEye);
            marker.putLong("Time", target.level().getGameTime());
            target.getPersistentData().put(ABILITY_DAMAGE, marker);
        }
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
            // Each eye has its own 20-tick hit cooldown. The ability's eye earns XP even when not
            // toggled on. Hits at ticks 100 and 110 give one award; a hit at 120 gives another.
            for (String eye : EYES) {
                boolean ability = eye.equals(abilityEye);
                if (!ability && !active(v, eye)) continue;
                String key = eye + "LastHit";
                long now = p.server.overworld().getGameTime();
                if (!data(p).contains(key) || now - data(p).getLong(key) >= 20) {
                    data(p).putLong(key, now);
                    gain(p, v, eye, ability ? DojutsuTrainingRules.ABILITY_HIT_XP : DojutsuTrainingRules.HIT_XP);
                }
            }
        });
    }

    /**
     * Falls back to the entity's kill credit when no attacker resolves, for example a death from
     * lingering damage.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void kill(LivingDeathEvent event) {
        LivingEntity target = event.getEntity();
        ServerPlayer source = attacker(target, event.getSource().getEntity());
        if (source == null && target.getKillCredit() instanceof ServerPlayer credited) {
            source = credited;
        }
        if (source == null || !enemy(source, target)) return;
        ServerPlayer p = source;
        // A missing marker reads as an empty compound, so hasUUID fails and nothing is attributed.
        CompoundTag marker = target.getPersistentData().getCompound(ABILITY_DAMAGE);
        // Ability credit needs the same player and a kill within 200 ticks of the marked hit.
        boolean attributed = marker.hasUUID("Player")
                && marker.getUUID("Player").equals(p.getUUID())
                && target.level().getGameTime() - marker.getLong("Time") <= 200;
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
            for (String eye : EYES) {
                // Kills have no cooldown: the attributed eye gets ability-kill XP and every other
                // active eye gets normal kill XP.
                boolean ability = attributed && eye.equals(marker.getString("Eye"));
                if (ability || active(v, eye)) {
                    gain(p, v, eye, ability ? DojutsuTrainingRules.ABILITY_KILL_XP : DojutsuTrainingRules.KILL_XP);
                }
            }
        });
    }

    /**
     * Copies the training compound onto the new player entity that replaces the old one. A copy is
     * used so the two entities never share one tag.
     */
    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        if (event.getOriginal().getPersistentData().contains(DATA)) {
            event.getEntity().getPersistentData().put(DATA, data(event.getOriginal()).copy());
        }
    }

    /**
     * Registers /dojutsu and /dojutsu status to show status, and /dojutsu toggle <eye> for each
     * non-permanent eye. Each lambda captures its own loop value of eye.
     */
    @SubscribeEvent
    public static void commands(RegisterCommandsEvent event) {
        LiteralArgumentBuilder<CommandSourceStack> root = Commands.literal("dojutsu")
                .executes(c -> status(c.getSource().getPlayerOrException()));
        root.then(Commands.literal("status").executes(c -> status(c.getSource().getPlayerOrException())));
        LiteralArgumentBuilder<CommandSourceStack> toggle = Commands.literal("toggle");
        for (String eye : EYES) {
            if (!DojutsuTrainingRules.permanent(eye)) {
                toggle.then(Commands.literal(eye).executes(c -> {
                    toggle(c.getSource().getPlayerOrException(), eye);
                    return 1;
                }));
            }
        }
        event.getDispatcher().register(root.then(toggle));
    }

    /**
     * Prints one line per owned eye and returns 1 as the command result. The level shown is at
     * least 1, but the XP requirement uses the raw truncated level.
     */
    private static int status(ServerPlayer p) {
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v -> {
            for (String eye : EYES) {
                if (possessed(v, eye)) {
                    p.sendSystemMessage(Component.literal(eye + ": level " + (int) Math.max(1, level(v, eye))
                            + ", XP " + (int) xp(v, eye) + "/" + (int) DojutsuTrainingRules.requiredXp((int) level(v, eye))
                            + ", fatigue " + (int) fatigue(v, eye) + "% | "
                            + (active(v, eye) ? "active" : "off") + " | personal stamina "
                            + (int) beginnerStamina(p) + "s"
                            + (DojutsuTrainingRules.permanent(eye)
                            ? " | training reduces ability strain"
                            : ", trained passive endurance "
                            + (int) DojutsuTrainingRules.enduranceSeconds(level(v, eye), beginnerStamina(p)) + "s (with enough chakra)")));
                }
            }
        });
        return 1;
    }
}
