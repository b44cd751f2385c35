/*
 * Runs only for players on the server with a non-empty main hand. The black receiver item is
 * handed straight to BlackReceivers. Any other item is refused while its type is on cooldown.
 * Otherwise a one-item copy becomes a ThrownHeldItemEntity that is aimed along the player's view
 * and added to the level. Only once the level accepts it is the held stack consumed, the cooldown
 * started, the sound played and the arm swung.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.entity.ThrownHeldItemEntity;
import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.receivers.BlackReceivers;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Throws one copy of the main-hand item as a projectile with the given speed, spread, damage and cooldown.
 */
public final class ThrowHeldItemConfiguredProcedure {
	private ThrowHeldItemConfiguredProcedure() {
	}

	public static void execute(Entity entity, double speed, double inaccuracy, double damage, double cooldownTicks) {
		if (!(entity instanceof Player player))
			return;

		Level level = player.m_9236_();
		if (level.m_5776_())
			return;
		ItemStack sourceStack = player.m_21205_();
		if (sourceStack.m_41619_())
			return;

		// The black receiver returns before the cooldown check, so this method's cooldown never
		// applies to it.
		if (sourceStack.m_150930_(NarutoModItems.BLACK_RECEIVER.get())) {
			BlackReceivers.throwHeld(player);
			return;
		}
		if (player.m_36335_().m_41519_(sourceStack.m_41720_()))
			return;

		// The projectile carries a copy sized to one, so the held stack is unchanged until the
		// spawn succeeds.
		ItemStack projectileStack = sourceStack.m_41777_();
		projectileStack.m_41764_(1);

		ThrownHeldItemEntity projectile = new ThrownHeldItemEntity(level, player, projectileStack);
		// Negative damage is clamped to 0.
		projectile.m_36781_(Math.max(0.0, damage));
		projectile.m_36762_(false);
		// Creative throws do not consume the stack, and their projectiles can be picked up only in
		// creative mode.
		if (player.m_150110_().f_35937_)
			projectile.f_36705_ = AbstractArrow.Pickup.CREATIVE_ONLY;
		else
			projectile.f_36705_ = AbstractArrow.Pickup.ALLOWED;
		// Speed has a floor of 0.1 and inaccuracy a floor of 0, and the shot follows the player's
		// pitch and yaw.
		projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0F,
				(float) Math.max(0.1, speed), (float) Math.max(0.0, inaccuracy));

		// A rejected spawn returns before any consumption, cooldown or sound.
		if (!level.m_7967_(projectile))
			return;

		if (!player.m_150110_().f_35937_)
			sourceStack.m_41774_(1);
		// The cooldown is rounded to whole ticks: 10.0 gives 10, while 0.4 or any negative value
		// gives 0 and starts no cooldown.
		int cooldown = (int) Math.max(0L, Math.round(cooldownTicks));
		if (cooldown > 0)
			player.m_36335_().m_41524_(projectileStack.m_41720_(), cooldown);
		level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
				SoundEvents.f_12520_, SoundSource.PLAYERS, 1.0F, 1.0F);
		player.m_6674_(InteractionHand.MAIN_HAND);
	}
}
