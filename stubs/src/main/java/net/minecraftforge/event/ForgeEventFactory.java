// Stand-in for Forge 47: net.minecraftforge.event.ForgeEventFactory, the helpers that post block-place and explosion events.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.level.ExplosionEvent;

public class ForgeEventFactory {
	/** True when the placement was cancelled. */
	public static boolean onBlockPlace(Entity entity, BlockSnapshot blockSnapshot, Direction direction) {
		var against = blockSnapshot.getLevel().getBlockState(blockSnapshot.getPos().relative(direction.getOpposite()));
		return MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(blockSnapshot, against, entity));
	}

	/** True when the explosion was cancelled. */
	public static boolean onExplosionStart(Level level, Explosion explosion) {
		return MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Start(level, explosion));
	}

	public static void onExplosionDetonate(Level level, Explosion explosion, List<Entity> list, double diameter) {
		MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, explosion, list));
	}
}
