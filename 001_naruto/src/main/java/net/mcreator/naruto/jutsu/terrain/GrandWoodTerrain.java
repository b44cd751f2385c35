/*
 * Builds four wooden constructs out of temporary blocks, picked by jutsu id: a wall, a grid of
 * trees, a giant humanoid and a dragon that reaches toward a target. Each shape is laid out from
 * the caster's position along a flattened forward axis and a sideways axis, so it turns with the
 * caster's facing. Layers are queued through JutsuVfxUtil.schedule to grow over successive ticks.
 * All queued tasks from one call add blocks to one shared Cast.
 */
package net.mcreator.naruto.jutsu.terrain;

import java.util.Set;

import net.mcreator.naruto.procedures.JutsuVfxUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

public final class GrandWoodTerrain {
    private GrandWoodTerrain() {}
    /**
     * Lists the ids `cast` builds; any other id reaches the empty default branch and places
     * nothing.
     */
    public static boolean handles(String id) { return Set.of("wood_locking_wall", "deep_forest_emergence", "wood_human", "wood_dragon").contains(id); }
    private static void put(TemporaryJutsuTerrain.Cast cast, Vec3 point, String material, int life) { cast.put(BlockPos.m_274446_(point), JutsuBlocks.state(material), life, false); }
    public static void cast(Entity caster, String id, LivingEntity target, int life) {
        // Runs only on a ServerLevel; anywhere else it returns before anything is placed.
        if (!(caster.m_9236_() instanceof ServerLevel level)) return;
        TemporaryJutsuTerrain.Cast blocks = new TemporaryJutsuTerrain.Cast(caster, 16384);
        Vec3 origin = caster.m_20182_();
        Vec3 look = JutsuVfxUtil.flatLook(caster);
        Vec3 side = JutsuVfxUtil.right(look);
        switch (id) {
            case "wood_locking_wall" -> {
                // Rows are copied into `row` because the lambda can only capture effectively final
                // values; row y is queued at delay y, so the wall rises one layer per tick.
                for (int y = 0; y < 12; y++) { int row = y; JutsuVfxUtil.schedule(level, y, () -> {
                    // The wall is 23 blocks wide (x from -11 to 11) and 3 deep, sitting 3 to 5
                    // blocks ahead.
                    for (int x = -11; x <= 11; x++) for (int depth = 3; depth <= 5; depth++) put(blocks, origin.m_82549_(look.m_82490_(depth)).m_82549_(side.m_82490_(x)).m_82520_(0, row, 0), "wood", life);
                }); }
            }
            case "deep_forest_emergence" -> { for (int row = 0; row < 7; row++) for (int col = -3; col <= 3; col++) {
                // Trunk heights fall in 16..26; for example, row 1 and col 2 give (7 + 6) mod 11 =
                // 2, so the height is 18.
                int height = 16 + Math.floorMod(row * 7 + col * 3, 11);
                // Trees form a 7 by 7 grid spaced 6 blocks apart, with the nearest row 6 blocks
                // ahead.
                Vec3 base = origin.m_82549_(look.m_82490_(6 + row * 6)).m_82549_(side.m_82490_(col * 6));
                // Trees start one after another, from delay 0 (row 0, col -3) to delay 24 (row 6,
                // col 3).
                int delay = row * 3 + (col + 3);
                // Each trunk is 2 by 2 and gains a layer every two ticks.
                for (int y = 0; y < height; y++) { int tier = y; JutsuVfxUtil.schedule(level, delay + y / 2, () -> { for (int x=0; x<2; x++) for(int z=0; z<2; z++) put(blocks, base.m_82520_(x, tier, z), "wood", life); }); }
                // The crown is queued for when the trunk finishes. It is an ellipsoid centred
                // between the trunk's two columns and flattened by the factor 3 on y. For example,
                // x=4, z=0, y=0 gives 12.25 + 0.25 = 12.5, which is within 16 and is placed.
                JutsuVfxUtil.schedule(level, delay + height / 2, () -> { for (int x=-3;x<=4;x++) for(int z=-3;z<=4;z++) for(int y=-2;y<=2;y++) if((x-.5)*(x-.5)+(z-.5)*(z-.5)+y*y*3<=16) put(blocks, base.m_82520_(x, height+y, z), "leaves", life); });
            }}
            case "wood_human" -> { Vec3 base = origin.m_82549_(look.m_82490_(10)); for (int y=0; y<=28; y++) { int tier=y; JutsuVfxUtil.schedule(level, y, () -> { for(int x=-11;x<=11;x++) for(int depth=-3;depth<=3;depth++) {
                // Tiers 0-9 are two legs at |x| 2..4. Tiers 10-22 are a torso (|x|≤5). Within
                // those, tiers 15-21 also fill the full width at |depth|≤1, because && binds
                // tighter than ||, which forms the arms. Tiers 23-28 are the head.
                boolean shape = tier < 10 ? Math.abs(x)>=2 && Math.abs(x)<=4 && Math.abs(depth)<=1 : tier < 23 ? Math.abs(x)<=5 && Math.abs(depth)<=2 || (tier>=15&&tier<=21&&Math.abs(depth)<=1) : Math.abs(x)<=3;
                if(shape) put(blocks, base.m_82549_(side.m_82490_(x)).m_82549_(look.m_82490_(depth)).m_82520_(0,tier,0), "wood", life);
            }}); } }
            case "wood_dragon" -> { Vec3 start = origin.m_82549_(look.m_82490_(3)).m_82520_(0,3,0); Vec3 end = target != null ? target.m_20182_().m_82520_(0,1,0) : origin.m_82549_(look.m_82490_(42)).m_82520_(0,3,0); for(int i=0;i<=24;i++) { int step=i; JutsuVfxUtil.schedule(level,i,()->{
                // f runs from 0 to 1 in 24 steps. The sideways sine makes 1.5 waves of amplitude
                // 3, and the vertical sine arches up to 4 blocks at mid-path.
                double f=step/24d; Vec3 point=start.m_165921_(end,f).m_82549_(side.m_82490_(Math.sin(f*Math.PI*3)*3)).m_82520_(0,Math.sin(f*Math.PI)*4,0);
                // The body is a sphere of radius 2 that widens to radius 3 on the last step; the
                // +1 admits points such as (2,1,0), where 5 ≤ 5.
                int radius=step==24?3:2; for(int x=-radius;x<=radius;x++) for(int y=-radius;y<=radius;y++) for(int z=-radius;z<=radius;z++) if(x*x+y*y+z*z<=radius*radius+1) put(blocks,point.m_82520_(x,y,z),"wood",life);
                // Horns are two 3-block columns, 2 blocks to either side of the head and 3 to 5
                // above its centre.
                if(step==24) for(int horn:new int[]{-2,2}) for(int y=3;y<=5;y++) put(blocks,point.m_82549_(side.m_82490_(horn)).m_82520_(0,y,0),"wood",life);
            }); } }
            default -> {}
        }
    }
}
