/*
 * Holds a fixed, ordered table of clan-bound techniques and turns every entry into a jutsu
 * definition in the shared registry. Each entry ties a clan number to a skill, a required skill
 * level, a chakra cost, damage, a cooldown and a description. The static block fills the table
 * once when the class loads, and register() then walks it in insertion order. For each entry it
 * derives a rank, a hand-sign string, an icon and a category, and gates the jutsu on the caster's
 * clan, skill level and a few extra conditions. Casting passes a server player and the technique
 * id to ClanAbilities. The clan number comes from the player-variables capability, which scale()
 * also reads.
 */
package net.mcreator.naruto.clans;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.mcreator.naruto.jutsu.JutsuCategory;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuRequirement;
import net.mcreator.naruto.jutsu.JutsuSkill;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.jutsu.TechniqueRank;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.stats.StatRules;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public final class ClanTechniques {
	/**
	 * Keyed by technique id. The LinkedHashMap keeps insertion order, and register() turns that
	 * order into hand signs. Reordering, inserting or removing an add call therefore shifts the
	 * hand signs of every later technique. A repeated id would replace the value but keep its
	 * first position.
	 */
	private static final Map<String, Technique> ALL = new LinkedHashMap<>();
	static {
		// Arguments are id, display name, clan number, skill, required skill level, chakra cost,
		// damage, cooldown in ticks and description. Clan numbers follow name(), so 7 is Uzumaki
		// and 8 is Nara.
		add("four_symbols_seal", "Four Symbols Seal", 7, JutsuSkill.SEALING_JUTSU, 5, 30, 0, 160, "Disrupt an opponent's chakra for eight seconds, blocking jutsu and regeneration.");
		add("eight_trigrams_sealing_style", "Eight Trigrams Sealing Style", 7, JutsuSkill.SEALING_JUTSU, 20, 65, 0, 300, "Suppress up to six opponents in an eight-block sealing array for twelve seconds.");
		add("dead_demon_consuming_seal", "Dead Demon Consuming Seal", 7, JutsuSkill.SEALING_JUTSU, 50, 150, 0, 1200, "Channel for four seconds against an enemy below one quarter health. Completion kills both participants and seals the target's chakra for one in-game day. Sneak to abandon.");
		add("adamantine_sealing_chains", "Adamantine Sealing Chains", 7, JutsuSkill.SEALING_JUTSU, 15, 50, 0, 240, "Golden chakra chains restrain up to four nearby enemies and suppress chakra. Sustaining the chains consumes chakra. Sneak to release.");
		add("kagura_minds_eye", "Mind's Eye of the Kagura", 7, JutsuSkill.CHAKRA_CONTROL, 10, 25, 0, 120, "For fifteen seconds, sense loaded chakra signatures up to 128–256 blocks away, their chakra changes and hostile intent. Insect jamming disrupts readings.");
		add("heal_bite", "Heal Bite", 7, JutsuSkill.MEDICAL_NINJUTSU, 5, 5, 0, 60, "Offer healing for twenty seconds. Another player right-clicks you with an empty main hand to receive rapid healing, paid from your chakra at ten chakra per health.");
		add("shadow_imitation", "Shadow Imitation", 8, JutsuSkill.NINJUTSU, 5, 25, 0, 120, "Extend a ground shadow to an opponent. They mirror your movement, jumping, facing and nearby attacks for up to eight seconds. Maintain line of sight and chakra; sneak to release.");
		add("shadow_neck_binding", "Shadow Neck Binding", 8, JutsuSkill.NINJUTSU, 15, 35, 12, 180, "A rising shadow hand strangles a target already held by your shadow, dealing four pulses of damage.");
		add("shadow_sewing", "Shadow Sewing", 8, JutsuSkill.NINJUTSU, 15, 40, 10, 180, "Shadow needles pierce and briefly bind up to six nearby opponents.");
		add("shadow_possession_shuriken", "Shadow-Possession Shuriken", 8, JutsuSkill.SHURIKENJUTSU, 10, 20, 0, 100, "For fifteen seconds, your thrown forge:shuriken weapons pin enemies with shadow chakra on impact.");
		add("shadow_gathering", "Shadow Gathering", 8, JutsuSkill.CHAKRA_CONTROL, 5, 15, 0, 60, "Shadow threads gather nearby dropped items and loose thrown weapons. Embedded weapons and other players' owned throws remain untouched.");
		add("shadow_bind_field", "Shadow Bind Field", 8, JutsuSkill.NINJUTSU, 25, 60, 0, 300, "Spread a circular shadow field to hold up to six enemies for six seconds. Maintaining each binding consumes chakra; sneak to release.");
		add("black_spider_lily", "Black Spider Lily", 8, JutsuSkill.NINJUTSU, 30, 50, 8, 240, "Shadow threads draw enemies toward a point in front of you, then bind them for a follow-up attack.");
		add("parasitic_insects", "Parasitic Destruction Insects", 10, JutsuSkill.NINJUTSU, 5, 25, 8, 120, "Send beetles to a visible enemy for four damaging pulses while consuming their chakra.");
		add("insect_sphere", "Insect Sphere", 10, JutsuSkill.NINJUTSU, 15, 45, 8, 200, "Enclose an opponent in a beetle swarm, immobilizing them while repeatedly draining chakra.");
		add("insect_clone", "Insect Clone", 10, JutsuSkill.NINJUTSU, 10, 35, 0, 180, "Create a physical insect double. Its attacks consume enemy chakra and its body sheds beetles; counts toward the shared six-clone limit.");
		add("insect_jamming", "Insect Jamming", 10, JutsuSkill.CHAKRA_CONTROL, 15, 30, 0, 240, "Emit false chakra signatures in a 24-block area for twelve seconds, interfering with enemy chakra sensors and Byakugan chakra sight.");
		add("insect_coating", "Human Cocoon - Bug Coating", 10, JutsuSkill.NINJUTSU, 10, 30, 0, 220, "A moving beetle shell reduces incoming damage for ten seconds, spending chakra per blocked damage.");
		add("beetle_tornado", "Beetle Tornado", 10, JutsuSkill.NINJUTSU, 25, 55, 16, 260, "A moving vortex of beetles strikes and drains enemies in front of you over four seconds.");
		add("dance_larch", "Dance of the Larch", 3, JutsuSkill.TAIJUTSU, 5, 25, 0, 160, "Grow defensive bone spikes for eight seconds. Close attackers suffer bounded bone retaliation.");
		add("dance_willow", "Dance of the Willow", 3, JutsuSkill.KENJUTSU, 5, 15, 0, 60, "Grow a fast bone blade from your palm. The fragile, temporary weapon belongs to its Kaguya creator.");
		add("dance_camellia", "Dance of the Camellia", 3, JutsuSkill.KENJUTSU, 15, 25, 10, 120, "Draw a stronger arm-bone sword and deliver a close thrust at an aimed-at opponent.");
		add("clematis_vine", "Dance of the Clematis - Vine", 3, JutsuSkill.KENJUTSU, 20, 35, 8, 160, "A flexible spine whip catches an opponent, pulls them closer and briefly restrains them.");
		add("clematis_flower", "Dance of the Clematis - Flower", 3, JutsuSkill.KENJUTSU, 25, 40, 16, 180, "Grow a heavy drill-bone spear and thrust at a nearby opponent.");
		add("seedling_fern", "Dance of the Seedling Fern", 3, JutsuSkill.NINJUTSU, 35, 90, 20, 400, "Raise a broad 33-block forest of jagged bone spikes. Temporary bones preserve buildings and restore original terrain.");
		add("celestial_chakra_palm", "Celestial Chakra Palm", 1, JutsuSkill.CHAKRA_CONTROL, 15, 35, 12, 160, "Strike a nearby enemy and consume chakra. Requires your existing Otsutsuki heritage; grants no eyes or releases.");
		add("sage_binding_array", "Sage Binding Array", 2, JutsuSkill.SEALING_JUTSU, 15, 40, 0, 220, "A circular sage seal suppresses the chakra of up to six nearby enemies.");
		add("hyuga_gentle_guard", "Gentle Fist Guard", 4, JutsuSkill.TAIJUTSU, 10, 25, 0, 180, "An active Byakugan guides an eight-second guard that softens close hits and disrupts an attacker's chakra.");
		add("senju_life_pulse", "Senju Life Pulse", 5, JutsuSkill.MEDICAL_NINJUTSU, 10, 20, 0, 180, "Restore nearby allies and yourself with a vitality pulse. Actual healing additionally costs ten chakra per health. Does not grant Wood Release.");
		add("uchiha_flame_fan", "Uchiha Flame Fan", 6, JutsuSkill.NINJUTSU, 10, 30, 12, 140, "Fan inherited Fire Release into a wide close-range cone. Requires an existing Fire Release.");
		add("sarutobi_ash_screen", "Sarutobi Ash Screen", 9, JutsuSkill.NINJUTSU, 10, 30, 8, 160, "An ash burst damages nearby opponents and clouds their vision with blindness.");
		add("hatake_white_light_blade", "Hatake White Light Blade", 11, JutsuSkill.KENJUTSU, 10, 25, 0, 160, "For ten seconds, sword strikes add a paid lightning-chakra cut. Requires your existing Lightning Release.");
		add("chinoike_blood_needles", "Chinoike Blood Needles", 12, JutsuSkill.NINJUTSU, 15, 35, 12, 180, "An active Ketsuryugan forms crimson needles that pierce and briefly restrain a nearby enemy.");
	}
	private static void add(String id,String n,int c,JutsuSkill s,int l,double x,double d,int t,String desc){ALL.put(id,new Technique(id,n,c,s,l,x,d,t,desc));}
	/**
	 * all() is a read-only view over the live map rather than a snapshot. get() returns null for
	 * an unknown id, and owned() and scale() each handle that case.
	 */
	public static Collection<Technique> all(){return Collections.unmodifiableCollection(ALL.values());} public static Technique get(String id){return ALL.get(id);}
	/**
	 * Truncates the capability's clan value to int. An entity without the capability counts as
	 * clan 0, which name() reports as Clanless and which matches no technique's clan.
	 */
	public static int clan(Entity e){ return e.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v->(int)v.clan).orElse(0);}
	/**
	 * Only 1 to 12 have names; 0, negatives and anything above 12 fall to Clanless. The result is
	 * both the jutsu title prefix and the icon file stem.
	 */
	public static String name(int c){return switch(c){case 1->"Otsutsuki";case 2->"Hagoromo";case 3->"Kaguya";case 4->"Hyuga";case 5->"Senju";case 6->"Uchiha";case 7->"Uzumaki";case 8->"Nara";case 9->"Sarutobi";case 10->"Aburame";case 11->"Hatake";case 12->"Chinoike";default->"Clanless";};}
	/**
	 * Lowercases with the root locale so the path does not depend on the system language. For
	 * example, clan 8 gives textures/item/naraicon.png and clan 0 gives
	 * textures/item/clanlessicon.png.
	 */
	public static ResourceLocation icon(int c){return new ResourceLocation("naruto","textures/item/"+name(c).toLowerCase(Locale.ROOT)+"icon.png");}
	/**
	 * True for an unknown id or a matching clan. The double is truncated first, so 7.9 counts as
	 * clan 7.
	 */
	public static boolean owned(String id,double c){Technique t=get(id);return t==null||t.clan==(int)c;}
	/**
	 * Returns 1 plus two StatRules.skillBonus terms: the technique's own skill level with 1
	 * passed, and chakra control level with .5 passed. An unknown id or a missing capability
	 * yields exactly 1.
	 */
	public static double scale(Entity e,String id){Technique t=get(id);if(t==null)return 1d;return e.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v->1d+StatRules.skillBonus(t.skill.getLevel(v),1d)+StatRules.skillBonus(v.chakracontrollevel,.5d)).orElse(1d);}
	/**
	 * Any sealing-skill entry is Sealing, and the two healing ids are Medical by id rather than by
	 * skill. Everything else, including taijutsu, kenjutsu, shurikenjutsu and chakra-control
	 * entries, is Ninjutsu.
	 */
	public static JutsuCategory category(Technique t){return t.skill==JutsuSkill.SEALING_JUTSU?JutsuCategory.SEALING_JUTSU:(t.id.equals("senju_life_pulse")||t.id.equals("heal_bite"))?JutsuCategory.MEDICAL_NINJUTSU:JutsuCategory.NINJUTSU;}
	// hand signs are derived from the registration index, written as three base-6 digits after a fixed "6666" prefix
	public static void register(){int i=0;for(Technique t:ALL.values()){int n=i++;String s="6666"+(1+n/36)+(1+(n/6)%6)+(1+n%6);JutsuDefinition.Builder b=JutsuDefinition.builder(t.id).name(name(t.clan)+" - "+t.name).description(t.description).category(category(t)).techniqueRank(t.level>=35?TechniqueRank.S:t.level>=20?TechniqueRank.A:t.level>=10?TechniqueRank.B:TechniqueRank.C).chakraCost(t.cost).damage(t.damage).cooldownTicks(t.cooldown).handSigns(s).icon(category(t)==JutsuCategory.MEDICAL_NINJUTSU?new ResourceLocation("naruto","textures/item/medicalstyleicon.png"):icon(t.clan)).requireSkill(t.skill,t.level).require(JutsuRequirement.custom(name(t.clan)+" clan",a->clan(a)==t.clan)).cast(e->{if(e instanceof ServerPlayer p)ClanAbilities.cast(p,t.id);});
		// Rank is S at level 35 or more, A at 20, B at 10 and C below that, so Dead Demon (50) is
		// S, Black Spider Lily (30) is A and Four Symbols Seal (5) is C. Index 7 gets hand signs
		// 6666122, and the last index, 32, gets 6666163. Medical entries use the shared medical
		// icon instead of the clan icon. The flame fan and light blade add a Fire or Lightning
		// nature requirement of 1. The Hyuga and Chinoike entries need their eye value above 0 and
		// its active flag set; a missing capability fails that check. Only ServerPlayer casters
		// reach ClanAbilities.
		if(t.id.equals("uchiha_flame_fan"))b.requireNature(NatureRelease.FIRE,1);if(t.id.equals("hatake_white_light_blade"))b.requireNature(NatureRelease.LIGHTNING,1);if(t.id.equals("hyuga_gentle_guard"))b.require(JutsuRequirement.custom("Active Byakugan",a->a.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v->v.byakugan>0&&v.byakuganactive).orElse(false)));if(t.id.equals("chinoike_blood_needles"))b.require(JutsuRequirement.custom("Active Ketsuryugan",a->a.getCapability(NarutoModVariables.PLAYER_VARIABLES).map(v->v.ketsuryugan>0&&v.ketsuryuganactive).orElse(false)));JutsuRegistry.register(b.build());}}
	/**
	 * Immutable entry. The level is both the required skill level and the input to the rank. Cost
	 * and damage go to the builder unchanged, and cooldown is in ticks.
	 */
	public record Technique(String id,String name,int clan,JutsuSkill skill,int level,double cost,double damage,int cooldown,String description){}
	private ClanTechniques(){}
}
