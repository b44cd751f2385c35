/*
 * Defines the Kamui warp particle: a large, motionless sprite that spins, shrinks and fades over
 * 32 ticks, drawn with additive blending and fixed lighting. Provider builds one particle per
 * spawn and passes on the wild flag, which sets the spin direction and speed.
 * KamuiParticleRegistration binds the STRAIGHT and WILD particle types to providers during
 * particle provider registration.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.mcreator.naruto.kamui.KamuiAssets;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class KamuiParticle extends TextureSheetParticle {
	// Additive blending without depth writes
	private static final ParticleRenderType WARP = new ParticleRenderType() {
		@Override
		public void m_6505_(BufferBuilder buffer, TextureManager textures) {
			// Depth writes are off so overlapping particles do not hide one another, and
			// SRC_ALPHA/ONE blending adds their colour onto the scene.
			RenderSystem.depthMask(false);
			RenderSystem.setShaderTexture(0, TextureAtlas.f_118260_);
			RenderSystem.enableBlend();
			RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
			buffer.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
		}

		@Override
		public void m_6294_(Tesselator tessellator) {
			// The batch is drawn before the default blend and depth mask are restored, so it still
			// renders with the additive settings.
			tessellator.m_85914_();
			RenderSystem.defaultBlendFunc();
			RenderSystem.depthMask(true);
		}

		@Override
		public String toString() {
			return "KAMUI_WARP";
		}
	};

	private final boolean wild;

	KamuiParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites, boolean wild) {
		super(level, x, y, z);
		this.wild = wild;
		this.m_108335_(sprites);
		// The particle lives 32 ticks, starts at quad size 2.4 with a 4.8 box, has no physics and
		// no velocity, so it stays where it was spawned.
		this.f_107225_ = 32;
		this.f_107663_ = 2.4F;
		this.m_107250_(4.8F, 4.8F);
		this.f_107219_ = false;
		this.f_107215_ = this.f_107216_ = this.f_107217_ = 0.0D;
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		// The previous roll is saved before it changes so rendering can interpolate; wild
		// particles turn 0.16 per tick and straight ones turn 0.09 the other way.
		this.f_107204_ = this.f_107231_;
		this.f_107231_ += this.wild ? 0.16F : -0.09F;
		// Size shrinks linearly with age: at age 16 of 32 it is 1.2, and at age 32 it is 0.
		this.f_107663_ = 2.4F * (1.0F - ((float) this.f_107224_ / (float) this.f_107225_));
		// Alpha stays at 1 until the last 8 ticks, then fades; at age 28 it is (32-28)/8 = 0.5.
		this.f_107230_ = Math.min(1.0F, (this.f_107225_ - this.f_107224_) / 8.0F);
	}

	@Override
	public boolean shouldCull() {
		// Culling is off so the large quad still draws when its box is outside the view.
		return false;
	}

	@Override
	public ParticleRenderType m_7556_() {
		return WARP;
	}

	@Override
	protected int m_6355_(float partial) {
		// A fixed light value means brightness does not depend on the surrounding light.
		return 15728880;
	}

	public record Provider(SpriteSet frames, boolean wild) implements ParticleProvider<SimpleParticleType> {
		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
				double dx, double dy, double dz) {
			// The spawn velocity arguments are ignored, because the constructor zeroes motion.
			return new KamuiParticle(level, x, y, z, this.frames, this.wild);
		}
	}

	@Mod.EventBusSubscriber(modid = "naruto", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static final class KamuiParticleRegistration {
		@SubscribeEvent
		public static void kamuiParticleProviders(RegisterParticleProvidersEvent event) {
			event.registerSpriteSet((ParticleType) KamuiAssets.STRAIGHT.get(), sprites -> new KamuiParticle.Provider(sprites, false));
			event.registerSpriteSet((ParticleType) KamuiAssets.WILD.get(), sprites -> new KamuiParticle.Provider(sprites, true));
		}
	}
}
