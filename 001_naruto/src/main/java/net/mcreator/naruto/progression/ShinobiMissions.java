/*
 * Runs squad missions on the server. A squad leader accepts a board offer, which builds a mission
 * compound in shared world data and links every squad member to it by id. Damage, death and
 * once-per-second overworld tick handlers then advance that compound: they count kills, hold time
 * and checkpoints, spawn balanced rogues and an escort merchant, and set Ready. The leader's
 * claim, an abandon, a wipe or the deadline ends it through finish, which pays or records failure,
 * bonds the squad and removes the mission's entities. Per-player counters in persistent player
 * data drive promotion, and the class also registers the /shinobi commands and refreshes the HUD
 * on login, respawn and dimension change.
 */
package net.mcreator.naruto.progression;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.mcreator.naruto.entity.RogueNinjaEntity;
import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.JutsuRequirement;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.TestRankRegistryProcedure;
import net.mcreator.naruto.rogue.RogueBalance;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto")
public final class ShinobiMissions {
  /**
   * Key of the persistent-data compound holding a player's mission counters and taken-offer set;
   * clone copies it to the respawned entity.
   */
  public static final String KEY = "NarutoMissions";

  /**
   * Creates and attaches an empty compound when missing, so callers may write into the returned
   * tag and the changes stay in the player's data.
   */
  public static CompoundTag stats(Player p) {
    if (!p.getPersistentData().m_128441_(KEY))
      p.getPersistentData().m_128365_(KEY, new CompoundTag());
    return p.getPersistentData().m_128469_(KEY);
  }

  /**
   * Uses the squad clock, so deadlines, board cycles and cast cooldowns all share one time base.
   */
  public static long now(ServerPlayer p) {
    return ShinobiSquads.now(p);
  }

  /**
   * Falls back to a fresh default PlayerVariables when the capability is absent, so a missing
   * capability yields the default rank instead of throwing.
   */
  public static int rank(ServerPlayer p) {
    return (int) p.getCapability(NarutoModVariables.PLAYER_VARIABLES)
        .orElseGet(NarutoModVariables.PlayerVariables::new).rank;
  }

  private static void tell(ServerPlayer p, String s) {
    ShinobiSquads.tell(p, s);
  }

  /**
   * Before listing offers, clears the leader's Taken set whenever the board cycle index changes; a
   * time of 2.5 board periods gives cycle 2, and Taken stays until the index reaches 3.
   */
  public static List<MissionRules.Offer> board(ServerPlayer p) {
    CompoundTag s = stats(p);
    // Taken contracts reset whenever the board cycle changes
    long cycle = now(p) / MissionRules.BOARD_TICKS;
    if (s.m_128454_("TakenCycle") != cycle) {
      s.m_128473_("Taken");
      s.m_128356_("TakenCycle", cycle);
    }
    return MissionRules.board(p.m_20148_(), now(p), rank(p));
  }

  /**
   * An empty compound means the player has no mission; every caller checks emptiness before
   * reading fields.
   */
  public static CompoundTag mission(ServerPlayer p) {
    return ShinobiWorldData.get(p.f_8924_).mission(p.m_20148_());
  }

  /**
   * Puts Metrics back into the mission so a newly created compound is attached; the returned
   * per-player tag is live and edits land in world data.
   */
  private static CompoundTag metrics(CompoundTag mission, UUID player) {
    CompoundTag all = mission.m_128469_("Metrics");
    if (!all.m_128441_(player.toString()))
      all.m_128365_(player.toString(), new CompoundTag());
    mission.m_128365_("Metrics", all);
    return all.m_128469_(player.toString());
  }

  /**
   * Keys that do not parse as UUIDs are skipped silently instead of aborting the whole list.
   */
  public static List<UUID> participants(CompoundTag m) {
    List<UUID> result = new ArrayList<>();
    for (String id : m.m_128469_("Participants").m_128431_()) {
      try {
        result.add(UUID.fromString(id));
      } catch (IllegalArgumentException ignored) {
      }
    }
    return result;
  }

  /**
   * Checks run in a fixed order: leadership, offer still on the current board, not already taken
   * this cycle, then every member's presence and rank. Any failure returns with a message before
   * any state changes.
   */
  public static void accept(ServerPlayer p, String offerId) {
    ShinobiWorldData world = ShinobiWorldData.get(p.f_8924_);
    if (!world.canLead(p.m_20148_())) {
      tell(p, "Only your squad leader can accept missions.");
      return;
    }
    MissionRules.Offer offer = board(p).stream().filter(o -> o.id().equals(offerId)).findFirst()
        .orElse(null);
    if (offer == null) {
      tell(p, "The board has refreshed. Choose a current contract.");
      return;
    }
    if (stats(p).m_128469_("Taken").m_128471_(offerId)) {
      tell(p, "You already took this contract. Wait for the board refresh.");
      return;
    }
    List<UUID> members = world.members(p.m_20148_());
    for (UUID id : members) {
      ServerPlayer member = p.f_8924_.m_6846_().m_11259_(id);
      // Distances are squared, and 4096 is 64 squared, so members must be in the leader's level
      // and within 64 blocks.
      if (member == null || !member.m_6084_() || member.m_5833_()
          || member.m_9236_() != p.m_9236_() || member.m_20280_(p) > 4096.0D) {
        tell(p, "Gather all squad members alive within 64 blocks before accepting.");
        return;
      }
      // One under-ranked member is enough to block the whole squad.
      if (MissionRules.maximumGrade(rank(member)) < offer.grade()) {
        tell(p, "This mission exceeds a squad member's rank clearance.");
        return;
      }
    }
    // Runs only after every check has passed, so a rejected accept never cancels anyone's current
    // mission.
    for (UUID id : members) {
      ServerPlayer member = p.f_8924_.m_6846_().m_11259_(id);
      // fail ends the whole shared mission for all its participants, so a squad already on one
      // contract gets it replaced once, not per member.
      if (!world.mission(id).m_128456_())
        fail(member, "Replaced by the leader's new contract.");
    }
    // The random id keys the mission in the Missions section and ties player profiles, rogues and
    // the merchant back to it.
    String id = UUID.randomUUID().toString();
    CompoundTag m = new CompoundTag();
    m.m_128359_("Id", id);
    m.m_128362_("Leader", p.m_20148_());
    m.m_128359_("Title", offer.title());
    m.m_128359_("Kind", offer.kind());
    m.m_128405_("Grade", offer.grade());
    m.m_128405_("Variant", offer.variant());
    m.m_128405_("Target", offer.target());
    m.m_128405_("XP", offer.xp());
    m.m_128405_("Ryo", offer.ryo());
    m.m_128356_("Start", now(p));
    // 1200 ticks per minute at 20 ticks per second: a 10-minute offer gives a Budget of 12000 and
    // a Deadline 12000 ticks after Start.
    m.m_128356_("Budget", offer.minutes() * 1200L);
    m.m_128356_("Deadline", now(p) + offer.minutes() * 1200L);
    // Stored as the dimension's resource-location string; the tick handler compares strings to
    // pick a leader in the right dimension.
    m.m_128359_("Dimension", p.m_9236_().m_46472_().m_135782_().toString());
    // Origin is the packed block position used as the return point for escort and recovery, and as
    // the waypoint once Ready.
    m.m_128356_("Origin", p.m_20183_().m_121878_());
    // Mission site lies in a random direction, farther away for higher grades
    double angle = p.m_217043_().m_188500_() * Math.PI * 2.0D;
    // For grade 2, distance is 160 + 180 + 0..99, so the site lies 340 to 439 blocks away; Y stays
    // the leader's, since spawning later finds the surface.
    int distance = 160 + offer.grade() * 90 + p.m_217043_().m_188503_(100);
    BlockPos site = p.m_20183_().m_7918_((int) (Math.cos(angle) * distance), 0,
        (int) (Math.sin(angle) * distance));
    m.m_128356_("Site", site.m_121878_());
    CompoundTag group = new CompoundTag();
    for (UUID member : members) {
      group.m_128379_(member.toString(), true);
      // Each member's world profile points at the mission id; finish removes this link for every
      // participant.
      world.player(member).m_128359_("Mission", id);
    }
    m.m_128365_("Participants", group);
    world.section("Missions").m_128365_(id, m);
    // Only online members contribute strength, and the saved profile keeps later rogue spawns at a
    // fixed difficulty.
    List<RogueBalance.Member> strength = members.stream().map(p.f_8924_.m_6846_()::m_11259_)
        .filter(Objects::nonNull).map(RogueBalance::member).toList();
    m.m_128365_("EncounterBalance", RogueBalance.team(strength, offer.grade()).save());
    // For combat kinds the offer's target is replaced by a rogue count scaled to the squad size.
    if (Set.of("bounty", "raid", "defense", "escort", "recovery").contains(offer.kind()))
      m.m_128405_("Target",
          RogueBalance.count(offer.kind(), offer.grade(), members.size()));
    // Only the leader's stats record the offer as taken, so the block applies to that leader for
    // the rest of the cycle.
    CompoundTag taken = stats(p).m_128469_("Taken");
    taken.m_128379_(offerId, true);
    stats(p).m_128365_("Taken", taken);
    // Marks the world data dirty so the new mission is saved.
    world.m_77762_();
    notifyMembers(p, m, "Accepted: " + offer.title() + ". Open the mission board for your objective.");
  }

  /**
   * Builds the text shown for the mission; location text uses the current site, so patrol
   * checkpoints move with Stage.
   */
  public static String objective(CompoundTag m) {
    if (m.m_128456_())
      return "No active mission.";
    String kind = m.m_128461_("Kind");
    int count = m.m_128451_("Target");
    BlockPos site = currentSite(m);
    BlockPos origin = BlockPos.m_122022_(m.m_128454_("Origin"));
    String location = " at X " + site.m_123341_() + ", Z " + site.m_123343_() + " ("
        + m.m_128461_("Dimension") + ")";
    return switch (kind) {
      // Variant % 6 picks the material, the same selection material uses when counting and
      // consuming supplies on claim.
      case "supply" -> "Submit " + count + " "
          + MissionRules.MATERIALS[m.m_128451_("Variant") % 6].replace('_', ' ')
          + ". Nearby squad inventories contribute.";
      // Variant % 4 must follow the death handler's order: 0 any monster, 1 zombies, 2 skeletons,
      // 3 spiders.
      case "hunt" -> "Defeat " + count + " "
          + new String[]{"hostiles", "zombies", "skeletons", "spiders"}[m.m_128451_("Variant") % 4] + ".";
      case "practice" ->
        "Perform " + count + " successful casts of at least three different techniques.";
      case "recon" -> "Observe the marked outpost for 15 seconds" + location + ".";
      // Shows Stage + 1 capped at 3, so a patrol that has reached Stage 3 still reads 3/3.
      case "patrol" -> "Visit checkpoint " + Math.min(3, m.m_128451_("Stage") + 1) + "/3"
          + location + ".";
      case "courier" -> "Deliver the dispatch by reaching the recipient" + location + ".";
      // Before EscortHome the squad is sent to the merchant's site; afterwards to Origin.
      case "escort" ->
        m.m_128471_("EscortHome") ? "Escort the merchant to X " + origin.m_123341_() + ", Z "
            + origin.m_123343_() + ". Keep them alive."
            : "Reach the merchant" + location + ", defeat " + count + " rogues, then escort them home.";
      case "recovery" -> m.m_128471_("Recovered")
          ? "Return intelligence to X " + origin.m_123341_() + ", Z " + origin.m_123343_() + "."
          : "Defeat " + count + " intelligence thieves" + location + ".";
      case "defense" -> "Hold the rendezvous for 90 seconds and defeat " + count + " attackers"
          + location + ".";
      default -> "Defeat " + count + " mission rogues" + location + ".";
    };
  }

  // Patrol checkpoints shift away from the base site with each stage
  private static BlockPos currentSite(CompoundTag m) {
    // Stage 1 shifts the base site by +90 X and +110 Z, and stage 2 by +180 X and 0 Z; for other
    // kinds the stored Site is returned unchanged.
    return BlockPos.m_122022_(m.m_128454_("Site")).m_7918_(
        m.m_128461_("Kind").equals("patrol") ? m.m_128451_("Stage") * 90 : 0, 0,
        m.m_128461_("Kind").equals("patrol") ? m.m_128451_("Stage") % 2 * 110 : 0);
  }

  /**
   * Returns null for no mission and for supply, hunt and practice, which have no place to go;
   * otherwise Origin once the return leg starts, or the current site.
   */
  public static BlockPos waypoint(CompoundTag m) {
    return m.m_128456_()
        || Set.of("supply", "hunt", "practice").contains(m.m_128461_("Kind"))
            ? null
            : m.m_128471_("Ready") || m.m_128471_("EscortHome") || m.m_128471_("Recovered")
                ? BlockPos.m_122022_(m.m_128454_("Origin"))
                : currentSite(m);
  }

  /**
   * Records each participant's death in a Fallen set, which only ever grows, so repeat deaths of
   * one player count once toward a wipe.
   */
  public static void participantDied(ServerPlayer player) {
    CompoundTag m = mission(player);
    if (m.m_128456_()
        || !m.m_128469_("Participants").m_128441_(player.m_20148_().toString()))
      return;
    CompoundTag fallen = m.m_128469_("Fallen");
    boolean first = !fallen.m_128471_(player.m_20148_().toString());
    fallen.m_128379_(player.m_20148_().toString(), true);
    m.m_128365_("Fallen", fallen);
    // When every participant has fallen at least once, the mission fails for all; finish saves the
    // data on that path.
    if (participants(m).stream().allMatch(id -> fallen.m_128471_(id.toString()))) {
      fail(player, "All mission participants have fallen. Mission failed.");
      return;
    }
    ShinobiWorldData.get(player.f_8924_).m_77762_();
    // Only the first death of a player is announced; with 3 participants and 1 fallen the message
    // says 2 mission lives remaining.
    if (first)
      notifyMembers(player, m, player.m_6302_() + " has fallen. Mission continues: "
          + (participants(m).size() - fallen.m_128431_().size()) + " mission lives remaining.");
  }

  /**
   * Always reports training to the squad code first; only practice missions count the cast, at
   * most one per 20 ticks.
   */
  public static void recordCast(ServerPlayer p, String id) {
    ShinobiSquads.trained(p);
    CompoundTag m = mission(p);
    if (!m.m_128461_("Kind").equals("practice")
        || m.m_128441_("LastCast") && now(p) - m.m_128454_("LastCast") < 20L)
      return;
    m.m_128356_("LastCast", now(p));
    CompoundTag practiced = m.m_128469_("Practiced");
    practiced.m_128379_(id, true);
    m.m_128365_("Practiced", practiced);
    // Progress is capped at Target, and Practiced holds distinct technique ids. With Target 5,
    // five casts of two techniques give 5/5 but not Ready until a third technique is cast.
    m.m_128405_("Progress", Math.min(m.m_128451_("Target"), m.m_128451_("Progress") + 1));
    if (m.m_128451_("Progress") >= m.m_128451_("Target") && practiced.m_128431_().size() >= 3)
      m.m_128379_("Ready", true);
    ShinobiWorldData.get(p.f_8924_).m_77762_();
  }

  /**
   * Lowest priority lets other handlers cancel or change the damage first; cancelled or zero
   * amounts are ignored.
   */
  @SubscribeEvent(priority = EventPriority.LOWEST)
  public static void damage(LivingDamageEvent e) {
    if (e.isCanceled() || e.getAmount() <= 0.0F)
      return;
    if (e.getSource().m_7639_() instanceof ServerPlayer p) {
      CompoundTag m = mission(p);
      // Damage counts only against monsters and only until Ready. It goes both into the mission
      // total and the attacker's own metrics, which feed the performance score.
      if (!m.m_128456_() && !m.m_128471_("Ready") && e.getEntity() instanceof Monster) {
        m.m_128347_("Dealt", m.m_128459_("Dealt") + e.getAmount());
        CompoundTag own = metrics(m, p.m_20148_());
        own.m_128347_("Dealt", own.m_128459_("Dealt") + e.getAmount());
        ShinobiWorldData.get(p.f_8924_).m_77762_();
      }
      // Player-on-player damage is passed to sparring whether or not either player has a mission.
      if (e.getEntity() instanceof ServerPlayer other)
        ShinobiSquads.sparred(p, other, e.getAmount());
    }
    if (e.getEntity() instanceof ServerPlayer victim && !mission(victim).m_128456_()) {
      CompoundTag m = mission(victim);
      // This mission-level Taken holds damage received and is unrelated to the Taken offer set in
      // player stats.
      m.m_128347_("Taken", m.m_128459_("Taken") + e.getAmount());
      CompoundTag own = metrics(m, victim.m_20148_());
      own.m_128347_("Taken", own.m_128459_("Taken") + e.getAmount());
      ShinobiWorldData.get(victim.f_8924_).m_77762_();
    }
  }

  /**
   * Player deaths go to participantDied. Other deaths first check the escort link, because the
   * merchant is not a Monster and would otherwise be filtered out below.
   */
  @SubscribeEvent(priority = EventPriority.LOWEST)
  public static void death(LivingDeathEvent e) {
    if (e.isCanceled() || e.getEntity().m_9236_().m_5776_())
      return;
    if (e.getEntity() instanceof ServerPlayer p) {
      participantDied(p);
      return;
    }
    MinecraftServer server = e.getEntity().m_20194_();
    String escort = e.getEntity().getPersistentData().m_128461_("ShinobiEscort");
    if (!escort.isEmpty()) {
      ShinobiWorldData data = ShinobiWorldData.get(server);
      // finish returns at once if the mission is already gone, because getCompound then yields an
      // empty tag.
      finish(server, data, data.section("Missions").m_128469_(escort), false,
          "The escorted merchant died.");
    }
    if (!(e.getEntity() instanceof Monster))
      return;
    ServerPlayer responsible = e.getSource().m_7639_() instanceof ServerPlayer killer ? killer : null;
    // Mission rogues credit any nearby participant, not only the killer
    if (e.getEntity() instanceof RogueNinjaEntity rogue && !rogue.missionId().isEmpty()) {
      CompoundTag assigned = ShinobiWorldData.get(server).section("Missions")
          .m_128469_(rogue.missionId());
      // Credit goes to the first participant found in the rogue's level within 96 blocks, even
      // when the killer is an outsider. If none qualifies, the kill counts for nothing.
      responsible = participants(assigned).stream().map(server.m_6846_()::m_11259_)
          .filter(Objects::nonNull).filter(member -> member.m_9236_() == rogue.m_9236_()
              && member.m_20280_(rogue) < 96.0D * 96.0D)
          .findFirst().orElse(null);
    }
    if (responsible == null)
      return;
    CompoundTag m = mission(responsible);
    // Kills after Ready do not count.
    if (m.m_128456_() || m.m_128471_("Ready"))
      return;
    boolean eligible = false;
    if (m.m_128461_("Kind").equals("hunt")) {
      int variant = m.m_128451_("Variant") % 4;
      eligible = variant == 0 || variant == 1 && e.getEntity() instanceof Zombie
          || variant == 2 && e.getEntity() instanceof AbstractSkeleton
          || variant == 3 && e.getEntity() instanceof Spider;
    } else if (e.getEntity() instanceof RogueNinjaEntity ninja) {
      eligible = ninja.missionId().equals(m.m_128461_("Id"));
    }
    if (!eligible)
      return;
    m.m_128405_("Progress", Math.min(m.m_128451_("Target"), m.m_128451_("Progress") + 1));
    if (m.m_128451_("Progress") >= m.m_128451_("Target")) {
      // At target, recovery and escort switch to their return leg and defense waits for the tick
      // handler's hold time; other kinds become Ready.
      switch (m.m_128461_("Kind")) {
        case "recovery" -> m.m_128379_("Recovered", true);
        case "escort" -> m.m_128379_("EscortHome", true);
        case "defense" -> {
        }
        default -> m.m_128379_("Ready", true);
      }
    }
    ShinobiWorldData.get(responsible.f_8924_).m_77762_();
  }

  /**
   * Runs once per second, on the overworld's end phase when its game time is a multiple of 20.
   * This single pass drives every mission in every dimension.
   */
  @SubscribeEvent
  public static void tick(TickEvent.LevelTickEvent event) {
    if (event.phase != TickEvent.Phase.END
        || !(event.level instanceof ServerLevel level)
        || level.m_46472_() != Level.f_46428_)
      return;
    MinecraftServer server = level.m_7654_();
    long time = server.m_129783_().m_46467_();
    if (time % 20L != 0L)
      return;
    ShinobiWorldData data = ShinobiWorldData.get(server);
    // Refreshes every online player's HUD each second, using the non-forced flag.
    for (ServerPlayer player : server.m_6846_().m_11314_())
      ShinobiNetwork.missionHud(player, false);
    // Remove escort merchants whose mission no longer exists
    if (time % 100L == 0L) {
      // Every 100 ticks, collects escort-tagged entities whose mission id is gone, then discards
      // them after the scan so no level's entity list is changed mid-iteration.
      List<Entity> orphans = new ArrayList<>();
      for (ServerLevel l : server.m_129785_())
        for (Entity e : l.m_8583_()) {
          String escort = e.getPersistentData().m_128461_("ShinobiEscort");
          if (!escort.isEmpty() && !data.section("Missions").m_128441_(escort))
            orphans.add(e);
        }
      orphans.forEach(Entity::m_146870_);
    }
    // Iterates a copy of the keys, because finish removes entries from the section during the
    // loop.
    for (String id : Set.copyOf(data.section("Missions").m_128431_())) {
      CompoundTag m = data.section("Missions").m_128469_(id);
      // Deadline is checked before anything else, so an expired mission fails even when no
      // participant is online.
      if (time >= m.m_128454_("Deadline")) {
        finish(server, data, m, false, "Mission time expired.");
        continue;
      }
      // The stored leader is used only if alive, not spectating and in the mission's dimension;
      // otherwise the first participant meeting the same tests takes over.
      ServerPlayer lead = server.m_6846_().m_11259_(m.m_128342_("Leader"));
      if (lead == null || !lead.m_6084_() || lead.m_5833_()
          || !lead.m_9236_().m_46472_().m_135782_().toString()
              .equals(m.m_128461_("Dimension")))
        lead = participants(m).stream().map(server.m_6846_()::m_11259_).filter(Objects::nonNull)
            .filter(p -> p.m_6084_() && !p.m_5833_() && p.m_9236_().m_46472_().m_135782_()
                .toString().equals(m.m_128461_("Dimension")))
            .findFirst().orElse(null);
      // With no eligible player the mission pauses this second, though its deadline keeps running.
      if (lead == null)
        continue;
      String kind = m.m_128461_("Kind");
      ServerLevel instanceLevel = lead.m_284548_();
      if (!instanceLevel.m_46472_().m_135782_().toString().equals(m.m_128461_("Dimension")))
        continue;
      BlockPos site = currentSite(m);
      // A participant counts as at the site when alive, in the same level and within 40 blocks
      // horizontally of the current site, at any height.
      boolean atSite = participants(m).stream().map(server.m_6846_()::m_11259_)
          .filter(Objects::nonNull).anyMatch(p -> p.m_6084_() && p.m_9236_() == instanceLevel
              && horizontal(p.m_20183_(), site) < 40.0D * 40.0D);
      // Combat kinds keep spawning while fewer rogues have been spawned than Target.
      if (atSite
          && Set.of("bounty", "raid", "defense", "escort", "recovery").contains(kind)
          && m.m_128451_("SpawnedCount") < m.m_128451_("Target")) {
        // A mission without a stored balance gets one built from online participants. If it had
        // already spawned rogues, it is marked fully spawned and skipped this second.
        if (!m.m_128441_("EncounterBalance")) {
          List<RogueBalance.Member> strength = participants(m).stream()
              .map(server.m_6846_()::m_11259_).filter(Objects::nonNull)
              .map(RogueBalance::member).toList();
          m.m_128365_("EncounterBalance", RogueBalance
              .team(strength, m.m_128451_("Grade")).save());
          if (m.m_128471_("Spawned")) {
            m.m_128405_("SpawnedCount", m.m_128451_("Target"));
            continue;
          }
        }
        RogueBalance.Profile balance = RogueBalance.Profile
            .load(m.m_128469_("EncounterBalance"));
        // Counts this mission's living rogues in the current level to pass to the reinforcement
        // rule.
        int living = 0;
        for (Entity entity : instanceLevel.m_8583_())
          if (entity instanceof RogueNinjaEntity rogue && rogue.m_6084_()
              && rogue.missionId().equals(id))
            living++;
        int spawnCount = RogueBalance.reinforcements(m.m_128451_("Target"),
            m.m_128451_("SpawnedCount"),
            m.m_128451_("Progress"), living, balance.active());
        if (spawnCount > 0) {
          BlockPos surface = safeSurface(instanceLevel, site);
          // With no safe surface, the site moves 40 blocks along X and Z from the acting leader
          // and spawning is retried next second; this continue also skips the objective checks and
          // save.
          if (surface == null) {
            m.m_128356_("Site", lead.m_20183_().m_7918_(40, 0, 40).m_121878_());
            continue;
          }
          m.m_128356_("Site", surface.m_121878_());
          for (int n = 0; n < spawnCount; n++) {
            // Spreads spawns on a grid three per row: n 0, 1, 2 land at X -3, 0, +3, and n 3
            // starts a new row 3 blocks along Z. A failed spot falls back to the centre.
            BlockPos spawn = safeSurface(instanceLevel, surface.m_7918_(n % 3 * 3 - 3, 0,
                n / 3 * 3));
            if (spawn == null)
              spawn = surface;
            RogueNinjaEntity rogue =
                RogueRegistry.ROGUE.get().m_20615_(instanceLevel);
            if (rogue != null) {
              rogue.initialize(m.m_128451_("Grade"), id);
              rogue.balance(balance);
              rogue.m_7678_(spawn.m_123341_() + 0.5D, spawn.m_123342_(),
                  spawn.m_123343_() + 0.5D, 0.0F, 0.0F);
              // Only rogues actually added to the level raise SpawnedCount.
              if (instanceLevel.m_7967_(rogue))
                m.m_128405_("SpawnedCount", m.m_128451_("SpawnedCount") + 1);
            }
          }
          // The merchant spawns only once per mission, at the first spawn wave. Its ShinobiEscort
          // tag links it back for the death handler, orphan cleanup and finish.
          if (kind.equals("escort") && !m.m_128403_("Escort")) {
            Villager merchant =
                EntityType.f_20492_.m_20615_(instanceLevel);
            if (merchant != null) {
              merchant.m_7678_(surface.m_123341_() + 0.5D, surface.m_123342_(),
                  surface.m_123343_() + 0.5D, 0.0F, 0.0F);
              // Marks the merchant persistent so it does not despawn while the escort is under
              // way.
              merchant.m_21530_();
              merchant.m_6593_(Component.m_237113_("Mission Merchant"));
              merchant.getPersistentData().m_128359_("ShinobiEscort", id);
              m.m_128362_("Escort", merchant.m_20148_());
              instanceLevel.m_7967_(merchant);
            }
          }
          m.m_128379_("Spawned", true);
        }
      }
      // Hold adds 20 ticks for each second someone is at the site and never resets, so 300 means
      // 15 seconds in total, not in a row.
      if (kind.equals("recon") && atSite) {
        m.m_128405_("Hold", m.m_128451_("Hold") + 20);
        if (m.m_128451_("Hold") >= 300)
          m.m_128379_("Ready", true);
      }
      // Each second at the site advances Stage, which moves the checkpoint. Stage 0 at Site leads
      // to Site + (90, 0, 110), and reaching Stage 3 makes it Ready.
      if (kind.equals("patrol") && atSite && !m.m_128471_("Ready")) {
        m.m_128405_("Stage", m.m_128451_("Stage") + 1);
        if (m.m_128451_("Stage") >= 3)
          m.m_128379_("Ready", true);
      }
      if (kind.equals("courier") && atSite)
        m.m_128379_("Ready", true);
      // Defense needs 1800 ticks, 90 cumulative seconds, at the site and Progress at Target; the
      // death handler only ever raises Progress here.
      if (kind.equals("defense")) {
        if (atSite)
          m.m_128405_("Hold", m.m_128451_("Hold") + 20);
        if (m.m_128451_("Hold") >= 1800 && m.m_128451_("Progress") >= m.m_128451_("Target"))
          m.m_128379_("Ready", true);
      }
      BlockPos origin = BlockPos.m_122022_(m.m_128454_("Origin"));
      // Recovery completes when the acting leader, not any participant, comes within 16 blocks
      // horizontally of Origin.
      if (kind.equals("recovery") && m.m_128471_("Recovered")
          && horizontal(lead.m_20183_(), origin) < 16.0D * 16.0D)
        m.m_128379_("Ready", true);
      // The merchant is handled only if found in the acting leader's level, alive and within 32
      // blocks of that leader. On the home leg it is told each second to walk toward the leader,
      // and it completes within 16 blocks of Origin.
      if (kind.equals("escort") && m.m_128403_("Escort")) {
        Entity entity = instanceLevel.m_8791_(m.m_128342_("Escort"));
        if (entity instanceof Villager merchant && merchant.m_6084_()
            && lead.m_20280_(merchant) < 32.0D * 32.0D) {
          if (m.m_128471_("EscortHome"))
            merchant.m_21573_().m_5624_(lead, 1.05D);
          if (m.m_128471_("EscortHome")
              && horizontal(merchant.m_20183_(), origin) < 16.0D * 16.0D)
            m.m_128379_("Ready", true);
        }
      }
      // Notice makes the completion message and CompletedAt happen only once; finish uses
      // CompletedAt as the end time for scoring.
      if (m.m_128471_("Ready") && !m.m_128471_("Notice")) {
        m.m_128356_("CompletedAt", time);
        m.m_128379_("Notice", true);
        notifyMembers(lead, m, "Objective complete. Your leader can claim rewards on the mission board.");
      }
      data.m_77762_();
    }
  }

  /**
   * Returns null outside the world border or in unloaded chunks. Otherwise it tries heightmap tops
   * at diagonal offsets (0,0) to (4,4) and accepts the first with a supporting block below, no
   * fluid, and two free blocks; the input Y is ignored.
   */
  public static BlockPos safeSurface(ServerLevel level, BlockPos pos) {
    if (!level.m_6857_().m_61937_(pos) || !level.m_46805_(pos))
      return null;
    for (int radius = 0; radius < 5; radius++) {
      BlockPos top = level
          .m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos.m_7918_(radius, 0, radius));
      if (level.m_8055_(top.m_7495_()).m_60804_(level, top.m_7495_())
          && level.m_6425_(top).m_76178_() && level.m_46859_(top) && level.m_46859_(top.m_7494_()))
        return top;
    }
    return null;
  }

  /**
   * Squared horizontal distance; callers compare it with a squared radius. Points 3 apart on X and
   * 4 apart on Z give 25.
   */
  private static double horizontal(BlockPos a, BlockPos b) {
    double x = a.m_123341_() - b.m_123341_(), z = a.m_123343_() - b.m_123343_();
    return x * x + z * z;
  }

  /**
   * Variant % 6 chooses among tag and item checks, matching the material named in the supply
   * objective.
   */
  public static boolean material(ItemStack s, int variant) {
    return switch (variant % 6) {
      case 0 -> s.m_204117_(ItemTags.f_13182_);
      case 1 -> s.m_150930_(Items.f_42594_);
      case 2 -> s.m_150930_(Items.f_42413_);
      case 3 -> s.m_150930_(Items.f_42406_);
      case 4 -> s.m_204117_(ItemTags.f_13167_);
      default -> s.m_150930_(Items.f_42416_);
    };
  }

  /**
   * Any participant claiming after the deadline ends the mission as failed, before the leadership
   * check runs.
   */
  public static void claim(ServerPlayer p) {
    ShinobiWorldData data = ShinobiWorldData.get(p.f_8924_);
    CompoundTag m = mission(p);
    if (!m.m_128456_() && now(p) >= m.m_128454_("Deadline")) {
      fail(p, "Mission time expired.");
      return;
    }
    // The claimer must be able to lead and must also be the leader stored on the mission.
    if (!data.canLead(p.m_20148_()) || m.m_128456_()
        || !m.m_128342_("Leader").equals(p.m_20148_())) {
      tell(p, "Only the mission leader can claim.");
      return;
    }
    List<ServerPlayer> members = participants(m).stream().map(p.f_8924_.m_6846_()::m_11259_)
        .filter(Objects::nonNull).toList();
    // Every participant must be online, alive, in the claimer's level and within 64 blocks.
    if (members.size() != participants(m).size() || members.stream().anyMatch(o -> !o.m_6084_()
        || o.m_9236_() != p.m_9236_() || o.m_20280_(p) > 64.0D * 64.0D)) {
      tell(p, "Gather all mission participants alive within 64 blocks.");
      return;
    }
    // Supply items are counted across all participants' main inventories, then taken in
    // participant and slot order until Target is used up. With Target 10, a first member holding 6
    // and a second holding 8 lose 6 and 4.
    if (m.m_128461_("Kind").equals("supply")) {
      int total = members.stream()
          .mapToInt(o -> o.m_150109_().f_35974_.stream()
              .filter(s -> material(s, m.m_128451_("Variant")))
              .mapToInt(ItemStack::m_41613_).sum())
          .sum();
      if (total < m.m_128451_("Target")) {
        tell(p, "Your squad does not have the required supplies.");
        return;
      }
      int left = m.m_128451_("Target");
      for (ServerPlayer member : members)
        for (ItemStack s : member.m_150109_().f_35974_)
          if (material(s, m.m_128451_("Variant"))) {
            int used = Math.min(left, s.m_41613_());
            s.m_41774_(used);
            left -= used;
          }
      m.m_128379_("Ready", true);
      m.m_128356_("CompletedAt", now(p));
    }
    // Kinds other than supply depend on Ready having been set by the event and tick handlers.
    if (!m.m_128471_("Ready")) {
      tell(p, "The objective is not complete.");
      return;
    }
    finish(p.f_8924_, data, m, true, "Mission complete.");
  }

  /**
   * Accepts null; a failure always ends the shared mission for every participant.
   */
  public static void failIndividual(ServerPlayer p, String why) {
    if (p != null)
      fail(p, why);
  }

  public static void fail(ServerPlayer p, String why) {
    ShinobiWorldData d = ShinobiWorldData.get(p.f_8924_);
    CompoundTag m = mission(p);
    if (!m.m_128456_())
      finish(p.f_8924_, d, m, false, why);
  }

  /**
   * Ends a mission either way. Each participant loses the Mission link; offline ones only get a
   * pending failure on failure and nothing on success. Online ones get a message, and on success
   * rewards and updated stats. Afterwards the mission's entities and entry are removed.
   */
  private static void finish(MinecraftServer server, ShinobiWorldData data, CompoundTag m,
      boolean success, String why) {
    if (m.m_128456_())
      return;
    List<UUID> members = participants(m);
    int grade = m.m_128451_("Grade");
    for (UUID id : members) {
      CompoundTag profile = data.player(id);
      profile.m_128473_("Mission");
      ServerPlayer p = server.m_6846_().m_11259_(id);
      if (p == null) {
        profile.m_128405_("PendingFailures",
            profile.m_128451_("PendingFailures") + (success ? 0 : 1));
        continue;
      }
      CompoundTag s = stats(p);
      if (!success) {
        s.m_128405_("Failed", s.m_128451_("Failed") + 1);
        tell(p, why);
        continue;
      }
      // Averages relationship Score with the other participants, 0.0 for a solo mission. An XP of
      // 100 with a bond multiplier of 1.1 rounds to 110.
      double average = members.stream().filter(o -> !o.equals(id))
          .mapToDouble(o -> data.relationship(id, o).m_128459_("Score")).average().orElse(0.0D);
      int xp = (int) Math.round(m.m_128451_("XP") * MissionRules.bondBonus(average));
      int money = m.m_128451_("Ryo");
      s.m_128405_("Completed", s.m_128451_("Completed") + 1);
      s.m_128405_("Rank_" + MissionRules.GRADES[grade],
          s.m_128451_("Rank_" + MissionRules.GRADES[grade]) + 1);
      s.m_128356_("EarnedXP", s.m_128454_("EarnedXP") + xp);
      s.m_128356_("EarnedRyo", s.m_128454_("EarnedRyo") + money);
      CompoundTag own = metrics(m, id);
      // Without CompletedAt, the current overworld time is used as the end time.
      long completedAt = m.m_128441_("CompletedAt") ? m.m_128454_("CompletedAt")
          : server.m_129783_().m_46467_();
      double score = MissionRules.performance(completedAt - m.m_128454_("Start"),
          m.m_128454_("Budget"), own.m_128459_("Dealt"), own.m_128459_("Taken"), grade);
      s.m_128347_("PerformanceTotal", s.m_128459_("PerformanceTotal") + score);
      p.getCapability(NarutoModVariables.PLAYER_VARIABLES)
          .ifPresent(v -> {
            v.ninjaexpcurrent += xp;
            v.markSyncDirty();
          });
      // Ryo is paid as items; on every third completion the scroll index is Completed / 3, so the
      // third mission gives index 1.
      give(p, new ItemStack(NarutoModItems.RYO.get(), money));
      // Every third completed mission grants a technique scroll
      if (s.m_128451_("Completed") % 3 == 0)
        give(p,
            new ItemStack(rewardScroll(p,
                s.m_128451_("Completed")
                    / 3)));
      tell(p, why + " +" + xp + " ninja XP, +" + money + " Ryo. Grade "
          + MissionRules.performanceName(score)
          + ".");
      // Mirrors the completion counters into the world-data profile after the player stats have
      // been raised.
      profile.m_128405_("Completed", s.m_128451_("Completed"));
      profile.m_128405_("Rank_" + MissionRules.GRADES[grade],
          s.m_128451_("Rank_" + MissionRules.GRADES[grade]));
    }
    // Bonds each unordered pair once, so three members give three bonds, each worth 2 + 0.5 ×
    // grade, e.g. 3.0 at grade 2.
    if (success)
      for (int i = 0; i < members.size(); i++)
        for (int j = i + 1; j < members.size(); j++)
          data.bond(members.get(i), members.get(j), 2.0D + grade * 0.5D, "Mission",
              server.m_129783_().m_46467_(), 200L);
    // Collects this mission's rogues and escort merchant across all levels first, then discards
    // them after the scan.
    List<Entity> removed = new ArrayList<>();
    for (ServerLevel l : server.m_129785_())
      for (Entity e : l.m_8583_())
        if (e instanceof RogueNinjaEntity rogue && rogue.missionId().equals(m.m_128461_("Id"))
            || e.getPersistentData().m_128461_("ShinobiEscort").equals(m.m_128461_("Id")))
          removed.add(e);
    removed.forEach(Entity::m_146870_);
    data.section("Missions").m_128473_(m.m_128461_("Id"));
    data.m_77762_();
  }

  /**
   * The sender is used only to reach the server's player list; offline participants are skipped.
   */
  private static void notifyMembers(ServerPlayer p, CompoundTag m, String text) {
    for (UUID id : participants(m)) {
      ServerPlayer member = p.f_8924_.m_6846_().m_11259_(id);
      if (member != null)
        tell(member, text);
    }
  }

  /**
   * Items that do not fit in the inventory are dropped at the player instead of being lost.
   */
  private static void give(ServerPlayer p, ItemStack s) {
    if (!p.m_150109_().m_36054_(s))
      p.m_36176_(s, false);
  }

  /**
   * Index 1 always gives the shadow clone scroll. After that, fire nature beats earth and parity
   * picks within the pair: with fire, index 2 gives the fireball scroll and 3 the fire bullet
   * scroll.
   */
  private static Item rewardScroll(ServerPlayer p, int reward) {
    NarutoModVariables.PlayerVariables v = p
        .getCapability(NarutoModVariables.PLAYER_VARIABLES)
        .orElseGet(NarutoModVariables.PlayerVariables::new);
    if (reward == 1)
      return NarutoModItems.SHADOW_CLONE_SCROLL.get();
    if (v.naturefire >= 1.0)
      return reward % 2 == 0 ? NarutoModItems.FIREBALL_JUTSU_SCROLL.get()
          : NarutoModItems.FIREBULLET_JUTSU_SCROLL.get();
    if (v.natureearth >= 1.0)
      return reward % 2 == 0 ? NarutoModItems.EARTH_SPEAR_JUTSU_SCROLL.get()
          : NarutoModItems.MUDWALL_JUTSU_SCROLL.get();
    return NarutoModItems.MULTI_SHADOW_CLONE_SCROLL.get();
  }

  /**
   * Checks in order: the technique exists, needs learning, and is not yet known; then every
   * requirement, reporting only the first one that fails.
   */
  public static void study(ServerPlayer p, String id) {
    JutsuDefinition j = JutsuRegistry.get(id);
    if (j == null || !j.requiresKnownJutsu() || PlayerJutsuDataAccess.knowsJutsu(p, id)) {
      tell(p, "This technique cannot be learned now.");
      return;
    }
    for (JutsuRequirement r : j.getRequirements())
      if (!r.passes(p)) {
        tell(p, "Requires: " + r.getDescription());
        return;
      }
    Optional<NarutoModVariables.PlayerVariables> optional =
        p.getCapability(NarutoModVariables.PLAYER_VARIABLES).resolve();
    if (optional.isEmpty())
      return;
    NarutoModVariables.PlayerVariables v = optional.get();
    if (v.ninjajutsupoints < 1.0 || p.m_150109_().m_18947_(NarutoModItems.RYO.get()) < 20) {
      tell(p, "Learning requires 20 Ryo and 1 jutsu point.");
      return;
    }
    // Ryo and the point are taken only after learnJutsu succeeds, so a failed learn costs nothing.
    if (!PlayerJutsuDataAccess.learnJutsu(p, id))
      return;
    p.m_150109_().m_36022_(s -> s.m_150930_(NarutoModItems.RYO.get()), 20,
        p.f_36095_.m_39730_());
    v.ninjajutsupoints -= 1.0;
    v.markSyncDirty();
    tell(p,
        "Learned " + j.getName() + ". Equip it in your loadout or practice its hand signs.");
  }

  /**
   * n is the next rank, capped at 7. For n 3 the text asks for 2 techniques, 6 missions of the
   * promotion grade or higher, and performance 54+; ranks 1 and 2 ask for no performance.
   */
  public static String promotionRequirements(ServerPlayer p) {
    int n = rank(p) + 1;
    if (n > 7)
      return "Highest rank attained.";
    return "Next: level " + MissionRules.promotionLevel(n) + ", "
        + MissionRules.promotionContracts(n) + " missions, " + Math.max(0, n - 1)
        + " techniques at 75% mastery, "
        + (n <= 1 ? 0 : n * 2) + " " + MissionRules.GRADES[MissionRules.promotionGrade(n)]
        + "+ missions, performance " + (n < 3 ? 0 : 45 + n * 3) + "+.";
  }

  /**
   * Uses the same thresholds as promotionRequirements and sends that text when any of them fails.
   */
  public static void promote(ServerPlayer p) {
    NarutoModVariables.PlayerVariables v = p.getCapability(NarutoModVariables.PLAYER_VARIABLES)
        .orElseGet(NarutoModVariables.PlayerVariables::new);
    int n = rank(p) + 1;
    if (n > 7)
      return;
    CompoundTag s = stats(p);
    long mastered = PlayerJutsuDataAccess.get(p)
        .map(d -> d.getKnownJutsu().stream().filter(id -> d.getMastery(id) >= 75.0D).count())
        .orElse(0L);
    int graded = 0;
    // Sums the per-grade completion counters from the promotion grade up to index 4, so
    // higher-grade missions also count.
    for (int g = MissionRules.promotionGrade(n); g < 5; g++)
      graded += s.m_128451_("Rank_" + MissionRules.GRADES[g]);
    // Failures enlarge the divisor without adding score: a total of 600 over 10 completed and 2
    // failed gives 50. The divisor is at least 1.
    double performance = s.m_128459_("PerformanceTotal")
        / Math.max(1, s.m_128451_("Completed") + s.m_128451_("Failed"));
    if (v.ninjalevel < MissionRules.promotionLevel(n)
        || s.m_128451_("Completed") < MissionRules.promotionContracts(n)
        || mastered < n - 1 || n > 1 && graded < n * 2
        || n >= 3 && performance < 45 + n * 3) {
      tell(p, promotionRequirements(p));
      return;
    }
    v.rank = n;
    v.markSyncDirty();
    // Refreshes the world-data profile after the rank change.
    ShinobiWorldData.get(p.f_8924_).profile(p);
    tell(p, "Promoted: " + TestRankRegistryProcedure.execute(p));
  }

  public static void open(ServerPlayer p, String page) {
    ShinobiNetwork.snapshot(p, page, true);
  }

  @SubscribeEvent
  public static void commands(RegisterCommandsEvent event) {
    LiteralArgumentBuilder<CommandSourceStack> root = Commands.m_82127_("shinobi")
        .executes(c -> {
          open(c.getSource().m_81375_(), "missions");
          return 1;
        });
    for (String page : List.of("missions", "squad", "training"))
      root.then(Commands.m_82127_(page).executes(c -> {
        open(c.getSource().m_81375_(), page);
        return 1;
      }));
    root.then(Commands.m_82127_("claim").executes(c -> {
      claim(c.getSource().m_81375_());
      return 1;
    }));
    root.then(Commands.m_82127_("promote").executes(c -> {
      promote(c.getSource().m_81375_());
      return 1;
    }));
    root.then(Commands.m_82127_("abandon").executes(c -> {
      ServerPlayer p = c.getSource().m_81375_();
      // Players who cannot lead are ignored silently on abandon.
      if (ShinobiWorldData.get(p.f_8924_).canLead(p.m_20148_()))
        fail(p, "Mission abandoned.");
      return 1;
    }));
    root.then(Commands.m_82127_("study")
        .then(Commands.m_82129_("jutsu", StringArgumentType.word())
            .suggests((c, b) -> SharedSuggestionProvider.m_82981_(
                JutsuRegistry.getAll().stream().filter(JutsuDefinition::requiresKnownJutsu)
                    .map(JutsuDefinition::getId),
                b))
            .executes(c -> {
              study(c.getSource().m_81375_(), StringArgumentType.getString(c, "jutsu"));
              return 1;
            })));
    // Friendship subcommands are attached to the same root before it is registered.
    FriendshipCommands.register(root);
    event.getDispatcher().register(root);
  }

  @SubscribeEvent
  public static void clone(PlayerEvent.Clone e) {
    if (e.getOriginal().getPersistentData().m_128441_(KEY))
      e.getEntity().getPersistentData().m_128365_(KEY, stats(e.getOriginal()).m_6426_());
  }

  @SubscribeEvent
  public static void dimension(PlayerEvent.PlayerChangedDimensionEvent e) {
    if (e.getEntity() instanceof ServerPlayer p)
      ShinobiNetwork.missionHud(p, true);
  }

  @SubscribeEvent
  public static void respawn(PlayerEvent.PlayerRespawnEvent e) {
    if (e.getEntity() instanceof ServerPlayer p)
      ShinobiNetwork.missionHud(p, true);
  }

  @SubscribeEvent
  public static void login(PlayerEvent.PlayerLoggedInEvent e) {
    if (!(e.getEntity() instanceof ServerPlayer p))
      return;
    ShinobiWorldData d = ShinobiWorldData.get(p.f_8924_);
    d.profile(p);
    CompoundTag profile = d.player(p.m_20148_());
    ShinobiNetwork.missionHud(p, true);
    // Apply failures recorded while the player was offline
    if (profile.m_128451_("PendingFailures") > 0) {
      stats(p).m_128405_("Failed", stats(p).m_128451_("Failed") + profile.m_128451_("PendingFailures"));
      profile.m_128473_("PendingFailures");
      d.m_77762_();
    }
    // Clears the Active entry from the player's stats on each login.
    stats(p).m_128473_("Active");
    tell(p,
        "M: missions and technique training. O: squad card and public records. Your Shinobi Card also opens the squad.");
  }

  private ShinobiMissions() {
  }
}
