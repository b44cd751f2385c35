// Stand-in for Forge 47: net.minecraftforge.common.util.ITeleporter, places an entity travelling to another level.
package net.minecraftforge.common.util;

import java.util.function.Function;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ITeleporter {
	/** repositionEntity.apply(spawnPortal) makes the entity in the destination level and returns it. */
	default Entity placeEntity(Entity entity, ServerLevel currentLevel, ServerLevel destLevel, float yaw, Function<Boolean, Entity> repositionEntity) {
		return repositionEntity.apply(true);
	}
}
