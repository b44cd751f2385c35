// Stand-in for Forge 47: net.minecraftforge.network.PacketDistributor, decides which clients a message reaches (here: the one client or none).
package net.minecraftforge.network;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((target, p) -> target == p);
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>((dim, p) -> p.level().dimension().equals(dim));
	/**
	 * Forge sends to the players tracking the entity and to the entity itself, whereas this stub
	 * treats every player in the same level as tracking.
	 */
	public static final PacketDistributor<Entity> TRACKING_ENTITY_AND_SELF = new PacketDistributor<>((e, p) -> e == p || e.level() == p.level());

	private final BiPredicate<T, ServerPlayer> reaches;

	private PacketDistributor(BiPredicate<T, ServerPlayer> reaches) {
		this.reaches = reaches;
	}

	public PacketTarget with(Supplier<T> input) {
		return new PacketTarget(p -> reaches.test(input.get(), p));
	}

	public static class PacketTarget {
		private final java.util.function.Predicate<ServerPlayer> test;

		PacketTarget(java.util.function.Predicate<ServerPlayer> test) {
			this.test = test;
		}

		public NetworkDirection getDirection() {
			return NetworkDirection.PLAY_TO_CLIENT;
		}

		/** Whether this target includes the given player's client. */
		public boolean reaches(ServerPlayer player) {
			return player != null && test.test(player);
		}
	}
}
