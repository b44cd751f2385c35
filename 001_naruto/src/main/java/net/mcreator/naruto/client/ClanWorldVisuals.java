/*
 * Draws tethers between pairs of living entities, fed by ClanClient, which forwards tether
 * messages to receive and calls clear on reset. Each tether is keyed by its target id, so a new
 * one on the same target replaces the old, and holds an expiry in level ticks; the render handler
 * drops expired ones and then, after entities are drawn, builds geometry in world space shifted by
 * the camera. Chains become four strands of alternating links from owner to target; shadow, neck,
 * field and needles lay a thin dark strip on the ground between them, and neck adds an upright
 * post at the target. All shapes are boxes written as quads into one buffer flushed at the end.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Quaternionf;
import org.joml.Vector3f;

@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT)
public final class ClanWorldVisuals {
    /**
     * owner and target are entity ids looked up again each frame; until is the absolute level tick
     * at which the tether is dropped.
     */
    private record Tether(int owner, int target, String kind, long until) {}
    private static final Map<Integer, Tether> ACTIVE = new HashMap<>();
    /**
     * One render type over a plain white texture, so the vertex colours passed to box set the
     * visible colour.
     */
    private static final RenderType MATERIAL = RenderType.m_110446_(
            new ResourceLocation("minecraft", "textures/block/white_concrete.png"));

    public static void clear() { ACTIVE.clear(); }
    public static void receive(CompoundTag data) {
        ClientLevel level = Minecraft.m_91087_().f_91073_;
        // Ignored without a level, since the expiry needs the level clock.
        if (level == null) return;
        int target = data.m_128451_("Target");
        // Ticks of zero or less removes the tether on that target.
        if (data.m_128451_("Ticks") <= 0) ACTIVE.remove(target);
        else ACTIVE.put(target, new Tether(data.m_128451_("Owner"), target, data.m_128461_("Kind"),
                level.m_46467_() + data.m_128451_("Ticks")));
    }
    @SubscribeEvent public static void render(RenderLevelStageEvent event) {
        // Only the after-entities stage draws, so tethers are drawn once per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_ENTITIES) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null) return;
        ACTIVE.values().removeIf(tether -> tether.until <= mc.f_91073_.m_46467_());
        PoseStack pose = event.getPoseStack();
        // Vertices go into the shared buffer source under MATERIAL and are sent by the batch flush
        // at the end of this method.
        MultiBufferSource.BufferSource source = mc.m_91269_().m_110104_();
        VertexConsumer vertices = source.m_6299_(MATERIAL);
        Vec3 camera = event.getCamera().m_90583_();
        // Shifting by minus the camera position lets the code below use world coordinates; the
        // matching pop follows the loop.
        pose.m_85836_(); pose.m_85837_(-camera.f_82479_, -camera.f_82480_, -camera.f_82481_);
        for (Tether t : ACTIVE.values()) {
            // Skips a tether whose owner or target is not loaded here or not a living entity.
            if (!(mc.f_91073_.m_6815_(t.owner) instanceof LivingEntity owner) || !(mc.f_91073_.m_6815_(t.target) instanceof LivingEntity target)) continue;
            // Positions are interpolated by the partial tick so tethers follow entities smoothly
            // between ticks.
            Vec3 a = owner.m_20318_(event.getPartialTick()), b = target.m_20318_(event.getPartialTick());
            // Squared distances avoid a square root; pairs more than 42 blocks apart are not
            // drawn.
            if (a.m_82557_(b) > 42.0 * 42.0) continue;
            if (t.kind.equals("chains")) {
                for (int strand = 0; strand < 4; strand++) {
                    // Strands sit at 0, 90, 180 and 270 degrees: radius 0.35 one block above the
                    // owner's position, radius 0.45 at the target at heights 0.5, 0.8, 1.1 and
                    // 1.4.
                    double angle = strand * Math.PI / 2.0;
                    chain(pose, vertices,
                            a.m_82520_(Math.cos(angle) * 0.35, 1.0, Math.sin(angle) * 0.35),
                            b.m_82520_(Math.cos(angle) * 0.45, 0.5 + strand * 0.3, Math.sin(angle) * 0.45));
                }
                continue;
            }
            // Any other kind draws nothing.
            if (!Set.of("shadow", "neck", "field", "needles").contains(t.kind)) continue;
            // About two ground segments per block, at least one: 3.2 blocks apart gives 6
            // segments.
            int count = Math.max(1, (int)(a.m_82554_(b) * 2.0));
            for (int i = 0; i < count; i++) {
                Vec3 p = a.m_165921_(b, (double)i / count), q = a.m_165921_(b, (i + 1.0) / count);
                BlockPos ground = BlockPos.m_274446_(p);
                // look up to five blocks down for a solid surface to lay the strip on
                int drop = 1;
                while (drop <= 5 && mc.f_91073_.m_8055_(ground.m_6625_(drop)).m_60812_(mc.f_91073_, ground.m_6625_(drop)).m_83281_()) drop++;
                // If all five blocks below have empty collision shapes, this segment is skipped,
                // leaving a gap in the strip.
                if (drop <= 5) {
                    // Sits just above the found block's top: ground y 64 with drop 1 gives 64.014.
                    double y = ground.m_123342_() - drop + 1.014;
                    Vec3 d = q.m_82546_(p);
                    pose.m_85836_();
                    pose.m_85837_((p.f_82479_ + q.f_82479_) / 2.0, y, (p.f_82481_ + q.f_82481_) / 2.0);
                    // Turned by atan2(dx, dz) so the box's local Z length lies along the segment.
                    pose.m_252781_(Axis.f_252436_.m_252961_((float)Math.atan2(d.f_82479_, d.f_82481_)));
                    // A strip 0.34 wide and 0.009 thick whose length is the segment's horizontal
                    // length, in a near-black colour.
                    box(pose, vertices, -0.17, 0.0, -d.m_165924_() / 2.0, 0.17, 0.009, d.m_165924_() / 2.0, 0.015F, 0.012F, 0.019F);
                    pose.m_85849_();
                }
            }
            if (t.kind.equals("neck")) {
                pose.m_85836_();
                pose.m_85837_(b.f_82479_, b.f_82480_, b.f_82481_);
                // Upright post from the target's feet to its eye height.
                box(pose, vertices, -0.08, 0.0, -0.12, 0.08, target.m_20192_(), 0.12, 0.015F, 0.012F, 0.019F);
                pose.m_85849_();
            }
        }
        pose.m_85849_();
        source.m_109912_(MATERIAL);
    }

    /**
     * Draws one strand from a to b as a row of rectangular links.
     */
    private static void chain(PoseStack pose, VertexConsumer out, Vec3 a, Vec3 b) {
        Vec3 d = b.m_82546_(a);
        double length = d.m_82553_();
        // Strands shorter than 0.1 are skipped, which also keeps the direction from being taken of
        // a near-zero vector.
        if (length < .1) return;
        // One link per 0.35 blocks, kept between 2 and 60: 3.5 blocks gives 10 links, 30 blocks
        // gives 60.
        int links = Math.min(60, Math.max(2, (int)(length / .35)));
        Vec3 direction = d.m_82541_();
        pose.m_85836_(); pose.m_85837_(a.f_82479_, a.f_82480_, a.f_82481_);
        // Turns local +Y onto the strand direction, so each link is then placed by a Y offset
        // alone.
        pose.m_252781_(new Quaternionf().rotationTo(new Vector3f(0, 1, 0),
            new Vector3f((float)direction.f_82479_, (float)direction.f_82480_, (float)direction.f_82481_)));
        for (int i = 0; i < links; i++) {
            pose.m_85836_(); pose.m_85837_(0, (i + .5) * length / links, 0);
            // Odd links are turned 90 degrees so neighbouring links cross like a real chain.
            if (i % 2 == 1) pose.m_252781_(Axis.f_252436_.m_252977_(90));
            float r = 1, g = .64F, blue = .055F;
            // Four bars form a link 0.3 wide and 0.46 tall with an open middle.
            box(pose, out, -.15, -.23, -.025, -.11, .23, .025, r, g, blue);
            box(pose, out, .11, -.23, -.025, .15, .23, .025, r, g, blue);
            box(pose, out, -.15, .19, -.025, .15, .23, .025, r, g, blue);
            box(pose, out, -.15, -.23, -.025, .15, -.19, .025, r, g, blue);
            pose.m_85849_();
        }
        pose.m_85849_();
    }

    /**
     * Box from corner (x, y, z) to (xx, yy, zz), drawn as six quads with outward normals.
     */
    private static void box(PoseStack pose, VertexConsumer out, double x, double y, double z, double xx, double yy, double zz, float r, float g, float b) {
        face(pose, out, new double[][] {{x,y,z},{x,yy,z},{xx,yy,z},{xx,y,z}}, 0, 0, -1, r, g, b);
        face(pose, out, new double[][] {{xx,y,zz},{xx,yy,zz},{x,yy,zz},{x,y,zz}}, 0, 0, 1, r, g, b);
        face(pose, out, new double[][] {{x,y,zz},{x,yy,zz},{x,yy,z},{x,y,z}}, -1, 0, 0, r, g, b);
        face(pose, out, new double[][] {{xx,y,z},{xx,yy,z},{xx,yy,zz},{xx,y,zz}}, 1, 0, 0, r, g, b);
        face(pose, out, new double[][] {{x,yy,z},{x,yy,zz},{xx,yy,zz},{xx,yy,z}}, 0, 1, 0, r, g, b);
        face(pose, out, new double[][] {{x,y,zz},{x,y,z},{xx,y,z},{xx,y,zz}}, 0, -1, 0, r, g, b);
    }

    private static void face(PoseStack pose, VertexConsumer out, double[][] points, float nx, float ny, float nz, float r, float g, float b) {
        for (int i = 0; i < 4; i++) {
            double[] v = points[i];
            // UVs map vertices 0 to 3 onto the texture corners; light 15728880 is full brightness,
            // so tethers ignore world lighting.
            out.m_252986_(pose.m_85850_().m_252922_(), (float)v[0], (float)v[1], (float)v[2]).m_85950_(r, g, b, 1)
                    .m_7421_(i == 0 || i == 1 ? 0 : 1, i == 0 || i == 3 ? 1 : 0)
                    .m_86008_(OverlayTexture.f_118083_).m_85969_(15728880)
                    .m_252939_(pose.m_85850_().m_252943_(), nx, ny, nz).m_5752_();
        }
    }
    private ClanWorldVisuals() {}
}
