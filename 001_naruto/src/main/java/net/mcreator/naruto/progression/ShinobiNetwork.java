/*
 * Carries the shinobi screens' traffic between client and server over one SimpleChannel. Clients
 * send Action packets (action name, value, page), and the server handler throttles them and
 * dispatches to mission, training, stat, chakra or squad logic. For most actions it then rebuilds
 * a full Snapshot of the player's state and sends it back. Snapshot packets also carry the chakra
 * mode flag and the mission HUD, and on the client they go to ShinobiScreens.receive. Sending
 * depends on setup having registered message ids 0 and 1 during common setup.
 */
package net.mcreator.naruto.progression;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;

import net.mcreator.naruto.chakra.ChakraMode;
import net.mcreator.naruto.client.ShinobiScreens;
import net.mcreator.naruto.init.NarutoModItems;
import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.mcreator.naruto.jutsu.JutsuDefinition;
import net.mcreator.naruto.jutsu.JutsuRegistry;
import net.mcreator.naruto.jutsu.NatureRelease;
import net.mcreator.naruto.jutsu.data.PlayerJutsuData;
import net.mcreator.naruto.jutsu.data.PlayerJutsuDataAccess;
import net.mcreator.naruto.network.NarutoModVariables;
import net.mcreator.naruto.procedures.TestRankRegistryProcedure;
import net.mcreator.naruto.rogue.RogueBalance;
import net.mcreator.naruto.stats.StatAllocation;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
public final class ShinobiNetwork {

    /**
     * Both version predicates accept only the exact string "1", so a peer on the client or server
     * side that reports any other value fails the channel check.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(new ResourceLocation("naruto", "shinobi"), () -> "1", value -> "1".equals(value), value -> "1".equals(value));

    /**
     * Holds only static members and is never instantiated.
     */
    private ShinobiNetwork() {
    }

    @SubscribeEvent
    public static void setup(FMLCommonSetupEvent event) {
        // Registration runs through enqueueWork, so it happens on the main thread after parallel
        // setup. Ids 0 and 1 must match on both sides, and each message type is limited to one
        // direction.
        event.enqueueWork(() -> {
            CHANNEL.registerMessage(0, Action.class, Action::encode, Action::decode, Action::handle, Optional.of(NetworkDirection.PLAY_TO_SERVER));
            CHANNEL.registerMessage(1, Snapshot.class, Snapshot::encode, Snapshot::decode, Snapshot::handle, Optional.of(NetworkDirection.PLAY_TO_CLIENT));
        });
    }

    /**
     * Called from the client. Action.encode caps the strings at 32, 128 and 16 characters, so
     * longer values cannot be encoded.
     */
    public static void action(String name, String value, String page) {
        CHANNEL.sendToServer(new Action(name, value, page));
    }

    /**
     * Sends a snapshot whose page is "chakra_state", with open false and a single Active flag.
     * Nothing is sent when player.f_8906_ is null.
     */
    public static void modeState(ServerPlayer player, boolean active) {
        if (player.f_8906_ == null) return;
        CompoundTag data = new CompoundTag();
        data.m_128379_("Active", active);
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new Snapshot("chakra_state", false, data));
    }

    /**
     * The HUD tag is filled only when the mission yields a waypoint, otherwise an empty tag is
     * compared and sent. Lives is participants minus the number of keys under Fallen, for example
     * 4 participants with 1 fallen gives 3. Return is true if any of Ready, EscortHome or
     * Recovered is set.
     */
    public static void missionHud(ServerPlayer player, boolean immediate) {
        CompoundTag mission = ShinobiMissions.mission(player);
        BlockPos waypoint = ShinobiMissions.waypoint(mission);
        CompoundTag data = new CompoundTag();
        if (waypoint != null) {
            data.m_128359_("Title", mission.m_128461_("Title"));
            data.m_128356_("Target", waypoint.m_121878_());
            data.m_128359_("Dimension", mission.m_128461_("Dimension"));
            data.m_128379_("Return", mission.m_128471_("Ready") || mission.m_128471_("EscortHome") || mission.m_128471_("Recovered"));
            data.m_128405_("Lives", ShinobiMissions.participants(mission).size() - mission.m_128469_("Fallen").m_128431_().size());
            data.m_128405_("Team", ShinobiMissions.participants(mission).size());
        }
        // Deduplicates against the last tag stored under ShinobiLastHud unless immediate is set.
        // The stored tag is updated even when player.f_8906_ is null, so a later identical call
        // sends nothing unless immediate is passed.
        if (immediate || !data.equals(player.getPersistentData().m_128469_("ShinobiLastHud"))) {
            player.getPersistentData().m_128365_("ShinobiLastHud", data.m_6426_());
            if (player.f_8906_ != null) CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new Snapshot("mission_hud", false, data));
        }
    }

    public static void snapshot(ServerPlayer player, String requestedPage, boolean openRequested) {
        // Only "squad" and "training" are kept, and any other requested page becomes "missions".
        String page = Set.of("squad", "training").contains(requestedPage) ? requestedPage : "missions";
        ShinobiWorldData world = ShinobiWorldData.get(player.f_8924_);
        // Called before any world data is read, including the Players section used for the player
        // list below.
        world.profile(player);
        CompoundTag data = new CompoundTag();
        data.m_128362_("Self", player.m_20148_());
        data.m_128359_("Name", player.m_36316_().getName());
        data.m_128359_("Rank", TestRankRegistryProcedure.execute(player));
        data.m_128359_("Leader", world.leader(player.m_20148_()));
        data.m_128379_("CanLead", world.canLead(player.m_20148_()));
        data.m_128356_("Time", ShinobiMissions.now(player));
        // Ticks left until the next board boundary. If BOARD_TICKS were 24000 and now were 30000,
        // then 30000 % 24000 = 6000 and Reset = 18000. Exactly on a boundary the result is the
        // full BOARD_TICKS, never 0.
        data.m_128356_("Reset", MissionRules.BOARD_TICKS - ShinobiMissions.now(player) % MissionRules.BOARD_TICKS);
        // The stored notice is included only for the 200 ticks after ShinobiNoticeAt.
        if (ShinobiMissions.now(player) - player.getPersistentData().m_128454_("ShinobiNoticeAt") < 200) data.m_128359_("Notice", player.getPersistentData().m_128461_("ShinobiNotice"));
        CompoundTag stats = ShinobiMissions.stats(player);
        data.m_128365_("Stats", stats.m_6426_());
        data.m_128359_("Promotion", ShinobiMissions.promotionRequirements(player));
        data.m_128365_("Mission", ShinobiMissions.mission(player).m_6426_());
        data.m_128359_("Objective", ShinobiMissions.objective(ShinobiMissions.mission(player)));
        ListTag board = new ListTag();
        for (MissionRules.Offer offer : ShinobiMissions.board(player)) {
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Id", offer.id());
            entry.m_128359_("Title", offer.title());
            entry.m_128359_("Kind", offer.kind());
            entry.m_128405_("Grade", offer.grade());
            // For the five rogue kinds the target count comes from RogueBalance, scaled by the
            // size of the player's squad. Every other kind uses the offer's own target.
            int targetCount = Set.of("bounty", "raid", "defense", "escort", "recovery").contains(offer.kind()) ? RogueBalance.count(offer.kind(), offer.grade(), world.members(player.m_20148_()).size()) : offer.target();
            entry.m_128405_("Target", targetCount);
            entry.m_128405_("Variant", offer.variant());
            entry.m_128405_("XP", offer.xp());
            entry.m_128405_("Ryo", offer.ryo());
            entry.m_128405_("Minutes", offer.minutes());
            // Taken is read from the Taken compound in stats, keyed by offer id.
            entry.m_128379_("Taken", stats.m_128469_("Taken").m_128471_(offer.id()));
            board.add(entry);
        }
        data.m_128365_("Board", board);
        ListTag players = new ListTag();
        CompoundTag store = world.section("Players");
        Set<UUID> team = new HashSet<>(world.members(player.m_20148_()));
        // Keys are sorted as strings and cut to 256 before filtering. Malformed keys and the
        // player's own key still count toward that cap.
        for (String key : store.m_128431_().stream().sorted().limit(256).toList()) {
            UUID id;
            try {
                id = UUID.fromString(key);
            } catch (IllegalArgumentException exception) {
                // Keys that are not valid UUIDs are skipped rather than failing the whole
                // snapshot.
                continue;
            }
            if (id.equals(player.m_20148_())) continue;
            CompoundTag profile = store.m_128469_(key);
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Id", key);
            entry.m_128359_("Name", profile.m_128461_("Name"));
            entry.m_128359_("Rank", profile.m_128461_("RankName"));
            entry.m_128405_("Completed", profile.m_128451_("Completed"));
            // Writes one int per entry of MissionRules.GRADES, each read from the profile key
            // "Rank_" plus the grade name.
            for (String grade : MissionRules.GRADES) entry.m_128405_(grade, profile.m_128451_("Rank_" + grade));
            // Online is true when the server lookup for this id returns a player.
            entry.m_128379_("Online", player.f_8924_.m_6846_().m_11259_(id) != null);
            entry.m_128379_("Member", team.contains(id));
            CompoundTag relation = world.relationship(player.m_20148_(), id);
            entry.m_128347_("Bond", relation.m_128459_("Score"));
            entry.m_128379_("Rival", relation.m_128471_("Rival"));
            players.add(entry);
        }
        data.m_128365_("Players", players);
        CompoundTag self = world.player(player.m_20148_());
        // An invite or rival invite name is included only while its "Until" time is still ahead of
        // now. The name is read from the sender's player record.
        for (String key : List.of("Invite", "RivalInvite")) if (self.m_128403_(key) && self.m_128454_(key + "Until") > ShinobiMissions.now(player)) data.m_128359_(key, world.player(self.m_128342_(key)).m_128461_("Name"));
        ListTag techniques = new ListTag();
        // The jutsu data may be absent, in which case mastery below falls back to 0.
        PlayerJutsuData jutsu = PlayerJutsuDataAccess.get(player).orElse(null);
        // If the capability is missing, default-constructed variables stand in, so visibility and
        // points still resolve.
        NarutoModVariables.PlayerVariables vars = player.getCapability(NarutoModVariables.PLAYER_VARIABLES).orElseGet(NarutoModVariables.PlayerVariables::new);
        for (JutsuDefinition definition : JutsuRegistry.getAll()) {
            // Techniques that ShinobiTraining.visible rejects are left out of the list entirely.
            if (!ShinobiTraining.visible(definition, vars)) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("Id", definition.getId());
            entry.m_128359_("Name", definition.getName());
            entry.m_128359_("Description", definition.getDescription());
            entry.m_128359_("Signs", definition.getHandSigns());
            entry.m_128359_("Rank", definition.getTechniqueRank().toString());
            entry.m_128359_("Icon", definition.getIcon().toString());
            // Nature names are joined with ", ", and a technique with no natures shows "General
            // technique".
            entry.m_128359_("Nature", definition.getNatures().stream().map(NatureRelease::getDisplayName).reduce((a, b) -> a + ", " + b).orElse("General technique"));
            entry.m_128347_("Chakra", definition.getChakraCost());
            entry.m_128347_("Mastery", jutsu == null ? 0D : jutsu.getMastery(definition.getId()));
            entry.m_128379_("Known", PlayerJutsuDataAccess.knowsJutsu(player, definition.getId()));
            // allMatch on an empty stream is true, so a technique with no requirements is always
            // eligible.
            entry.m_128379_("Eligible", definition.getRequirements().stream().allMatch(requirement -> requirement.passes(player)));
            // Builds a string such as "[OK] A; [Need] B", or "None" when there are no
            // requirements.
            entry.m_128359_("Requirements", definition.getRequirements().stream().map(requirement -> (requirement.passes(player) ? "[OK] " : "[Need] ") + requirement.getDescription()).reduce((a, b) -> a + "; " + b).orElse("None"));
            techniques.add(entry);
        }
        // The point value is truncated to an int by the cast.
        data.m_128405_("Points", (int) vars.ninjajutsupoints);
        data.m_128405_("Ryo", player.m_150109_().m_18947_(NarutoModItems.RYO.get()));
        data.m_128365_("Techniques", techniques);
        // The page sent is the normalized one, and openRequested is passed through as the open
        // flag.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new Snapshot(page, openRequested, data));
    }

    public record Action(String action, String value, String page) {
        static void encode(Action action, FriendlyByteBuf buffer) {
            // decode reads with the same maximum lengths, and the two must stay in step.
            buffer.m_130072_(action.action, 32);
            buffer.m_130072_(action.value, 128);
            buffer.m_130072_(action.page, 16);
        }

        static Action decode(FriendlyByteBuf buffer) {
            return new Action(buffer.m_130136_(32), buffer.m_130136_(128), buffer.m_130136_(16));
        }

        static void handle(Action message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            context.enqueueWork(() -> {
                ServerPlayer player = context.getSender();
                // Drops the request when there is no sender or when either of the sender's state
                // checks fails.
                if (player == null || !player.m_6084_() || player.m_5833_()) return;
                long now = ShinobiMissions.now(player);
                CompoundTag data = player.getPersistentData();
                // Drop requests that arrive within 2 ticks of the previous one
                if (data.m_128441_("ShinobiLastAction") && now - data.m_128454_("ShinobiLastAction") < 2) return;
                // The timestamp is stored before dispatch, so even an unknown action counts toward
                // the throttle. An action accepted at tick 100 blocks one at 101, and the next one
                // is accepted at tick 102.
                data.m_128356_("ShinobiLastAction", now);
                switch (message.action) {
                    // These only cause a fresh snapshot to be sent, with open true only for
                    // "open".
                    case "open", "refresh" -> {}
                    case "accept" -> ShinobiMissions.accept(player, message.value);
                    case "claim" -> ShinobiMissions.claim(player);
                    case "abandon" -> {
                        // Abandoning requires leadership, and a non-leader still gets a refreshed
                        // snapshot.
                        if (ShinobiWorldData.get(player.f_8924_).canLead(player.m_20148_())) ShinobiMissions.fail(player, "Mission abandoned.");
                    }
                    case "promote" -> ShinobiMissions.promote(player);
                    case "learn" -> ShinobiMissions.study(player, message.value);
                    // This case, "allocate" and "chakra_mode" return early and send no snapshot.
                    case "practice" -> {
                        JutsuCastingManager.tryCastById(player, message.value);
                        return;
                    }
                    case "allocate" -> {
                        StatAllocation.allocate(player, message.value);
                        return;
                    }
                    case "chakra_mode" -> {
                        ChakraMode.toggle(player);
                        return;
                    }
                    case "create", "invite", "accept_invite", "leave", "disband", "rival", "accept_rival", "end_rival" -> ShinobiSquads.action(player, message.action, message.value);
                    // Unrecognized actions get no reply at all.
                    default -> {
                        return;
                    }
                }
                snapshot(player, message.page, message.action.equals("open"));
            });
            // Marked handled at once, while the queued work runs later on the server thread.
            context.setPacketHandled(true);
        }
    }

    public record Snapshot(String page, boolean open, CompoundTag data) {
        static void encode(Snapshot message, FriendlyByteBuf buffer) {
            buffer.m_130072_(message.page, 16);
            buffer.writeBoolean(message.open);
            buffer.m_130079_(message.data);
        }

        static Snapshot decode(FriendlyByteBuf buffer) {
            // A missing tag is replaced by an empty CompoundTag, so the client never receives null
            // data.
            return new Snapshot(buffer.m_130136_(16), buffer.readBoolean(), Objects.requireNonNullElseGet(buffer.m_130260_(), CompoundTag::new));
        }

        static void handle(Snapshot message, Supplier<NetworkEvent.Context> supplier) {
            NetworkEvent.Context context = supplier.get();
            // DistExecutor keeps the client-only screen code from running outside the client dist.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ShinobiScreens.receive(message)));
            context.setPacketHandled(true);
        }
    }
}
