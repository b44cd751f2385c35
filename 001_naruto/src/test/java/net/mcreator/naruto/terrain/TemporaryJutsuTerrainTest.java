/*
 * Casts the water formation wall through a loadout key and checks that TemporaryJutsuTerrain
 * records the placed blocks. It reads the first saved position back from the store's NBT and
 * checks that the block there is solid, then air once 601 ticks have passed and the store is
 * empty.
 */
package net.mcreator.naruto.terrain;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.jutsu.terrain.TemporaryJutsuTerrain;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;

class TemporaryJutsuTerrainTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		// Loadout mode is toggled once at start, so the loadout slot keys cast the jutsu in their
		// slots.
		host.run("key loadout_mode tap");
	}

	@Test
	void waterWallPlacesTerrainThatIsRemovedOnTime() {
		ServerPlayer p = host.getPlayer();
		NarutoModVariables.PlayerVariables v = p.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
		v.naturewater = 2;
		v.chakramax = v.chakracurrent = 500;
		PlayerJutsuDataAccess.learnJutsu(p, "water_formation_wall");
		PlayerJutsuDataAccess.setMastery(p, "water_formation_wall", 100);
		// Puts the jutsu in slot 0 of the selected loadout, which the loadout_slot_1 key casts.
		assertTrue(PlayerJutsuDataAccess.setLoadoutSlot(p, PlayerJutsuDataAccess.getSelectedLoadout(p), 0, "water_formation_wall"));
		String out = String.join("\n", host.run("key loadout_slot_1 tap"));
		TemporaryJutsuTerrain terrain = TemporaryJutsuTerrain.get(host.getServer());
		assertTrue(terrain.size() > 0, out);
		// Type 10 is the NBT compound tag, so each Blocks entry is a compound whose Pos long
		// BlockPos.of turns back into a position.
		ListTag blocks = terrain.save(new CompoundTag()).getList("Blocks", 10);
		BlockPos pos = BlockPos.of(blocks.m_128728_(0).getLong("Pos"));
		assertFalse(p.serverLevel().getBlockState(pos).isAir());
		host.run("tick 601");
		assertEquals(0, terrain.size());
		assertTrue(p.serverLevel().getBlockState(pos).isAir());
	}
}
