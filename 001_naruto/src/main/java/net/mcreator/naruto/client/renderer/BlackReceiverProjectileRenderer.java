/*
 * Draws the black receiver projectile as the black receiver item's model, turned to follow the
 * entity's smoothed yaw and pitch and scaled up by 1.5. The renderer is registered for the
 * projectile entity type on the client mod bus at the lowest priority.
 */
package net.mcreator.naruto.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.naruto.entity.BlackReceiverProjectileEntity;
import net.mcreator.naruto.init.NarutoModEntities;
import net.mcreator.naruto.init.NarutoModItems;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class BlackReceiverProjectileRenderer extends EntityRenderer<BlackReceiverProjectileEntity> {
	private final ItemRenderer items;

	public BlackReceiverProjectileRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.items = context.m_174025_();
	}

	@Override
	public void m_7392_(BlackReceiverProjectileEntity rod, float yaw, float partial, PoseStack pose, MultiBufferSource buffers, int light) {
		pose.m_85836_();

		// The angles are interpolated between the previous and current tick by the partial tick,
		// so the rotation stays smooth between ticks. For example, partial 0.5 with yaw going from
		// 10 to 20 gives 15 degrees. Pitch is negated before it is applied around the x axis.
		pose.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partial, rod.f_19859_, rod.m_146908_())));
		pose.m_252781_(Axis.f_252529_.m_252977_(-Mth.m_14179_(partial, rod.f_19860_, rod.m_146909_())));

		// The translation comes before the scale, so its 0.125 offsets are in unscaled units.
		pose.m_85837_(0.0, 0.125, 0.125);
		pose.m_85841_(1.5F, 1.5F, 1.5F);

		// A new stack is built each frame. The entity id is passed as the seed for the item
		// render.
		items.m_269128_(new ItemStack(NarutoModItems.BLACK_RECEIVER.get()), ItemDisplayContext.NONE, light, OverlayTexture.f_118083_, pose, buffers, rod.m_9236_(), rod.m_19879_());

		// Popping before the super call keeps the push and pop balanced and gives the base
		// renderer the unrotated pose.
		pose.m_85849_();
		super.m_7392_(rod, yaw, partial, pose, buffers, light);
	}

	@Override
	public ResourceLocation m_5478_(BlackReceiverProjectileEntity rod) {
		// The block atlas is returned here, while the item renderer binds the textures it needs
		// itself.
		return TextureAtlas.f_118259_;
	}

	@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD)
	public static final class Registration {
		@SubscribeEvent(priority = EventPriority.LOWEST)
		public static void register(EntityRenderersEvent.RegisterRenderers event) {
			event.registerEntityRenderer(NarutoModEntities.BLACK_RECEIVER_PROJECTILE.get(), BlackReceiverProjectileRenderer::new);
		}
	}
}
