/*
 * Server-side logic for black receiver jutsu. validate() runs a precheck, summon() hands out the
 * item, throwHeld() launches one rod from the main hand, and volley() fires a ring of rods.
 * validate() and volley() pick the target with the same 28-block lookup and enemy test. volley()
 * runs that check again and silently does nothing if the target no longer qualifies.
 */
package net.mcreator.naruto.receivers;

import net.mcreator.naruto.entity.BlackReceiverProjectileEntity;
import net.mcreator.naruto.infernal.InfernalTechniques;
import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/** Summoning, throwing and volley rules for black receivers. */
public final class BlackReceivers {
    private BlackReceivers() {}
    /**
     * Returns null when the jutsu may proceed, otherwise the message to show the player.
     */
    public static String validate(ServerPlayer p, String key) {
        // Blocks summoning only when the inventory is full and the main hand is occupied, because
        // summon() fills an empty main hand first.
        if (key.equals("summon_black_receiver") && p.getInventory().getFreeSlot() < 0 && !p.getMainHandItem().isEmpty())
            return "Make room in your inventory for the black receiver.";
        if (key.equals("black_receiver_restraint") || key.equals("outer_path_chakra_receivers")) {
            LivingEntity live = JutsuVfxUtil.target(p, 28);
            if (live == null || !InfernalTechniques.enemy(p, live))
                return "Aim at a visible opponent within 28 blocks.";
        }
        return null;
    }

    public static void summon(Entity caster) {
        if (!(caster instanceof ServerPlayer p)) return;
        // Requires a Rinnegan level above 0 that is also active. A player without the capability
        // counts as inactive.
        boolean active = p.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v ->
            v.rinnegan > 0 && v.rinneganactive).orElse(false);
        if (!active) return;
        ItemStack stack = new ItemStack(NarutoModItems.BLACK_RECEIVER.get());
        if (p.getMainHandItem().isEmpty()) p.setItemInHand(InteractionHand.MAIN_HAND, stack);
        else if (!p.getInventory().add(stack)) {
            p.displayClientMessage(Component.literal("Make room for the receiver."), true);
            return;
        }
        // Pushes the changed inventory slots to the client.
        p.containerMenu.broadcastChanges();
    }

    public static void throwHeld(Entity caster) {
        // Needs the receiver in the main hand and not on cooldown. Otherwise it does nothing.
        if (!(caster instanceof ServerPlayer p) || !p.getMainHandItem().is(NarutoModItems.BLACK_RECEIVER.get()) ||
                p.getCooldowns().isOnCooldown(NarutoModItems.BLACK_RECEIVER.get())) return;
        BlackReceiverProjectileEntity rod = new BlackReceiverProjectileEntity(p.level(), p);
        // Uses the argument order of the volley payloads: a fixed damage of 6, a zero second
        // value, scale 1 and restraint off.
        rod.payload(6, 0, 1, false);
        // Launches along the player's facing at speed 2.5 with 0.25 spread.
        rod.shootFromRotation(p, p.getXRot(), p.getYRot(), 0, 2.5F, 0.25F);
        p.serverLevel().addFreshEntity(rod);
        // Creative players keep the item. The 10-tick cooldown applies either way.
        if (!p.getAbilities().instabuild) p.getMainHandItem().shrink(1);
        p.getCooldowns().addCooldown(NarutoModItems.BLACK_RECEIVER.get(), 10);
    }

    /** Fires a ring of receivers from around the caster's eyes at the aimed opponent; only the first carries damage. */
    public static void volley(Entity caster, boolean restraint) {
        if (!(caster instanceof ServerPlayer p)) return;
        LivingEntity target = JutsuVfxUtil.target(p, 28);
        if (target == null || !InfernalTechniques.enemy(p, target)) return;
        // Restraint fires 8 rods with base damage 6. Otherwise it fires 5 rods with base damage 8.
        // Both are multiplied by the current scale and damage tuning.
        int count = restraint ? 8 : 5;
        double scale = JutsuVfxUtil.currentScale();
        double damage = (restraint ? 6 : 8) * scale * JutsuVfxUtil.currentDamageTuning();
        for (int i = 0; i < count; i++) {
            double angle = Math.PI * 2 * i / count;
            // Starts spread in an ellipse around the eyes along the world X and Y axes, not turned
            // with the player's facing.
            Vec3 start = p.getEyePosition().add(Math.cos(angle) * 0.7, Math.sin(angle) * 0.5 - 0.2, 0);
            // The aim points circle the target at radius 0.22. Their heights cycle 0.45, 0.73,
            // 1.01, 1.29 by i % 4.
            Vec3 aim = target.position().add(Math.cos(angle) * 0.22, .45 + (i % 4) * .28, Math.sin(angle) * 0.22);
            BlackReceiverProjectileEntity rod = new BlackReceiverProjectileEntity(p.level(), p);
            // Only rod 0 gets damage and the second value, 50 for restraint or 80 otherwise. The
            // rest get zeros but keep the scale and restraint flag.
            rod.setPos(start); rod.payload(i == 0 ? damage : 0, i == 0 ? (restraint ? 50 : 80) : 0, scale, restraint);
            // Shoots at speed 2 with no spread toward the aim point.
            Vec3 v = aim.subtract(start); rod.shoot(v.x, v.y, v.z, 2, 0); p.serverLevel().addFreshEntity(rod);
        }
    }
}
