/*
 * Plays a quiet confirmation sound to a ServerPlayer whose attack deals positive damage, at most
 * once per 4 ticks. It keeps the last play time in the player's persistent data, and never changes
 * the event's amount.
 */
package net.mcreator.naruto.progression;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Plays a throttled hit confirmation sound to a player who deals damage, without changing the damage. */
@Mod.EventBusSubscriber(modid = "naruto")
public final class JutsuHitFeedback {
    @SubscribeEvent
    public static void damaged(LivingDamageEvent event) {
        // Zero or negative amounts are ignored, as is any damage whose m_7639_ source is not a
        // ServerPlayer.
        if (event.getAmount() <= 0f || !(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        long now = player.m_9236_().m_46467_();
        long last = player.getPersistentData().m_128454_("NarutoLastHitSound");
        // Throttle: if the last sound played at tick 100, hits at 101 to 103 stay silent and a hit
        // at 104 plays again.
        if (now - last < 4L) return;
        player.getPersistentData().m_128356_("NarutoLastHitSound", now);
        player.m_6330_(SoundEvents.f_11686_, SoundSource.PLAYERS, 0.22f, 1.35f);
    }
}
