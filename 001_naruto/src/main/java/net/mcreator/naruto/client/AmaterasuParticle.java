/*
 * Defines a client particle class, a `Provider` record that builds one particle per spawn from a
 * shared sprite set, and a mod-bus subscriber that registers that provider for
 * `InfernalAssets.FLAME`. Each particle scales down the velocity it is spawned with and passes its
 * sprite set to `m_108339_` again on every update.
 */
package net.mcreator.naruto.client;

import net.mcreator.naruto.infernal.InfernalAssets;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class AmaterasuParticle extends TextureSheetParticle {

    private final SpriteSet frames;

    private AmaterasuParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd, SpriteSet spriteSet) {
        super(level, x, y, z, xd, yd, zd);
        this.frames = spriteSet;

        // The result is 24 plus the random term. The update's alpha divides by 6, so it stays at 1
        // until `f_107225_` minus `f_107224_` falls below 6.
        this.f_107225_ = 24 + this.f_107223_.m_188503_(9);
        this.f_107663_ = 0.35F + this.f_107223_.m_188501_() * 0.22F;

        // All three components are the given `xd`, `yd` and `zd` scaled by 0.15. The y one uses
        // |`yd`| plus 0.025, so it is never negative: for example, `yd` = -0.2 gives 0.025 + 0.03
        // = 0.055.
        this.f_107215_ = xd * 0.15D;
        this.f_107216_ = 0.025D + Math.abs(yd) * 0.15D;
        this.f_107217_ = zd * 0.15D;
        this.f_107226_ = -0.015F;
        this.f_172258_ = 0.96F;
        this.f_107219_ = false;
        this.m_108339_(spriteSet);
    }

    @Override
    public void m_5989_() {
        // The superclass update runs first, then the sprite set is passed to `m_108339_` again, so
        // the sprite is reselected every tick and not only in the constructor.
        super.m_5989_();
        this.m_108339_(this.frames);
        // Fade out over the last six ticks of the lifetime.
        this.f_107230_ = Math.min(1.0F, (this.f_107225_ - this.f_107224_) / 6.0F);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @Override
    protected int m_6355_(float partialTick) {
        // Constant packed light value, independent of `partialTick` and of where the particle is.
        return 0x00F000F0;
    }

    /**
     * Keeps the sprite set handed over at registration. Each call ignores its type argument and
     * creates a new particle that shares those frames.
     */
    public record Provider(SpriteSet frames) implements ParticleProvider<SimpleParticleType> {

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            return new AmaterasuParticle(level, x, y, z, xd, yd, zd, this.frames);
        }
    }

    @Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class AmaterasuParticleRegistration {

        @SubscribeEvent
        public static void amaterasuParticleProviders(RegisterParticleProvidersEvent event) {
            // `Provider::new` is the factory `registerSpriteSet` takes: it receives this type's
            // `SpriteSet` and returns the provider.
            event.registerSpriteSet(InfernalAssets.FLAME.get(), Provider::new);
        }
    }
}
