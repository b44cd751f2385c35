package net.mcreator.naruto.procedures;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.naruto.entity.ShadowCloneEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Poofs and removes every currently loaded shadow clone owned by the player.
 */
public final class DismissPlayerClonesProcedure {
	private DismissPlayerClonesProcedure() {
	}

	public static void execute(Entity entity) {
		if (!(entity instanceof Player player))
			return;
		if (!(player.m_9236_() instanceof ServerLevel serverLevel))
			return;
		// Clones match by owner UUID, so clones from an earlier session of the same player are
		// still found.
		UUID owner = player.m_20148_();
		// Collect first, then discard outside the entity iteration.
		List<ShadowCloneEntity> toDismiss = new ArrayList<>();
		// Only clones loaded in the player's current level are found; clones in other dimensions
		// stay.
		for (Entity e : serverLevel.m_8583_()) {
			if (e instanceof ShadowCloneEntity clone && owner.equals(clone.getOwnerUUID()))
				toDismiss.add(clone);
		}
		for (ShadowCloneEntity clone : toDismiss) {
			clone.poofAndDiscard();
		}
	}
}
