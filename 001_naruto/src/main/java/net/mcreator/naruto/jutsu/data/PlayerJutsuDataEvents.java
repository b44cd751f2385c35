/*
 * Keeps the jutsu capability intact through a player's lifecycle on the Forge bus. A fresh
 * provider is attached to each Player, the data is saved into persistent NBT on death and restored
 * into the cloned player, and for clones not caused by death it is copied directly. The death path
 * depends on playerDied running before clonePlayer, because the clone reads the backup that death
 * wrote. On login the legacy shadow_clone flag is imported before the first sync, and respawn and
 * dimension changes send the data again.
 */
package net.mcreator.naruto.jutsu.data;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class PlayerJutsuDataEvents {
	private static final ResourceLocation ID = new ResourceLocation("naruto", "jutsu_player_data");

	private static final String DEATH_BACKUP_KEY = "NarutoJutsuDeathBackup";

	private PlayerJutsuDataEvents() {
	}

	@SubscribeEvent
	public static void attachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		if (!(event.getObject() instanceof Player))
			return;
		PlayerJutsuDataProvider provider = new PlayerJutsuDataProvider();
		event.addCapability(ID, provider);
		// provider::invalidate runs when the entity invalidates its capabilities.
		event.addListener(provider::invalidate);
	}

	@SubscribeEvent
	public static void playerDied(LivingDeathEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			player.getCapability(PlayerJutsuDataProvider.CAPABILITY).ifPresent(data -> {
				CompoundTag savedData = data.serializeNBT();
				// A copy is stored under DEATH_BACKUP_KEY in the persistent data, which the
				// original player object still carries when Clone fires.
				player.getPersistentData().m_128365_(DEATH_BACKUP_KEY, savedData.m_6426_());
			});
		}
	}

	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		Player oldPlayer = event.getOriginal();
		Player newPlayer = event.getEntity();
		// Non-death clones, such as returning from the End, briefly revive the original's
		// capability and copy it directly.
		if (!event.isWasDeath()) {
			oldPlayer.reviveCaps();
			oldPlayer.getCapability(PlayerJutsuDataProvider.CAPABILITY)
					.ifPresent(oldData -> newPlayer.getCapability(PlayerJutsuDataProvider.CAPABILITY)
							.ifPresent(newData -> newData.deserializeNBT(oldData.serializeNBT().m_6426_())));
			oldPlayer.invalidateCaps();
			return;
		}

		CompoundTag persistentData = oldPlayer.getPersistentData();
		// Type 10 is the NBT compound tag. Without a compound backup, the new player keeps its
		// freshly attached data.
		if (!persistentData.m_128425_(DEATH_BACKUP_KEY, 10))
			return;
		CompoundTag savedJutsuData = persistentData.m_128469_(DEATH_BACKUP_KEY).m_6426_();
		newPlayer.getCapability(PlayerJutsuDataProvider.CAPABILITY)
				.ifPresent(newData -> newData.deserializeNBT(savedJutsuData));
		// Removing the key after the restore keeps a stale backup from being applied again on a
		// later clone.
		persistentData.m_128473_(DEATH_BACKUP_KEY);
	}

	@SubscribeEvent
	public static void playerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			PlayerJutsuDataAccess.importLegacyKnownJutsu(player);
			PlayerJutsuDataAccess.sync(player);
		}
	}

	@SubscribeEvent
	public static void playerRespawned(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PlayerJutsuDataAccess.sync(player);
	}

	@SubscribeEvent
	public static void playerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PlayerJutsuDataAccess.sync(player);
	}
}
