package net.mcreator.naruto.summon;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import examplehost.ExampleHost;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.JutsuGuiActionPacket;
import net.mcreator.naruto.network.JutsuNetwork;
import net.mcreator.naruto.network.NarutoModVariables;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.AABB;

class UndeadSummonsTest {
	static ExampleHost host;

	@BeforeAll
	static void boot() {
		host = ExampleHost.start();
	}

	static NarutoModVariables.PlayerVariables vars() {
		return host.getPlayer().getCapability(NarutoModVariables.PLAYER_VARIABLES).orElse(null);
	}

	static String summon(String id) {
		JutsuNetwork.sendToServer(JutsuGuiActionPacket.summon(id));
		return String.join("\n", host.run("tick 1"));
	}

	static List<Mob> owned() {
		return host.getPlayer().serverLevel().getEntitiesOfClass(Mob.class, new AABB(host.getPlayer().blockPosition()).inflate(16), UndeadSummons::owned);
	}

	@Test
	void summonByIdLearnsAtSkillTenAndSummonsUndead() {
		UndeadSummons.dismiss(host.getPlayer());
		vars().summoningninjutsu = 0;
		PlayerJutsuDataAccess.forgetSummon(host.getPlayer(), "undead_zombie");
		vars().chakramax = vars().chakracurrent = 1000;
		assertTrue(summon("undead_zombie").contains("You have not learned Undead Zombie."));
		assertTrue(owned().isEmpty());
		vars().summoningninjutsu = 10;
		host.run("tick 20");
		assertTrue(PlayerJutsuDataAccess.knowsSummon(host.getPlayer(), "undead_zombie"));
		summon("undead_zombie");
		assertEquals(1, owned().size());
		assertTrue(owned().get(0) instanceof UndeadZombieEntity);
		host.run("tick " + UndeadSummons.LIFETIME);
		assertTrue(owned().isEmpty());
	}

	@Test
	void summonRefusedAboveThreeActive() {
		UndeadSummons.dismiss(host.getPlayer());
		vars().summoningninjutsu = 10;
		vars().chakramax = vars().chakracurrent = 1000;
		host.run("tick 20");
		summon("undead_skeleton");
		host.run("tick 100");
		summon("undead_skeleton");
		host.run("tick 100");
		summon("undead_skeleton");
		assertEquals(3, owned().size());
		host.run("tick 100");
		assertTrue(summon("undead_skeleton").contains("You already have three active undead summons."));
	}

	@Test
	void summonFollowsItsOwnerAndAttacksWhatTheOwnerHits() {
		var p = host.getPlayer();
		UndeadSummons.dismiss(p);
		vars().summoningninjutsu = 10;
		vars().chakramax = vars().chakracurrent = 1000;
		host.run("tick 20");
		summon("undead_zombie");
		Mob zombie = owned().get(0);
		p.teleportTo(p.getX() + 12, 64, p.getZ());
		host.run("tick 100");
		assertTrue(zombie.distanceTo(p) <= 3, "the summon follows its owner");
		var villager = net.minecraft.world.entity.EntityType.f_20492_.create(p.level());
		villager.setPos(p.getX() + 5, 64, p.getZ());
		p.serverLevel().addFreshEntity(villager);
		p.attack(villager);
		for (int t = 0; t < 100 && villager.getLastHurtByMob() != zombie; t++)
			host.run("tick");
		assertSame(zombie, villager.getLastHurtByMob());
		villager.discard();
		UndeadSummons.dismiss(p);
	}
}
