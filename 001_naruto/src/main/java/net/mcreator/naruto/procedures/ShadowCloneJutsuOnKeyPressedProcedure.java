/*
 * Handles the shadow clone key. With the shift key held, a server player gets the clone technique
 * menu, opened at the given coordinates. Otherwise the stored shadowclonetype picks which clone
 * jutsu JutsuCastingManager tries to cast.
 */
package net.mcreator.naruto.procedures;

import io.netty.buffer.Unpooled;

import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.world.inventory.CloneTechniqueMenuMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class ShadowCloneJutsuOnKeyPressedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The shift-key state splits the two roles, so one key serves both menu and cast.
		if (entity.m_6144_()) {
			if (entity instanceof ServerPlayer _ent) {
				// Each double coordinate is converted to a block position. That position is sent
				// with openScreen and also written into the buffer for the menu.
				BlockPos _bpos = BlockPos.m_274561_(x, y, z);
				NetworkHooks.openScreen(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("CloneTechniqueMenu");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// A fresh buffer holding only the block position is given to the menu
						// constructor.
						return new CloneTechniqueMenuMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
		} else {
			if (entity instanceof ServerPlayer _player) {
				double type = (_player.getCapability(NarutoModVariables.PLAYER_VARIABLES, null)
						.map(capability -> capability.shadowclonetype).orElse(0.0));
				// Values of 3 or more all cast the multi clone. Only exact 2.0 and 1.0 match the
				// other branches, so a value such as 2.5 or 0 casts nothing.
				if (type >= 3.0) {
					JutsuCastingManager.tryCastById(_player, "multi_shadow_clone");
				} else if (type == 2.0) {
					JutsuCastingManager.tryCastDoubleClone(_player);
				} else if (type == 1.0) {
					JutsuCastingManager.tryCastById(_player, "shadow_clone");
				}
			}
		}
	}
}
