/*
 * Levels up water release by spending ninjutsu points and one scroll. Below level 1 nothing
 * happens. Level 1 costs a flat 5 points, levels above 1 and below 7 cost ten times the current
 * level, and at 7 or above the scroll does nothing. On success naturewater rises by one, the
 * points drop, a server-side message is sent and one matching item leaves the player's inventory.
 */
package net.mcreator.naruto.procedures;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class WaterScrollRightclickedProcedure {
    public static void execute(Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;

        // Each read uses orElseGet with a new PlayerVariables, so an entity without the capability
        // reads defaults and the ifPresent writes below are skipped.
        if (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                .orElseGet(NarutoModVariables.PlayerVariables::new).naturewater >= 1) {

            if (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                    .orElseGet(NarutoModVariables.PlayerVariables::new).naturewater == 1) {
                // Under 5 points, nothing changes and no message is sent.
                if (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                        .orElseGet(NarutoModVariables.PlayerVariables::new).ninjajutsupoints >= 5) {
                    entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
                        // Adding 1.0 means naturewater is a floating type; level 1 becomes 2.
                        capability.naturewater = entity
                                .getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).naturewater
                                + 1.0;
                        capability.ninjajutsupoints = entity
                                .getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).ninjajutsupoints
                                - 5;
                        capability.markSyncDirty();
                    });

                    // The message needs m_5776_ to be false, but the item removal below runs
                    // whatever that check gives.
                    if (entity instanceof Player player && !player.m_9236_().m_5776_())
                        player.m_5661_(Component.m_237113_("You leveled up your Water release..."), false);

                    if (entity instanceof Player player) {
                        // The predicate matches by Item only, so the one removed unit can come
                        // from any stack of that item, not just itemstack itself.
                        ItemStack stackToRemove = itemstack;
                        // removes "1" item
                        player.m_150109_()
                                .m_36022_(
                                        p -> stackToRemove.m_41720_() == p.m_41720_(),
                                        1,
                                        player.f_36095_.m_39730_());
                    }
                }
            } else if (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                    .orElseGet(NarutoModVariables.PlayerVariables::new).naturewater < 7) {
                // The cost grows with level: at naturewater 3 the player needs 30 points, pays 30
                // and reaches 4.
                if (entity.getCapability(NarutoModVariables.PLAYER_VARIABLES)
                        .orElseGet(NarutoModVariables.PlayerVariables::new).ninjajutsupoints >= entity
                                .getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).naturewater
                                * 10) {
                    entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(capability -> {
                        // The subtraction runs before the increment, so the cost is read while
                        // naturewater still holds the old level.
                        capability.ninjajutsupoints = entity
                                .getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).ninjajutsupoints
                                - entity
                                        .getCapability(NarutoModVariables.PLAYER_VARIABLES)
                                        .orElseGet(NarutoModVariables.PlayerVariables::new).naturewater
                                        * 10;
                        capability.naturewater = entity
                                .getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new).naturewater
                                + 1.0;
                        capability.markSyncDirty();
                    });

                    if (entity instanceof Player player && !player.m_9236_().m_5776_())
                        player.m_5661_(Component.m_237113_("You leveled up your Water release..."), false);

                    if (entity instanceof Player player) {
                        ItemStack stackToRemove = itemstack;
                        // removes "1" item
                        player.m_150109_()
                                .m_36022_(
                                        p -> stackToRemove.m_41720_() == p.m_41720_(),
                                        1,
                                        player.f_36095_.m_39730_());
                    }
                }
            }
        }
    }
}
