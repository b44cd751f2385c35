/*
 * Parses a client request of the form "index:amount:token" and hands it to StatService.spend. The
 * request only goes through while the player has a StatsheetMenu open, passes the two player-state
 * checks, and sends a token equal to the open menu's f_38840_ value.
 */
package net.mcreator.naruto.stats;

import net.mcreator.naruto.jutsu.JutsuSkill;
import net.mcreator.naruto.world.inventory.StatsheetMenu;
import net.minecraft.server.level.ServerPlayer;

public final class StatAllocation {
	/**
	 * The request's index points into this order, so index 0 is NINJUTSU and index 10 is
	 * CHAKRA_CONTROL.
	 */
	public static final JutsuSkill[] SKILLS = {
			JutsuSkill.NINJUTSU,
			JutsuSkill.SEALING_JUTSU,
			JutsuSkill.TAIJUTSU,
			JutsuSkill.MEDICAL_NINJUTSU,
			JutsuSkill.SHURIKENJUTSU,
			JutsuSkill.KENJUTSU,
			JutsuSkill.SENJUTSU,
			JutsuSkill.SUMMONING_NINJUTSU,
			JutsuSkill.GENJUTSU,
			JutsuSkill.KINJUTSU,
			JutsuSkill.CHAKRA_CONTROL
	};

	private StatAllocation() {
	}

	public static boolean allocate(ServerPlayer player, String message) {
		if (!(player.f_36096_ instanceof StatsheetMenu) || !player.m_6084_() || player.m_5833_())
			return false;
		// The -1 limit keeps trailing empty fields, so "1:2:3:" splits into four parts and is
		// rejected instead of being read as three.
		String[] part = message.split(":", -1);
		if (part.length != 3)
			return false;
		try {
			int index = Integer.parseInt(part[0]);
			int amount = Integer.parseInt(part[1]);
			int token = Integer.parseInt(part[2]);
			// The 1 to 100 range matches the one StatRules.canSpend enforces.
			if (index < 0 || index >= SKILLS.length || amount < 1 || amount > 100 || token != player.f_36096_.f_38840_)
				return false;
			return StatService.spend(player, SKILLS[index], amount);
		} catch (NumberFormatException ignored) {
			return false;
		}
	}
}
