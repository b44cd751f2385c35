/*
 * Anchors projectiles to a living target in a frame that turns with the target, so they stay stuck
 * to it as it moves. contact() chooses a point on the hit entity's box for a hit result. capture()
 * turns that point and the projectile's rotation into an Anchor relative to the body or head.
 * position(), yaw() and pitch() reverse that transform against the target's current rotation. An
 * Anchor must come from capture() with the same target for the reversal to give back the captured
 * point.
 */
package net.mcreator.naruto.projectiles;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

/** Body-relative geometry for persistent projectiles attached to a living target. */
public final class ProjectileAttachment {
    private ProjectileAttachment() {}

    /** Resolves a contact point on the hit entity's box, clipping slightly past the segment end. */
    public static EntityHitResult contact(EntityHitResult raw, Vec3 start, Vec3 end) {
        if (raw == null) return null;
        AABB body = raw.getEntity().getBoundingBox();
        // Extends the segment 0.6 blocks past its end, so a segment that stops just at the box
        // surface still crosses it and clips.
        Vec3 deep = end.add(end.subtract(start).normalize().scale(0.6));
        Vec3 contact = body.clip(start, deep).orElseGet(() -> {
            // Used only when the extended segment misses the box. It clips against a box grown by
            // 0.3 and falls back to start. It then clamps into the real box, so the contact always
            // lies on or inside the body box.
            Vec3 fallback = body.inflate(0.3).clip(start, end).orElse(start);
            return new Vec3(
                Mth.clamp(fallback.x, body.minX, body.maxX),
                Mth.clamp(fallback.y, body.minY, body.maxY),
                Mth.clamp(fallback.z, body.minZ, body.maxZ));
        });
        return new EntityHitResult(raw.getEntity(), contact);
    }

    /** Side, height, depth, yaw offset, pitch offset, and whether the frame is the head rather than the body. */
    public record Anchor(float side, float height, float depth, float yaw, float pitch, boolean head) {
    }

    public static Anchor capture(LivingEntity target, Vec3 at, float yaw, float pitch) {
        // The head frame is used when the point is above 78% of the box height. For a 1.8-tall
        // target that means more than 1.404 above its feet.
        boolean head = at.y - target.getY() > target.getBbHeight() * 0.78;
        float anchorYaw = head ? target.getYHeadRot() : target.yBodyRot;
        double angle = Math.toRadians(anchorYaw);
        double tilt = head ? Math.toRadians(target.getXRot()) : 0.0;
        double dx = at.x - target.getX();
        // The head frame's origin sits at 75% of the height, 1.35 for a 1.8-tall target. The body
        // frame's origin is the feet.
        double dy = at.y - target.getY() - (head ? target.getBbHeight() * 0.75 : 0.0);
        double dz = at.z - target.getZ();
        // Rotates the horizontal offset by the reference yaw into a sideways part and a forward
        // part.
        double side = dx * Math.cos(angle) + dz * Math.sin(angle);
        double depth = -dx * Math.sin(angle) + dz * Math.cos(angle);
        // Also rotates by the head pitch. In the body frame the tilt is 0, so height stays dy and
        // depth is unchanged.
        double height = dy * Math.cos(tilt) + depth * Math.sin(tilt);
        double thickness = -dy * Math.sin(tilt) + depth * Math.cos(tilt);
        return new Anchor(
            (float) side,
            (float) height,
            (float) thickness,
            yaw - anchorYaw,
            pitch - (head ? target.getXRot() : 0.0F), head
        );
    }

    public static Vec3 position(LivingEntity target, Anchor anchor) {
        float reference = anchor.head ? target.getYHeadRot() : target.yBodyRot;
        double angle = Math.toRadians(reference);
        double tilt = anchor.head ? Math.toRadians(target.getXRot()) : 0.0;
        // Undoes capture's rotations in reverse order, pitch first and then yaw, with the sine
        // signs flipped. With an unchanged target this gives back the captured point.
        double height = anchor.height * Math.cos(tilt) - anchor.depth * Math.sin(tilt);
        double depth = anchor.height * Math.sin(tilt) + anchor.depth * Math.cos(tilt);
        double dx = anchor.side * Math.cos(angle) - depth * Math.sin(angle);
        double dz = anchor.side * Math.sin(angle) + depth * Math.cos(angle);
        // Adds the head origin height back only for head anchors.
        return target.position().add(
            dx,
            height + (anchor.head ? target.getBbHeight() * 0.75 : 0.0),
            dz);
    }

    /**
     * The reference yaw is the same one capture() used, so the projectile turns with the head or
     * body.
     */
    public static float yaw(LivingEntity target, Anchor anchor) {
        return (anchor.head ? target.getYHeadRot() : target.yBodyRot) + anchor.yaw;
    }

    public static float pitch(LivingEntity target, Anchor anchor) {
        return (anchor.head ? target.getXRot() : 0.0F) + anchor.pitch;
    }
}
