/*
 * Derives which mangekyou variant a player has from the stored player variables and migrates an
 * older encoding into the dedicated field. Older data kept the variant inside the sharingan value
 * (4–13), while newer data stores it in the mangekyou field. The lookup prefers the new field and
 * falls back to the old table. Normalizing rewrites the old form once, carrying over exhaustion,
 * the active flag and the rest marker.
 */
package net.mcreator.naruto.dojutsu;

import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;

public final class MangekyouState
{
	private MangekyouState()
	{
	}

	public static int variant(double sharingan, double mangekyou)
	{
		// A positive mangekyou field always wins, truncated to an int.
		if (Double.isFinite(mangekyou) && mangekyou > 0.0)
			return (int) mangekyou;

		return switch ((int) sharingan)
		{
			// Legacy sharingan values map by subtracting 3, so 7 becomes variant 4. Values 12 and
			// 13 skip 9 and map to the eternal variants.
			case 4, 5, 6, 7, 8, 9, 10, 11 -> (int) sharingan - 3;
			case 12 -> 10;
			case 13 -> 11;
			default -> 0;
		};
	}

	public static int variant(NarutoModVariables.PlayerVariables v)
	{
		// This combination is the only source of variant 9; the legacy table never produces 9
		// (sharingan 12 maps to 10).
		if (v.mangekyou <= 0.0 && v.sharingan == 9.0 && v.ludwigcells)
			return 9;
		return variant(v.sharingan, v.mangekyou);
	}

	public static int variant(Entity e)
	{
		// A null entity or one without the capability counts as variant 0 (none).
		return e == null ? 0 : e.getCapability(NarutoModVariables.PLAYER_VARIABLES)
				.map(cap -> variant(cap)).orElse(0);
	}

	public static boolean eternal(NarutoModVariables.PlayerVariables v)
	{
		// Variants 10 and 11 are the eternal ones.
		return variant(v) == 10 || variant(v) == 11;
	}

	public static boolean active(NarutoModVariables.PlayerVariables v)
	{
		// && binds tighter than ||, so the eye is active when the mangekyou flag is set, or when
		// the legacy sharingan value is 4 or more and the sharingan flag is set.
		return variant(v) > 0 && (v.mangekyouactive || v.sharingan >= 4.0 && v.sharinganactive);
	}

	public static boolean active(Entity e)
	{
		return e != null && e.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(cap -> active(cap))
				.orElse(false);
	}

	// Moves a legacy sharingan value (4-13) into the mangekyou field.
	public static void normalize(NarutoModVariables.PlayerVariables v)
	{
		// Values outside 4..13, including NaN, are left untouched, which makes the method
		// idempotent once sharingan is reset to 3.
		if (!Double.isFinite(v.sharingan) || v.sharingan < 4.0 || v.sharingan > 13.0)
			return;
		int eye = variant(v);
		boolean enabled = v.mangekyouactive || v.sharinganactive;
		// An existing mangekyou value is kept, and only an empty field is filled from the legacy
		// table. Exhaustion keeps the larger of the two values.
		if (v.mangekyou <= 0.0)
		{
			v.mangekyou = eye;
			v.mangekyouexhaustion = Math.max(v.mangekyouexhaustion, v.sharinganexhaustion);
		}
		v.sharingan = 3.0;
		v.mangekyouactive = enabled;
		v.sharinganactive = false;
		// Marks the changed variables for syncing.
		v.markSyncDirty();
	}

	public static void normalize(Entity entity)
	{
		entity.getCapability(NarutoModVariables.PLAYER_VARIABLES).ifPresent(v ->
		{
			// Computed before normalizing, because normalizing rewrites the sharingan and
			// mangekyou fields that decide this.
			boolean legacy = v.mangekyou <= 0.0 && v.sharingan >= 4.0 && v.sharingan <= 13.0;
			normalize(v);
			CompoundTag training = entity.getPersistentData().m_128469_("NarutoDojutsuTraining");
			// For migrated players, the sharinganRest flag in the NarutoDojutsuTraining data is
			// copied to mangekyouRest.
			if (legacy && training.m_128471_("sharinganRest"))
				training.m_128379_("mangekyouRest", true);
		});
	}
}
