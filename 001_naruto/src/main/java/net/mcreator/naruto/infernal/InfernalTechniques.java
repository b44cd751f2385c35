/*
 * Runs the black-flame Mangekyou techniques: checking a cast, applying its effects, and keeping
 * lingering burns and a flame cloak alive until they expire. cast calls validate, then runs one
 * technique. Its hits go through damage, and ignite writes a burn compound on each victim. Ground
 * fields are handed to InfernalFields. Burns live under BURN in each victim's persistent data and
 * the cloak under CLOAK on the caster; livingTick reads both every tick. A per-owner GENERATION
 * counter ties each burn to the owner's current cast state, so raising it on extinguish makes
 * older burns invalid.
 */
package net.mcreator.naruto.infernal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

import net.mcreator.naruto.dojutsu.ChakraAbsorption;
import net.mcreator.naruto.dojutsu.DojutsuCombatContext;
import net.mcreator.naruto.dojutsu.DojutsuTraining;
import net.mcreator.naruto.dojutsu.MangekyouState;
import net.mcreator.naruto.dojutsu.RinneganCombat;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuPowerScaling;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.mcreator.naruto.progression.ShinobiWorldData;
import net.mcreator.naruto.stats.StatCombatContext;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class InfernalTechniques {
    /**
     * Key of a victim's burn compound, which holds Owner, Until, Next, Generation, Damage, Jutsu
     * and, when a cast context exists, Token.
     */
    public static final String BURN = "NarutoAmaterasu";
    /**
     * Key of the owner's integer counter; a burn is honoured only while its stored Generation
     * equals this value.
     */
    public static final String GENERATION = "NarutoAmaterasuGeneration";
    /**
     * Key of the caster's cloak compound, which holds Until, Power and an optional Token.
     */
    public static final String CLOAK = "NarutoKagutsuchiCloak";

    private InfernalTechniques() {
    }

    /**
     * Variants 1 and 10 qualify for every technique, while variant 2 qualifies only when
     * kagutsuchi is false. A null entity or a missing capability gives false.
     */
    public static boolean possesses(Entity entity, boolean kagutsuchi) {
        return entity != null && entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(data -> MangekyouState.variant(data) == 1 || MangekyouState.variant(data) == 10
                || !kagutsuchi && MangekyouState.variant(data) == 2).orElse(false);
    }

    public static boolean isTechnique(String id) {
        return Arrays.asList(InfernalJutsuEntries.IDS).contains(id);
    }

    /**
     * Returns null both when the cast is allowed and when id is not one of these techniques, so a
     * null result alone does not mean the id is known. The spikes limit is lower because one
     * spikes cast makes eleven field create calls (distances 2 to 12), for example 53 + 11 = 64.
     */
    public static String validate(ServerPlayer player, String id) {
        if (!isTechnique(id)) return null;
        if (!player.m_6084_() || player.m_5833_()) return "You must be alive to use Mangekyou abilities.";
        if (!possesses(player, id.startsWith("kagutsuchi"))) return "These eyes cannot use this Mangekyou ability.";
        if ((id.equals("amaterasu") || id.equals("amaterasu_flame_field")) && JutsuVfxUtil.target(player, 28) == null) return "Aim at a visible opponent within 28 blocks.";
        if (id.equals("amaterasu_flame_field") && InfernalFields.get(player.f_8924_).size() >= 64) return "Too many black-flame fields are active. Extinguish your flames first.";
        if (id.equals("kagutsuchi_spikes") && InfernalFields.get(player.f_8924_).size() > 53) return "Too many black-flame fields are active. Extinguish your flames first.";
        return null;
    }

    /**
     * Takes the geometric mean of the two multipliers, capped at 3. For example, 4 and 1 give
     * sqrt(4) = 2, while 9 and 4 give sqrt(36) = 6, which is capped to 3.
     */
    public static double power(Entity player, String id) {
        return Math.min(3, Math.sqrt(JutsuPowerScaling.dojutsuMultiplier(player, "sharingan", id) * JutsuPowerScaling.generalMultiplier(player, id)));
    }

    public static void cast(ServerPlayer player, String id) {
        // Repeats the ownership check and also requires an active Mangekyou; any failure returns
        // silently without effects, training or sound.
        if (validate(player, id) != null || !possesses(player, id.startsWith("kagutsuchi")) || !MangekyouState.active(player)) return;
        ServerLevel level = player.m_284548_();
        double amplitude = power(player, id);
        switch (id) {
            case "amaterasu" -> {
                LivingEntity victim = JutsuVfxUtil.target(player, 28);
                if (victim != null) {
                    // Direct hit of 6 × amplitude, then a 160-tick burn whose per-pulse damage
                    // ignite clamps to at most 4.5.
                    damage(player, victim, 6.0D * amplitude, id);
                    ignite(player, victim, 160, 1.5D * amplitude, id);
                }
            }
            case "amaterasu_flame_field" -> {
                LivingEntity victim = JutsuVfxUtil.target(player, 28);
                // Returning here skips the training credit and sound at the end, unlike the plain
                // amaterasu case.
                if (victim == null) return;
                BlockPos center = victim.m_20183_();
                ArrayList<BlockPos> cells = new ArrayList<>();
                // Keeps offsets with x² + z² ≤ 10, a 37-cell disc at the victim's block height: 7
                // cells at x = 0, 7 at each x = ±1, 5 at each x = ±2 and 3 at each x = ±3.
                for (int x = -3; x <= 3; x++) for (int z = -3; z <= 3; z++) if (x * x + z * z <= 10) cells.add(center.m_7918_(x, 0, z));
                InfernalFields.get(player.f_8924_).create(player, cells, 140, amplitude, id);
                // Everything near the victim that passes the player's m_142582_ check takes 4 ×
                // amplitude and a 120-tick burn, not only the aimed target.
                for (LivingEntity other : JutsuVfxUtil.livingAround(level, victim.m_20182_(), 3.5D, player)) if (player.m_142582_(other)) {
                    damage(player, other, 4.0D * amplitude, id);
                    ignite(player, other, 120, 1.5D * amplitude, id);
                }
            }
            case "amaterasu_extinguish" -> extinguish(player);
            case "kagutsuchi_spikes" -> {
                Vec3 direction = player.m_20154_().m_82542_(1, 0, 1).m_82541_();
                // A direction too short to normalise falls back to +z, so the rows still have a
                // heading.
                if (direction.m_82556_() < 0.01D) direction = new Vec3(0, 0, 1);
                Vec3 forward = direction;
                // Perpendicular to forward in the horizontal plane, (-z, 0, x), used to spread
                // each row sideways.
                Vec3 side = new Vec3(-forward.f_82481_, 0, forward.f_82479_);
                Vec3 start = player.m_20182_();
                // Shared by all eleven delayed rows, so any entity is damaged by at most one row
                // of the cast.
                HashSet<UUID> struck = new HashSet<>();
                // one flame row per block, each appearing two ticks after the previous one
                for (int distance = 2; distance <= 12; distance++) {
                    // A per-iteration copy the lambda can capture. Delays run from 0 ticks at
                    // distance 2 to 20 ticks at distance 12.
                    int rowDistance = distance;
                    JutsuVfxUtil.schedule(level, (distance - 2) * 2, () -> {
                        // Rows fire later, so each one re-checks the owner and stops if the owner
                        // died or lost the eyes in the meantime.
                        if (!validOwner(player, true)) return;
                        Vec3 point = start.m_82549_(forward.m_82490_(rowDistance));
                        ArrayList<BlockPos> cells = new ArrayList<>();
                        // Lanes -1, 0 and 1 make each row three blocks wide.
                        for (int lane = -1; lane <= 1; lane++) cells.add(BlockPos.m_274446_(point.m_82549_(side.m_82490_(lane))));
                        InfernalFields.get(player.f_8924_).create(player, cells, 80, amplitude, id);
                        JutsuVfxUtil.spawn(level, InfernalAssets.FLAME.get(), point.m_82520_(0,
                                0.4D, 0), 10, 0.5D, 0.02D);
                        for (LivingEntity other : JutsuVfxUtil.livingAround(level, point, 1.5D, player)) if (player.m_142582_(other) && struck.add(other.m_20148_())) {
                            damage(player, other, 8.0D * amplitude, id);
                            ignite(player, other, 100, 1.5D * amplitude, id);
                        }
                    });
                }
            }
            case "kagutsuchi_flame_cloak" -> {
                CompoundTag cloak = new CompoundTag();
                // The cloak lasts 120 game ticks from the cast. Power is stored because the tick
                // handler later scales cloak burns with it.
                cloak.m_128356_("Until", level.m_46467_() + 120);
                cloak.m_128347_("Power", amplitude);
                StatCombatContext.Cast entry = StatCombatContext.current();
                if (entry != null) cloak.m_128362_("Token", entry.token());
                // Replaces any earlier cloak, including its end time.
                player.getPersistentData().m_128365_(CLOAK, cloak);
            }
            default -> {
                return;
            }
        }
        // Reached only by the named cases that did not return early.
        DojutsuTraining.mangekyouUsed(player, id);
        level.m_5594_(null, player.m_20183_(), SoundEvents.f_11874_, SoundSource.PLAYERS, 0.7F, 0.65F);
    }

    /**
     * Besides being alive and holding the eyes, the owner must have the Mangekyou active and
     * trained as ready. Delayed spike rows, cloak ticks and the hurt handler rely on this.
     */
    public static boolean validOwner(ServerPlayer player, boolean kagutsuchi) {
        return player.m_6084_() && !player.m_5833_() && possesses(player, kagutsuchi) && player.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(data -> MangekyouState.active(data) && DojutsuTraining.ready(player, data, "mangekyou")).orElse(false);
    }

    public static ServerPlayer owner(ServerLevel level, UUID id) {
        Entity found = level.m_8791_(id);
        // Looks the UUID up in the level first and then in the server player list. A player found
        // in a different level still yields null, so burns from owners in another dimension are
        // dropped.
        ServerPlayer player = found instanceof ServerPlayer match ? match : level.m_7654_().m_6846_().m_11259_(id);
        return player != null && player.m_9236_() == level ? player : null;
    }

    public static boolean enemy(ServerPlayer owner, LivingEntity victim) {
        if (victim instanceof ServerPlayer other) {
            ShinobiWorldData world = ShinobiWorldData.get(owner.f_8924_);
            String ownerLeader = world.leader(owner.m_20148_());
            // Players who share a non-empty leader are never enemies, whatever the checks below
            // would say.
            if (!ownerLeader.isEmpty() && ownerLeader.equals(world.leader(other.m_20148_()))) return false;
        }
        // Other players also need the server-level flag and the owner's m_7099_ check to pass, and
        // pets tamed by the owner are excluded.
        return victim != owner && victim.m_6084_() && !victim.m_5833_() && !owner.m_7307_(victim) && !victim.m_7307_(owner)
                && (!(victim instanceof Player player) || owner.f_8924_.m_129799_() && !player.m_150110_().f_35934_ && owner.m_7099_(player))
                && (!(victim instanceof TamableAnimal pet) || !owner.m_20148_().equals(pet.m_21805_()));
    }

    public static void damage(ServerPlayer owner, LivingEntity victim, double amount, String id) {
        if (!enemy(owner, victim)) return;
        // Wraps the hit in a stats cast context, then a dojutsu context labelled "rinnegan" only
        // for amaterasu_amenotejikara, then runJutsu.
        StatCombatContext.cast(owner, JutsuRegistry.get(id), () -> DojutsuCombatContext.run(new DojutsuCombatContext.Cast(owner.m_20148_(),
                id.equals("amaterasu_amenotejikara") ? "rinnegan" : "mangekyou"), () -> JutsuVfxUtil.runJutsu(1, 1, () -> JutsuVfxUtil.hit(owner, victim, amount))));
    }

    public static void ignite(ServerPlayer owner, LivingEntity victim, int ticks, double amount, String id) {
        // Absorption runs first; when it succeeds, no burn is applied even to an enemy.
        if (ChakraAbsorption.absorb(owner, victim)) return;
        if (!enemy(owner, victim)) return;
        CompoundTag tag = victim.getPersistentData();
        CompoundTag old = tag.m_128469_(BURN);
        long now = victim.m_9236_().m_46467_();
        // a stronger burn that is still running is kept
        if (old.m_128403_("Owner") && old.m_128454_("Until") > now && old.m_128459_("Damage") > amount) return;
        // sameCast means a live burn from this owner in the current generation. It keeps that
        // burn's Next, so refreshing it does not delay or speed up the 20-tick damage rhythm.
        boolean sameCast = old.m_128403_("Owner") && old.m_128454_("Until") > now && old.m_128342_("Owner").equals(owner.m_20148_())
                && old.m_128451_("Generation") == owner.getPersistentData().m_128451_(GENERATION);
        CompoundTag value = new CompoundTag();
        value.m_128362_("Owner", owner.m_20148_());
        // Example: a same-cast burn ending at now + 150, refreshed with 60 ticks, keeps now + 150.
        // Refreshed with 200 ticks, it becomes now + 160, because the duration is capped at 160.
        value.m_128356_("Until", Math.max(sameCast ? old.m_128454_("Until") : 0, now + Math.min(160, ticks)));
        // A new or replaced burn deals its first damage 20 ticks after ignition.
        value.m_128356_("Next", sameCast ? old.m_128454_("Next") : now + 20);
        value.m_128405_("Generation", owner.getPersistentData().m_128451_(GENERATION));
        // Clamps the damage to the range 0 to 4.5. With amplitude 3, 1.5 × 3 = 4.5 sits exactly at
        // the cap.
        value.m_128347_("Damage", Math.max(0, Math.min(4.5D, amount)));
        value.m_128359_("Jutsu", id);
        StatCombatContext.Cast entry = StatCombatContext.current();
        if (entry != null) value.m_128362_("Token", entry.token());
        tag.m_128365_(BURN, value);
    }

    public static void extinguish(ServerPlayer owner) {
        // bumping the generation invalidates every burn this owner started earlier
        owner.getPersistentData().m_128405_(GENERATION, owner.getPersistentData().m_128451_(GENERATION) + 1);
        owner.getPersistentData().m_128473_(CLOAK);
        // Scans only the owner's current level. Burns elsewhere stay stored, but livingTick drops
        // them because their generation no longer matches.
        for (Entity entity : owner.m_284548_().m_8583_()) if (entity instanceof LivingEntity living) {
            CompoundTag tag = living.getPersistentData().m_128469_(BURN);
            if (tag.m_128403_("Owner") && tag.m_128342_("Owner").equals(owner.m_20148_())) living.getPersistentData().m_128473_(BURN);
        }
        InfernalFields.get(owner.f_8924_).extinguish(owner);
    }

    @SubscribeEvent
    public static void livingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity living = event.getEntity();
        if (!(living.m_9236_() instanceof ServerLevel level)) return;
        CompoundTag tag = living.getPersistentData();
        long now = level.m_46467_();
        if (tag.m_128441_(BURN)) {
            CompoundTag burn = tag.m_128469_(BURN);
            ServerPlayer owner = burn.m_128403_("Owner") ? owner(level, burn.m_128342_("Owner")) : null;
            // A burn is dropped when the victim or owner is gone, the owner lost the eyes, the
            // time ran out, the generation is stale, or the victim is no longer an enemy.
            // amaterasu_amenotejikara burns survive without the eyes while sixTomoe holds.
            if (!living.m_6084_() || owner == null || !owner.m_6084_()
                    || !possesses(owner, false) && !(burn.m_128461_("Jutsu").equals("amaterasu_amenotejikara") && RinneganCombat.sixTomoe(owner))
                    || burn.m_128454_("Until") <= now || burn.m_128451_("Generation") != owner.getPersistentData().m_128451_(GENERATION) || !enemy(owner, living)) {
                tag.m_128473_(BURN);
            } else {
                // Flame particles appear on every fourth value of the victim's f_19797_ counter.
                if (living.f_19797_ % 4 == 0) JutsuVfxUtil.spawn(level, InfernalAssets.FLAME.get(), living.m_20182_().m_82520_(0, living.m_20206_() * 0.4D, 0), 5, living.m_20205_() * 0.5D, 0.008D);
                if (burn.m_128454_("Next") <= now) {
                    // Next is pushed 20 ticks ahead before the damage call, so each burn pulses
                    // once per 20 ticks.
                    burn.m_128356_("Next", now + 20);
                    // Each pulse passes through damage again, so the enemy check and cast contexts
                    // apply to it too.
                    damage(owner, living, burn.m_128459_("Damage"), burn.m_128461_("Jutsu"));
                }
            }
        }
        if (tag.m_128441_(CLOAK) && living instanceof ServerPlayer player) {
            CompoundTag cloak = tag.m_128469_(CLOAK);
            // An expired cloak, or a caster no longer valid, removes the cloak; the burn handling
            // above has already run this tick.
            if (cloak.m_128454_("Until") <= now || !validOwner(player, true)) {
                tag.m_128473_(CLOAK);
                return;
            }
            if (player.f_19797_ % 4 == 0) JutsuVfxUtil.ring(level, player.m_20182_().m_82520_(0, 0.3D, 0), 1.1D, InfernalAssets.FLAME.get(), 12, 0.08D);
            // Every 10 ticks, nearby entities get a 60-tick burn. Repeat pulses from the same
            // owner and generation count as the same cast and keep their Next, so standing in the
            // cloak does not reset the damage timer.
            if (player.f_19797_ % 10 == 0) for (LivingEntity other : JutsuVfxUtil.livingAround(level, player.m_20182_(), 2.5D, player)) if (player.m_142582_(other)) {
                ignite(player, other, 60, 1.5D * cloak.m_128459_("Power"), "kagutsuchi_flame_cloak");
            }
        }
    }

    @SubscribeEvent
    public static void hurt(LivingHurtEvent event) {
        // Reads Until directly; a missing cloak reads as 0 and never passes. Enemy living
        // attackers then deal 65% damage, for example 10 becomes 6.5.
        if (event.getEntity() instanceof ServerPlayer player && player.getPersistentData().m_128469_(CLOAK).m_128454_("Until") > player.m_9236_().m_46467_()
                && validOwner(player, true) && event.getSource().m_7639_() instanceof LivingEntity attacker && enemy(player, attacker)) {
            event.setAmount(event.getAmount() * 0.65F);
        }
    }

    @SubscribeEvent
    public static void death(LivingDeathEvent event) {
        // Clears burn and cloak on any dying entity; a dying player also extinguishes every flame
        // they own.
        event.getEntity().getPersistentData().m_128473_(BURN);
        event.getEntity().getPersistentData().m_128473_(CLOAK);
        if (event.getEntity() instanceof ServerPlayer player) extinguish(player);
    }

    @SubscribeEvent
    public static void logout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Logging out puts out the player's flames and fields.
        if (event.getEntity() instanceof ServerPlayer player) extinguish(player);
    }

    @SubscribeEvent
    public static void dimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Changing dimension ends the player's flames, because burns and fields in the old level
        // could no longer find their owner.
        if (event.getEntity() instanceof ServerPlayer player) extinguish(player);
    }

    @SubscribeEvent
    public static void clone(PlayerEvent.Clone event) {
        // Copies the counter to the new player instance. Otherwise the counter would restart and
        // could match Generation values stored on older burns.
        event.getEntity().getPersistentData().m_128405_(GENERATION, event.getOriginal().getPersistentData().m_128451_(GENERATION));
    }
}
