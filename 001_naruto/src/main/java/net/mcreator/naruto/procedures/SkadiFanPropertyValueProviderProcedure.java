/*
 * Returns 1 when the stack's "open" tag flag is set and 0 otherwise, including when the flag is
 * absent.
 */
package net.mcreator.naruto.procedures;

import net.minecraft.world.item.ItemStack;

public class SkadiFanPropertyValueProviderProcedure {
	public static double execute(ItemStack itemstack) {
		if (itemstack.m_41784_().m_128471_("open")) {
			return 1;
		} else {
			return 0;
		}
	}
}
