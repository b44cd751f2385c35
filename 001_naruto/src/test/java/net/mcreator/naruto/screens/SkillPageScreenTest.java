package net.mcreator.naruto.screens;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.summon.UndeadSkeletonEntity;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

class SkillPageScreenTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	/** A mouse click at (x, y) from the screen's top-left corner (the host clicks only buttons). */
	static void mouse(int x, int y, int button) throws Exception {
		Screen s = host.getClient().f_91080_;
		Field left = AbstractContainerScreen.class.getDeclaredField("f_97735_"), top = AbstractContainerScreen.class.getDeclaredField("f_97736_");
		left.setAccessible(true);
		top.setAccessible(true);
		double mx = left.getInt(s) + x, my = top.getInt(s) + y;
		s.m_6375_(mx, my, button);
		s.m_6348_(mx, my, button);
		host.run("tick");
	}

	@Test
	void learnSearchAndEquipIntoLoadout() throws Exception {
		vars().naturefire = 1;
		vars().ninjajutsupoints = 1;
		vars().markSyncDirty();
		host.run("give naruto:ryo 20");
		assertTrue(host.run("/shinobi study fireball_jutsu").contains("[chat] Learned Fire Style - Fireball Jutsu. Equip it in your loadout or practice its hand signs."));
		assertTrue(PlayerJutsuDataAccess.knowsJutsu(host.getPlayer(), "fireball_jutsu"));
		assertEquals(0, vars().ninjajutsupoints);
		host.run("tick");
		host.run("key open_menu tap");
		host.run("type fireball");
		List<String> screen = host.run("screen");
		assertTrue(screen.stream().anyMatch(l -> l.startsWith("  Fire Style - Fire")), screen.toString());
		assertTrue(screen.stream().noneMatch(l -> l.startsWith("  Genjutsu")), screen.toString());
		mouse(55, 145, 0); // Loadouts tab
		host.run("type fireball");
		mouse(150, 140, 0); // the first row of the list
		// below 75% proficiency the server refuses the slot
		assertTrue(host.run("tick").isEmpty());
		mouse(61 + 2 * 22, 204, 0); // hotbar slot 3
		assertEquals("", PlayerJutsuDataAccess.getLoadoutSlot(host.getPlayer(), 0, 2));
		PlayerJutsuDataAccess.setMastery(host.getPlayer(), "fireball_jutsu", 75);
		mouse(61 + 2 * 22, 204, 0);
		assertEquals("fireball_jutsu", PlayerJutsuDataAccess.getLoadoutSlot(host.getPlayer(), 0, 2));
		mouse(61 + 2 * 22, 204, 1); // a right click clears it
		assertEquals("", PlayerJutsuDataAccess.getLoadoutSlot(host.getPlayer(), 0, 2));
		host.run("close");
	}

	@Test
	void summonsTabSummonsOnlyWithEnoughSkill() throws Exception {
		vars().summoningninjutsu = 10;
		vars().markSyncDirty();
		host.run("tick 21");
		assertTrue(PlayerJutsuDataAccess.knowsSummon(host.getPlayer(), "undead_skeleton"));
		host.run("key open_menu tap");
		mouse(55, 117, 0); // Summons tab
		mouse(150, 68, 0); // first summon: Undead Skeleton
		vars().summoningninjutsu = 5;
		vars().markSyncDirty();
		host.run("tick");
		mouse(150, 100, 0); // a click refreshes the button
		assertTrue(host.run("click Summon").get(0).endsWith("is inactive"));
		vars().summoningninjutsu = 10;
		vars().chakracurrent = vars().chakramax = 500;
		vars().markSyncDirty();
		host.run("tick");
		mouse(150, 100, 0);
		host.run("click Summon");
		host.run("tick");
		assertEquals(1, host.getPlayer().serverLevel().getEntitiesOfClass(UndeadSkeletonEntity.class, host.getPlayer().getBoundingBox().inflate(16), e -> true).size());
		host.run("close");
	}
}
