/*
 * Carries a genjutsu state tag between server and client. sync sends a player their state with a
 * remaining-tick count added, and the client hands it to GenjutsuClient.receive. Any packet that
 * reaches the server requests a genjutsu_release cast.
 */
package net.mcreator.naruto.genjutsu;

import java.util.function.Supplier;

import net.mcreator.naruto.NarutoMod;
import net.mcreator.naruto.client.GenjutsuClient;
import net.mcreator.naruto.jutsu.JutsuCastingManager;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public record GenjutsuPacket(CompoundTag state) {
    public static void encode(GenjutsuPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130079_(packet.state);
    }

    public static GenjutsuPacket decode(FriendlyByteBuf buffer) {
        CompoundTag state = buffer.m_130260_();
        // A null tag is replaced with an empty one, so the handlers never see null.
        return new GenjutsuPacket(state == null ? new CompoundTag() : state);
    }

    public static void handle(GenjutsuPacket packet, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context context = supplier.get();
        if (context.getDirection() == NetworkDirection.PLAY_TO_CLIENT) {
            // The work is queued onto the main thread, and DistExecutor limits the GenjutsuClient
            // call to the client.
            context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT,
                    () -> () -> GenjutsuClient.receive(packet.state)));
        } else if (context.getDirection() == NetworkDirection.PLAY_TO_SERVER && context.getSender() != null) {
            // The tag is ignored in this direction; the sender only triggers the release jutsu
            // through JutsuCastingManager.
            context.enqueueWork(() -> JutsuCastingManager.tryCastById(context.getSender(), "genjutsu_release"));
        }
        context.setPacketHandled(true);
    }

    public static void sync(ServerPlayer player, CompoundTag state) {
        CompoundTag copy = state.m_6426_();
        // Ticks is Until minus GenjutsuSystem.now, floored at zero and cast to int; for example,
        // Until 1200 at now 1000 gives 200, and an expired Until gives 0.
        copy.m_128405_("Ticks", (int) Math.max(0, copy.m_128454_("Until") - GenjutsuSystem.now(player)));
        NarutoMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> player), new GenjutsuPacket(copy));
    }
}
