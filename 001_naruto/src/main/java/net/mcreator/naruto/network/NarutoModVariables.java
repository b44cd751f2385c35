/*
 * Keeps a block of per-player game state as a Forge capability on every real player, saves it to
 * NBT with the entity, and mirrors it to clients. PlayerVariablesProvider gives each player one
 * PlayerVariables object; the server-side handlers build a PlayerVariablesSyncMessage from it when
 * a player logs in, respawns or changes dimension, and at the end of any tick after markSyncDirty
 * was called. The message carries the entity id plus an NBT snapshot, and the client finds that
 * entity in its own level and overwrites its copy. On clone, the values move from the old player
 * object to the new one. The packet must be registered during common setup, and the capability
 * class during capability registration, before any of this runs.
 */
package net.mcreator.naruto.network;

import java.util.function.Supplier;

import net.mcreator.naruto.NarutoMod;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

/**
 * Subscribed on the MOD bus, so only the two lifecycle events below reach this outer class; the
 * gameplay handlers sit in nested classes on the default bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class NarutoModVariables {
	/**
	 * Static texture locations shared across the program; all six start null and nothing in this
	 * file assigns them, so any reader sees null until other code sets them.
	 */
	public static ResourceLocation susanootexture = null;
	public static ResourceLocation sharingantexture = null;
	public static ResourceLocation byakugantexture = null;
	public static ResourceLocation ketsuryugantexture = null;
	public static ResourceLocation rinnegantexture = null;
	public static ResourceLocation byakugoutexture = null;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Wires the encoder, the decoding constructor and the handler for the sync packet;
		// buffer() and the constructor must read and write the same fields in the same order (int,
		// then NBT).
		NarutoMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering the class is what lets the CapabilityToken in PLAYER_VARIABLES resolve to a
		// live Capability.
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The ServerPlayer check keeps all sending on the logical server, since these events
			// can also reach client-side player objects.
			if (event.getEntity() instanceof ServerPlayer player) {
				// First pass sends the joining player the stored state of each other ServerPlayer
				// in the same level, addressed only to that player, so its client can fill in the
				// players already present.
				for (Entity entityiterator : player.m_9236_().m_6907_()) {
					// The player itself is skipped here because the dimension broadcast below
					// already reaches it.
					if (entityiterator == player)
						continue;
					if (entityiterator instanceof ServerPlayer playeriterator)
						playeriterator.getCapability(PLAYER_VARIABLES, null).ifPresent(capability -> NarutoMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
								new PlayerVariablesSyncMessage(capability, playeriterator.m_19879_())));
				}
				// Second pass broadcasts the player's own data to every client in its dimension,
				// which includes the player's own client; players elsewhere get it later through
				// their own events.
				player.getCapability(PLAYER_VARIABLES, null).ifPresent(
						capability -> NarutoMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(player.m_9236_()::m_46472_), new PlayerVariablesSyncMessage(capability, player.m_19879_())));
			}
		}

		/**
		 * Same two-pass sync as on login, run for the player object that exists after respawn, so
		 * clients hold that object's values under its entity id.
		 */
		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (event.getEntity() instanceof ServerPlayer player) {
				for (Entity entityiterator : player.m_9236_().m_6907_()) {
					if (entityiterator == player)
						continue;
					if (entityiterator instanceof ServerPlayer playeriterator)
						playeriterator.getCapability(PLAYER_VARIABLES, null).ifPresent(capability -> NarutoMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
								new PlayerVariablesSyncMessage(capability, playeriterator.m_19879_())));
				}
				player.getCapability(PLAYER_VARIABLES, null).ifPresent(
						capability -> NarutoMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(player.m_9236_()::m_46472_), new PlayerVariablesSyncMessage(capability, player.m_19879_())));
			}
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// When this event fires the player's level is the destination, so both passes target
			// the players of the dimension just entered.
			if (event.getEntity() instanceof ServerPlayer player) {
				for (Entity entityiterator : player.m_9236_().m_6907_()) {
					if (entityiterator == player)
						continue;
					if (entityiterator instanceof ServerPlayer playeriterator)
						playeriterator.getCapability(PLAYER_VARIABLES, null).ifPresent(capability -> NarutoMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player),
								new PlayerVariablesSyncMessage(capability, playeriterator.m_19879_())));
				}
				player.getCapability(PLAYER_VARIABLES, null).ifPresent(
						capability -> NarutoMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(player.m_9236_()::m_46472_), new PlayerVariablesSyncMessage(capability, player.m_19879_())));
			}
		}

		@SubscribeEvent
		public static void onPlayerTickUpdateSyncPlayerVariables(TickEvent.PlayerTickEvent event) {
			// Tick events fire in both START and END phases; checking END alone limits the check
			// to once per tick, after the tick's changes are made.
			if (event.phase == TickEvent.Phase.END && event.player instanceof ServerPlayer player) {
				player.getCapability(PLAYER_VARIABLES, null).ifPresent(capability -> {
					// Several markSyncDirty calls in one tick give one packet: three field changes
					// marked in the same tick end up as a single message at END. Unmarked changes
					// are not sent until the next login, respawn or dimension change.
					if (capability._syncDirty) {
						// Only the dimension broadcast is used here, since players in other
						// dimensions do not track this entity.
						NarutoMod.PACKET_HANDLER.send(PacketDistributor.DIMENSION.with(player.m_9236_()::m_46472_), new PlayerVariablesSyncMessage(capability, player.m_19879_()));
						// Cleared after the send so the next tick does not resend unless something
						// is marked again.
						capability._syncDirty = false;
					}
				});
			}
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The original player has been removed by this point; revive() restores it so its
			// capability can still be read, otherwise the ifPresent below would see nothing and
			// the clone would keep only the defaults.
			event.getOriginal().revive();
			// Copies every field of PlayerVariables except _syncDirty; a field added to that class
			// must also be added here, in serializeNBT and in deserializeNBT, or it is lost on
			// respawn or reload.
			event.getOriginal().getCapability(PLAYER_VARIABLES, null).ifPresent(original -> {
				event.getEntity().getCapability(PLAYER_VARIABLES, null).ifPresent(clone -> {
					clone.sharinganxp = original.sharinganxp;
					clone.byakuganxp = original.byakuganxp;
					clone.ketsuryuganxp = original.ketsuryuganxp;
					clone.rinneganxp = original.rinneganxp;
					clone.rinneganexhaustion = original.rinneganexhaustion;
					clone.beginning = original.beginning;
					clone.indrapath = original.indrapath;
					clone.ashurapath = original.ashurapath;
					clone.byakugan = original.byakugan;
					clone.byakuganawakentimer = original.byakuganawakentimer;
					clone.byakuganexhaustion = original.byakuganexhaustion;
					clone.sharingan = original.sharingan;
					clone.sharinganawakentimer = original.sharinganawakentimer;
					clone.sharinganexhaustion = original.sharinganexhaustion;
					clone.naturefire = original.naturefire;
					clone.naturewind = original.naturewind;
					clone.naturelightning = original.naturelightning;
					clone.natureearth = original.natureearth;
					clone.naturewater = original.naturewater;
					clone.releaseyin = original.releaseyin;
					clone.releaseyang = original.releaseyang;
					clone.releaseyinyang = original.releaseyinyang;
					clone.transformationreleaseice = original.transformationreleaseice;
					clone.transformationreleasewood = original.transformationreleasewood;
					clone.transformationreleaselava = original.transformationreleaselava;
					clone.transformationreleasestorm = original.transformationreleasestorm;
					clone.transformationreleaseboil = original.transformationreleaseboil;
					clone.transformationreleasedust = original.transformationreleasedust;
					clone.transformationreleaseexplosion = original.transformationreleaseexplosion;
					clone.transformationreleasescorch = original.transformationreleasescorch;
					clone.transformationreleasemagnet = original.transformationreleasemagnet;
					clone.transformationreleasecrystal = original.transformationreleasecrystal;
					clone.transformationreleasesteel = original.transformationreleasesteel;
					clone.transformationreleasemud = original.transformationreleasemud;
					clone.transformationreleasedark = original.transformationreleasedark;
					clone.transformationreleaseswift = original.transformationreleaseswift;
					clone.chakracurrent = original.chakracurrent;
					clone.chakramax = original.chakramax;
					clone.sageenergycurrent = original.sageenergycurrent;
					clone.sageenergymax = original.sageenergymax;
					clone.ninjutsu = original.ninjutsu;
					clone.medicalninjutsu = original.medicalninjutsu;
					clone.taijutsu = original.taijutsu;
					clone.kinjutsu = original.kinjutsu;
					clone.senjutsu = original.senjutsu;
					clone.kenjutsu = original.kenjutsu;
					clone.genjutsu = original.genjutsu;
					clone.shurikenjutsu = original.shurikenjutsu;
					clone.sealingjutsu = original.sealingjutsu;
					clone.summoningninjutsu = original.summoningninjutsu;
					clone.rank = original.rank;
					clone.rogue = original.rogue;
					clone.byakuganactive = original.byakuganactive;
					clone.sharinganactive = original.sharinganactive;
					clone.charkracontrol = original.charkracontrol;
					clone.chakracontrollevel = original.chakracontrollevel;
					clone.shadowclonetype = original.shadowclonetype;
					clone.cloneshadowsingle = original.cloneshadowsingle;
					clone.cloneshadowdouble = original.cloneshadowdouble;
					clone.cloneshadowmulti = original.cloneshadowmulti;
					clone.ketsuryugan = original.ketsuryugan;
					clone.ketsuryuganawakentimer = original.ketsuryuganawakentimer;
					clone.ketsuryuganexhaustion = original.ketsuryuganexhaustion;
					clone.ketsuryuganactive = original.ketsuryuganactive;
					clone.clan = original.clan;
					clone.ninjaexpcurrent = original.ninjaexpcurrent;
					clone.ninjaexpmax = original.ninjaexpmax;
					clone.ninjaskillpoints = original.ninjaskillpoints;
					clone.ninjajutsupoints = original.ninjajutsupoints;
					clone.prodigy = original.prodigy;
					clone.sharinganlevel = original.sharinganlevel;
					clone.byakuganlevel = original.byakuganlevel;
					clone.ketsuryuganlevel = original.ketsuryuganlevel;
					clone.health = original.health;
					clone.damage = original.damage;
					clone.rinnegan = original.rinnegan;
					clone.rinneganactive = original.rinneganactive;
					clone.rinneganawaken = original.rinneganawaken;
					clone.rinneganlevel = original.rinneganlevel;
					clone.ninjalevel = original.ninjalevel;
					clone.sixpath = original.sixpath;
					clone.rinneganawakentimer = original.rinneganawakentimer;
					clone.sharinganstage = original.sharinganstage;
					clone.shikotsumyaku = original.shikotsumyaku;
					clone.intelligence = original.intelligence;
					clone.aburame = original.aburame;
					clone.kills = original.kills;
					clone.ludwigcells = original.ludwigcells;
					clone.mangekyou = original.mangekyou;
					clone.mangekyouawakentimer = original.mangekyouawakentimer;
					clone.mangekyouexhaustion = original.mangekyouexhaustion;
					clone.mangekyouactive = original.mangekyouactive;
					clone.susanooactive = original.susanooactive;
					clone.susanoocolour = original.susanoocolour;
					clone.byakugouseal = original.byakugouseal;
					// chargingchakra carries over only when the clone is not caused by death;
					// after a death it stays at its default of false.
					if (!event.isWasDeath()) {
						clone.chargingchakra = original.chargingchakra;
					}
				});
			});
		}
	}

	/**
	 * Resolved through the token once the class has been registered in
	 * init(RegisterCapabilitiesEvent); every getCapability call in this file compares against this
	 * one instance.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Private, so the capability is only reached through PLAYER_VARIABLES, never by creating
	 * providers directly.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<CompoundTag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Only player entities that are not FakePlayer get the provider; for a fake player
			// getCapability returns empty and every ifPresent block in this file does nothing.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("naruto", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * One PlayerVariables object per provider, and the LazyOptional always hands back that
		 * same object, so all callers read and mutate one shared state.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; any capability other than PLAYER_VARIABLES gets an
			// empty optional.
			return cap == PLAYER_VARIABLES ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public CompoundTag serializeNBT() {
			// Saving and loading go straight to the PlayerVariables object, so its two methods
			// define the stored format.
			return playerVariables.serializeNBT();
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			playerVariables.deserializeNBT(nbt);
		}
	}

	/**
	 * Mutable holder for the per-player values; its fields are public and written directly by
	 * other code, which must call markSyncDirty afterwards for clients to see the change. All
	 * defaults are 0 or false except ninjaexpmax.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Not saved, not synced and not copied on clone, so a fresh or cloned object always starts
		 * clean; set by markSyncDirty and cleared only by the server tick handler.
		 */
		boolean _syncDirty = false;
		public double sharinganxp = 0;
		public double byakuganxp = 0;
		public double ketsuryuganxp = 0;
		public double rinneganxp = 0;
		public double rinneganexhaustion = 0;
		public boolean beginning = false;
		public boolean indrapath = false;
		public boolean ashurapath = false;
		public double byakugan = 0;
		public double byakuganawakentimer = 0;
		public double byakuganexhaustion = 0;
		public double sharingan = 0;
		public double sharinganawakentimer = 0;
		public double sharinganexhaustion = 0;
		public double naturefire = 0;
		public double naturewind = 0;
		public double naturelightning = 0;
		public double natureearth = 0;
		public double naturewater = 0;
		public double releaseyin = 0;
		public double releaseyang = 0;
		public double releaseyinyang = 0;
		public double transformationreleaseice = 0;
		public double transformationreleasewood = 0;
		public double transformationreleaselava = 0;
		public double transformationreleasestorm = 0;
		public double transformationreleaseboil = 0;
		public double transformationreleasedust = 0;
		public double transformationreleaseexplosion = 0;
		public double transformationreleasescorch = 0;
		public double transformationreleasemagnet = 0;
		public double transformationreleasecrystal = 0;
		public double transformationreleasesteel = 0;
		public double transformationreleasemud = 0;
		public double transformationreleasedark = 0;
		public double transformationreleaseswift = 0;
		public double chakracurrent = 0;
		public double chakramax = 0;
		public double sageenergycurrent = 0;
		public double sageenergymax = 0;
		public double ninjutsu = 0;
		public double medicalninjutsu = 0;
		public double taijutsu = 0;
		public double kinjutsu = 0;
		public double senjutsu = 0;
		public double kenjutsu = 0;
		public double genjutsu = 0;
		public double shurikenjutsu = 0;
		public double sealingjutsu = 0;
		public double summoningninjutsu = 0;
		public double rank = 0;
		public boolean rogue = false;
		public boolean byakuganactive = false;
		public boolean sharinganactive = false;
		public boolean charkracontrol = false;
		public double chakracontrollevel = 0;
		public double shadowclonetype = 0;
		public boolean cloneshadowsingle = false;
		public boolean cloneshadowdouble = false;
		public boolean cloneshadowmulti = false;
		public double ketsuryugan = 0;
		public double ketsuryuganawakentimer = 0;
		public double ketsuryuganexhaustion = 0;
		public boolean ketsuryuganactive = false;
		public double clan = 0;
		public double ninjaexpcurrent = 0;
		/**
		 * This default only holds for an object never loaded from a tag; deserializeNBT overwrites
		 * it with whatever the tag holds, including on the client where each message builds a new
		 * object and then loads it.
		 */
		public double ninjaexpmax = 5;
		public double ninjaskillpoints = 0;
		public double ninjajutsupoints = 0;
		/**
		 * The only value the clone handler drops on death, though it is still saved and synced
		 * like the rest.
		 */
		public boolean chargingchakra = false;
		public boolean prodigy = false;
		public double sharinganlevel = 0;
		public double byakuganlevel = 0;
		public double ketsuryuganlevel = 0;
		public double health = 0;
		public double damage = 0;
		public double rinnegan = 0;
		public boolean rinneganactive = false;
		public double rinneganawaken = 0;
		public double rinneganlevel = 0;
		public double ninjalevel = 0;
		public double sixpath = 0;
		public double rinneganawakentimer = 0;
		public double sharinganstage = 0;
		public double shikotsumyaku = 0;
		public double intelligence = 0;
		public double aburame = 0;
		public double kills = 0;
		public boolean ludwigcells = false;
		public double mangekyou = 0;
		public double mangekyouawakentimer = 0;
		public double mangekyouexhaustion = 0;
		public boolean mangekyouactive = false;
		public double susanooactive = 0;
		public double susanoocolour = 0;
		public double byakugouseal = 0;

		/**
		 * Writes each field under a key equal to its own name, doubles and booleans through two
		 * different setters; deserializeNBT must use the same key and the same kind for each
		 * field, or the value is read back wrongly.
		 */
		@Override
		public CompoundTag serializeNBT() {
			// A new tag per call, so each sync message gets its own snapshot taken at the moment
			// of encoding.
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("sharinganxp", sharinganxp);
			nbt.m_128347_("byakuganxp", byakuganxp);
			nbt.m_128347_("ketsuryuganxp", ketsuryuganxp);
			nbt.m_128347_("rinneganxp", rinneganxp);
			nbt.m_128347_("rinneganexhaustion", rinneganexhaustion);
			nbt.m_128379_("beginning", beginning);
			nbt.m_128379_("indrapath", indrapath);
			nbt.m_128379_("ashurapath", ashurapath);
			nbt.m_128347_("byakugan", byakugan);
			nbt.m_128347_("byakuganawakentimer", byakuganawakentimer);
			nbt.m_128347_("byakuganexhaustion", byakuganexhaustion);
			nbt.m_128347_("sharingan", sharingan);
			nbt.m_128347_("sharinganawakentimer", sharinganawakentimer);
			nbt.m_128347_("sharinganexhaustion", sharinganexhaustion);
			nbt.m_128347_("naturefire", naturefire);
			nbt.m_128347_("naturewind", naturewind);
			nbt.m_128347_("naturelightning", naturelightning);
			nbt.m_128347_("natureearth", natureearth);
			nbt.m_128347_("naturewater", naturewater);
			nbt.m_128347_("releaseyin", releaseyin);
			nbt.m_128347_("releaseyang", releaseyang);
			nbt.m_128347_("releaseyinyang", releaseyinyang);
			nbt.m_128347_("transformationreleaseice", transformationreleaseice);
			nbt.m_128347_("transformationreleasewood", transformationreleasewood);
			nbt.m_128347_("transformationreleaselava", transformationreleaselava);
			nbt.m_128347_("transformationreleasestorm", transformationreleasestorm);
			nbt.m_128347_("transformationreleaseboil", transformationreleaseboil);
			nbt.m_128347_("transformationreleasedust", transformationreleasedust);
			nbt.m_128347_("transformationreleaseexplosion", transformationreleaseexplosion);
			nbt.m_128347_("transformationreleasescorch", transformationreleasescorch);
			nbt.m_128347_("transformationreleasemagnet", transformationreleasemagnet);
			nbt.m_128347_("transformationreleasecrystal", transformationreleasecrystal);
			nbt.m_128347_("transformationreleasesteel", transformationreleasesteel);
			nbt.m_128347_("transformationreleasemud", transformationreleasemud);
			nbt.m_128347_("transformationreleasedark", transformationreleasedark);
			nbt.m_128347_("transformationreleaseswift", transformationreleaseswift);
			nbt.m_128347_("chakracurrent", chakracurrent);
			nbt.m_128347_("chakramax", chakramax);
			nbt.m_128347_("sageenergycurrent", sageenergycurrent);
			nbt.m_128347_("sageenergymax", sageenergymax);
			nbt.m_128347_("ninjutsu", ninjutsu);
			nbt.m_128347_("medicalninjutsu", medicalninjutsu);
			nbt.m_128347_("taijutsu", taijutsu);
			nbt.m_128347_("kinjutsu", kinjutsu);
			nbt.m_128347_("senjutsu", senjutsu);
			nbt.m_128347_("kenjutsu", kenjutsu);
			nbt.m_128347_("genjutsu", genjutsu);
			nbt.m_128347_("shurikenjutsu", shurikenjutsu);
			nbt.m_128347_("sealingjutsu", sealingjutsu);
			nbt.m_128347_("summoningninjutsu", summoningninjutsu);
			nbt.m_128347_("rank", rank);
			nbt.m_128379_("rogue", rogue);
			nbt.m_128379_("byakuganactive", byakuganactive);
			nbt.m_128379_("sharinganactive", sharinganactive);
			nbt.m_128379_("charkracontrol", charkracontrol);
			nbt.m_128347_("chakracontrollevel", chakracontrollevel);
			nbt.m_128347_("shadowclonetype", shadowclonetype);
			nbt.m_128379_("cloneshadowsingle", cloneshadowsingle);
			nbt.m_128379_("cloneshadowdouble", cloneshadowdouble);
			nbt.m_128379_("cloneshadowmulti", cloneshadowmulti);
			nbt.m_128347_("ketsuryugan", ketsuryugan);
			nbt.m_128347_("ketsuryuganawakentimer", ketsuryuganawakentimer);
			nbt.m_128347_("ketsuryuganexhaustion", ketsuryuganexhaustion);
			nbt.m_128379_("ketsuryuganactive", ketsuryuganactive);
			nbt.m_128347_("clan", clan);
			nbt.m_128347_("ninjaexpcurrent", ninjaexpcurrent);
			nbt.m_128347_("ninjaexpmax", ninjaexpmax);
			nbt.m_128347_("ninjaskillpoints", ninjaskillpoints);
			nbt.m_128347_("ninjajutsupoints", ninjajutsupoints);
			nbt.m_128379_("chargingchakra", chargingchakra);
			nbt.m_128379_("prodigy", prodigy);
			nbt.m_128347_("sharinganlevel", sharinganlevel);
			nbt.m_128347_("byakuganlevel", byakuganlevel);
			nbt.m_128347_("ketsuryuganlevel", ketsuryuganlevel);
			nbt.m_128347_("health", health);
			nbt.m_128347_("damage", damage);
			nbt.m_128347_("rinnegan", rinnegan);
			nbt.m_128379_("rinneganactive", rinneganactive);
			nbt.m_128347_("rinneganawaken", rinneganawaken);
			nbt.m_128347_("rinneganlevel", rinneganlevel);
			nbt.m_128347_("ninjalevel", ninjalevel);
			nbt.m_128347_("sixpath", sixpath);
			nbt.m_128347_("rinneganawakentimer", rinneganawakentimer);
			nbt.m_128347_("sharinganstage", sharinganstage);
			nbt.m_128347_("shikotsumyaku", shikotsumyaku);
			nbt.m_128347_("intelligence", intelligence);
			nbt.m_128347_("aburame", aburame);
			nbt.m_128347_("kills", kills);
			nbt.m_128379_("ludwigcells", ludwigcells);
			nbt.m_128347_("mangekyou", mangekyou);
			nbt.m_128347_("mangekyouawakentimer", mangekyouawakentimer);
			nbt.m_128347_("mangekyouexhaustion", mangekyouexhaustion);
			nbt.m_128379_("mangekyouactive", mangekyouactive);
			nbt.m_128347_("susanooactive", susanooactive);
			nbt.m_128347_("susanoocolour", susanoocolour);
			nbt.m_128347_("byakugouseal", byakugouseal);
			return nbt;
		}

		@Override
		public void deserializeNBT(CompoundTag nbt) {
			// Assigns every field from the tag in turn; nothing is merged, so the object ends up
			// holding exactly what the tag says for all fields.
			sharinganxp = nbt.m_128459_("sharinganxp");
			byakuganxp = nbt.m_128459_("byakuganxp");
			ketsuryuganxp = nbt.m_128459_("ketsuryuganxp");
			rinneganxp = nbt.m_128459_("rinneganxp");
			rinneganexhaustion = nbt.m_128459_("rinneganexhaustion");
			beginning = nbt.m_128471_("beginning");
			indrapath = nbt.m_128471_("indrapath");
			ashurapath = nbt.m_128471_("ashurapath");
			byakugan = nbt.m_128459_("byakugan");
			byakuganawakentimer = nbt.m_128459_("byakuganawakentimer");
			byakuganexhaustion = nbt.m_128459_("byakuganexhaustion");
			sharingan = nbt.m_128459_("sharingan");
			sharinganawakentimer = nbt.m_128459_("sharinganawakentimer");
			sharinganexhaustion = nbt.m_128459_("sharinganexhaustion");
			naturefire = nbt.m_128459_("naturefire");
			naturewind = nbt.m_128459_("naturewind");
			naturelightning = nbt.m_128459_("naturelightning");
			natureearth = nbt.m_128459_("natureearth");
			naturewater = nbt.m_128459_("naturewater");
			releaseyin = nbt.m_128459_("releaseyin");
			releaseyang = nbt.m_128459_("releaseyang");
			releaseyinyang = nbt.m_128459_("releaseyinyang");
			transformationreleaseice = nbt.m_128459_("transformationreleaseice");
			transformationreleasewood = nbt.m_128459_("transformationreleasewood");
			transformationreleaselava = nbt.m_128459_("transformationreleaselava");
			transformationreleasestorm = nbt.m_128459_("transformationreleasestorm");
			transformationreleaseboil = nbt.m_128459_("transformationreleaseboil");
			transformationreleasedust = nbt.m_128459_("transformationreleasedust");
			transformationreleaseexplosion = nbt.m_128459_("transformationreleaseexplosion");
			transformationreleasescorch = nbt.m_128459_("transformationreleasescorch");
			transformationreleasemagnet = nbt.m_128459_("transformationreleasemagnet");
			transformationreleasecrystal = nbt.m_128459_("transformationreleasecrystal");
			transformationreleasesteel = nbt.m_128459_("transformationreleasesteel");
			transformationreleasemud = nbt.m_128459_("transformationreleasemud");
			transformationreleasedark = nbt.m_128459_("transformationreleasedark");
			transformationreleaseswift = nbt.m_128459_("transformationreleaseswift");
			chakracurrent = nbt.m_128459_("chakracurrent");
			chakramax = nbt.m_128459_("chakramax");
			sageenergycurrent = nbt.m_128459_("sageenergycurrent");
			sageenergymax = nbt.m_128459_("sageenergymax");
			ninjutsu = nbt.m_128459_("ninjutsu");
			medicalninjutsu = nbt.m_128459_("medicalninjutsu");
			taijutsu = nbt.m_128459_("taijutsu");
			kinjutsu = nbt.m_128459_("kinjutsu");
			senjutsu = nbt.m_128459_("senjutsu");
			kenjutsu = nbt.m_128459_("kenjutsu");
			genjutsu = nbt.m_128459_("genjutsu");
			shurikenjutsu = nbt.m_128459_("shurikenjutsu");
			sealingjutsu = nbt.m_128459_("sealingjutsu");
			summoningninjutsu = nbt.m_128459_("summoningninjutsu");
			rank = nbt.m_128459_("rank");
			rogue = nbt.m_128471_("rogue");
			byakuganactive = nbt.m_128471_("byakuganactive");
			sharinganactive = nbt.m_128471_("sharinganactive");
			charkracontrol = nbt.m_128471_("charkracontrol");
			chakracontrollevel = nbt.m_128459_("chakracontrollevel");
			shadowclonetype = nbt.m_128459_("shadowclonetype");
			cloneshadowsingle = nbt.m_128471_("cloneshadowsingle");
			cloneshadowdouble = nbt.m_128471_("cloneshadowdouble");
			cloneshadowmulti = nbt.m_128471_("cloneshadowmulti");
			ketsuryugan = nbt.m_128459_("ketsuryugan");
			ketsuryuganawakentimer = nbt.m_128459_("ketsuryuganawakentimer");
			ketsuryuganexhaustion = nbt.m_128459_("ketsuryuganexhaustion");
			ketsuryuganactive = nbt.m_128471_("ketsuryuganactive");
			clan = nbt.m_128459_("clan");
			ninjaexpcurrent = nbt.m_128459_("ninjaexpcurrent");
			ninjaexpmax = nbt.m_128459_("ninjaexpmax");
			ninjaskillpoints = nbt.m_128459_("ninjaskillpoints");
			ninjajutsupoints = nbt.m_128459_("ninjajutsupoints");
			chargingchakra = nbt.m_128471_("chargingchakra");
			prodigy = nbt.m_128471_("prodigy");
			sharinganlevel = nbt.m_128459_("sharinganlevel");
			byakuganlevel = nbt.m_128459_("byakuganlevel");
			ketsuryuganlevel = nbt.m_128459_("ketsuryuganlevel");
			health = nbt.m_128459_("health");
			damage = nbt.m_128459_("damage");
			rinnegan = nbt.m_128459_("rinnegan");
			rinneganactive = nbt.m_128471_("rinneganactive");
			rinneganawaken = nbt.m_128459_("rinneganawaken");
			rinneganlevel = nbt.m_128459_("rinneganlevel");
			ninjalevel = nbt.m_128459_("ninjalevel");
			sixpath = nbt.m_128459_("sixpath");
			rinneganawakentimer = nbt.m_128459_("rinneganawakentimer");
			sharinganstage = nbt.m_128459_("sharinganstage");
			shikotsumyaku = nbt.m_128459_("shikotsumyaku");
			intelligence = nbt.m_128459_("intelligence");
			aburame = nbt.m_128459_("aburame");
			kills = nbt.m_128459_("kills");
			ludwigcells = nbt.m_128471_("ludwigcells");
			mangekyou = nbt.m_128459_("mangekyou");
			mangekyouawakentimer = nbt.m_128459_("mangekyouawakentimer");
			mangekyouexhaustion = nbt.m_128459_("mangekyouexhaustion");
			mangekyouactive = nbt.m_128471_("mangekyouactive");
			susanooactive = nbt.m_128459_("susanooactive");
			susanoocolour = nbt.m_128459_("susanoocolour");
			byakugouseal = nbt.m_128459_("byakugouseal");
		}

		/**
		 * Callers mark after changing fields; the flag only has an effect on a ServerPlayer's
		 * copy, since only the server tick handler reads it, so marking a client-side copy sends
		 * nothing.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	/**
	 * Pairs a PlayerVariables snapshot with the entity id used to find the target player on the
	 * receiving side.
	 */
	public static record PlayerVariablesSyncMessage(PlayerVariables data, int player) {
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// The entity id is read before the NBT because buffer() writes it first.
			this(new PlayerVariables(), buffer.readInt());
			// The new object starts at the class defaults and is then overwritten field by field
			// from the received tag.
			data.deserializeNBT(buffer.m_130260_());
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The data is serialized at encode time, so changes made after the message is built
			// but before it is encoded still go out.
			buffer.writeInt(message.player());
			buffer.m_130079_(message.data().serializeNBT());
		}

		public static void handleData(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// Queued onto the main thread, because the level and entity capabilities are touched
			// below and the packet arrives on a network thread.
			context.enqueueWork(() -> {
				// Only client reception acts on the packet; a copy arriving on the server is
				// ignored, so clients cannot push values to the server through this message.
				if (!context.getDirection().getReceptionSide().isServer() && message.data != null) {
					// The id is looked up in the client's current level; an entity not loaded
					// there (another dimension, or not yet tracked) gives null and the packet is
					// dropped.
					Entity player = Minecraft.m_91087_().f_91074_.m_9236_().m_6815_(message.player());
					if (player == null)
						return;
					// Copies through NBT into the existing capability object rather than replacing
					// it, so references held elsewhere on the client stay valid. For example, a
					// packet carrying chakracurrent 40 overwrites that client copy's 40 and every
					// other field in one call.
					player.getCapability(PLAYER_VARIABLES, null).ifPresent(capability -> capability.deserializeNBT(message.data.serializeNBT()));
				}
			});
			// Marked handled right away, before the queued work has run, so the network layer does
			// not treat the packet as unhandled.
			context.setPacketHandled(true);
		}
	}
}
