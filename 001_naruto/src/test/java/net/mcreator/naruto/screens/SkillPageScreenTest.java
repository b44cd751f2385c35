package net.mcreator.naruto.screens;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.summon.UndeadSkeletonEntity;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;

public class SkillPageScreenTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
		// Prodigy is reset so chakra, mastery and awakening thresholds follow the normal rules.
		vars().prodigy = false; // a prodigy (a 1% roll) pays less chakra, needs less mastery and awakens faster
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve().orElseThrow();
	}

	/** A mouse click at (x, y) from the skill page's top-left corner, which the screen's first line shows, then a tick. */
	public static void mouse(int x, int y, int button) {
		// The first screen line ends in "@ x y", the panel's origin, and the offsets are added to
		// it.
		String[] panel = ExampleHost.start().run("screen").get(0).replaceAll(".* @ ", "").split(" ");
		click(Integer.parseInt(panel[0]) + x, Integer.parseInt(panel[1]) + y, button);
	}

	/** A click on a text the open screen shows, where it is drawn, then a tick. */
	public static void clickText(String text) {
		List<String> screen = ExampleHost.start().run("screen");
		// Screen lines read "  text @ x y". The first match is clicked, and a missing text fails
		// with the whole screen listed.
		String[] at = screen.stream().filter(l -> l.startsWith("  " + text + " @ ")).findFirst().orElseThrow(() -> new AssertionError(text + " not in " + screen)).split(" @ ")[1].split(" ");
		click(Integer.parseInt(at[0]), Integer.parseInt(at[1]), 0);
	}

	static void click(int x, int y, int button) {
		// Button 1 sends a right click. Any other value is a left click.
		ExampleHost.start().run("click " + x + " " + y + (button == 1 ? " right" : ""));
		ExampleHost.start().run("tick");
	}

	@Test
	void learnSearchAndEquipIntoLoadout() {
		vars().naturefire = 1;
		vars().ninjajutsupoints = 1;
		vars().markSyncDirty();
		host.run("give naruto:ryo 20");
		// Studying uses the fire nature at level 1, the 20 Ryo and the single point.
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
		// Hotbar slot x is 61 + index × 22, so slot 3 (index 2) is at x 105.
		mouse(61 + 2 * 22, 204, 0); // hotbar slot 3
		assertEquals("", PlayerJutsuDataAccess.getLoadoutSlot(host.getPlayer(), 0, 2));
		// 75 is the lowest proficiency the server accepts for a loadout slot.
		PlayerJutsuDataAccess.setMastery(host.getPlayer(), "fireball_jutsu", 75);
		mouse(61 + 2 * 22, 204, 0);
		assertEquals("fireball_jutsu", PlayerJutsuDataAccess.getLoadoutSlot(host.getPlayer(), 0, 2));
		mouse(61 + 2 * 22, 204, 1); // a right click clears it
		assertEquals("", PlayerJutsuDataAccess.getLoadoutSlot(host.getPlayer(), 0, 2));
		host.run("close");
	}

	@Test
	void summonsTabSummonsOnlyWithEnoughSkill() {
		vars().summoningninjutsu = 10;
		vars().markSyncDirty();
		host.run("tick 21");
		assertTrue(PlayerJutsuDataAccess.knowsSummon(host.getPlayer(), "undead_skeleton"));
		host.run("key open_menu tap");
		mouse(55, 117, 0); // Summons tab
		mouse(150, 68, 0); // first summon: Undead Skeleton
		// Skill 5 is too low, so the Summon button is inactive.
		vars().summoningninjutsu = 5;
		vars().markSyncDirty();
		host.run("tick");
		assertTrue(host.run("click Summon").get(0).endsWith("is inactive"));
		vars().summoningninjutsu = 10;
		// With skill 10 and 500 chakra, exactly one skeleton is summoned nearby.
		vars().chakracurrent = vars().chakramax = 500;
		vars().markSyncDirty();
		host.run("tick");
		host.run("click Summon");
		host.run("tick");
		assertEquals(1, host.getPlayer().serverLevel().getEntitiesOfClass(UndeadSkeletonEntity.class, host.getPlayer().getBoundingBox().inflate(16), e -> true).size());
		host.run("close");
	}

	@Test
	void dojutsuPagePutsAnUnlockedAbilityInASlotItsKeyCasts() {
		vars().rinnegan = 1;
		vars().rinneganlevel = 2;
		vars().rinneganactive = true;
		vars().chakracurrent = vars().chakramax = 5000;
		vars().markSyncDirty();
		host.run("tick");
		host.run("key open_menu tap");
		mouse(55, 89, 0); // Dojutsu tab
		clickText("Rinnegan");
		mouse(290, 93, 0); // the scroll bar, a third down: the ability rows
		clickText("Almighty Push");
		mouse(61, 204, 0); // hotbar slot 1
		// The check reads whichever loadout is selected, not a fixed loadout 0.
		assertEquals("almighty_push", PlayerJutsuDataAccess.getLoadoutSlot(host.getPlayer(), PlayerJutsuDataAccess.getSelectedLoadout(host.getPlayer()), 0));
		host.run("close");
		host.run("close");
		host.run("key loadout_mode tap");
		List<String> cast = host.run("key loadout_slot_1 tap");
		// Once in loadout mode, the slot 1 key casts the placed ability and shows its chakra on
		// the action bar.
		assertTrue(cast.stream().anyMatch(l -> l.startsWith("[action bar] Almighty Push | Chakra")), cast.toString());
	}
}
