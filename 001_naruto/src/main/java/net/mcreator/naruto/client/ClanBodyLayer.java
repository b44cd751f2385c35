/*
 * A player render layer that, for players `ClanClient.mode` reports as "larch" and whose
 * `m_20145_` is false, draws three copies of one vanilla item model on each of three model parts.
 * The nested `Registration` class listens on the mod bus for `AddLayers` and attaches a separate
 * instance to every player skin renderer.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Renders item models attached to the body and arms of players whose clan mode is "larch".
 */
public final class ClanBodyLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public ClanBodyLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
        super(renderer);
    }

    @Override
    public void m_6494_(PoseStack stack, MultiBufferSource source, int light, AbstractClientPlayer player,
            float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        if (ClanClient.mode(player.m_19879_(), "larch") && !player.m_20145_()) {
            // Three parts of the parent model times three copies each gives 9 item draws per
            // player per frame.
            for (ModelPart limb : List.of(this.m_117386_().f_102810_, this.m_117386_().f_102811_, this.m_117386_().f_102812_)) {
                for (int i = 0; i < 3; i++) {
                    // The `m_85836_` and `m_85849_` pair keeps each copy's translation, rotation
                    // and scale from carrying over into the next copy.
                    stack.m_85836_();
                    limb.m_104299_(stack);
                    // Offsets apply after `m_104299_`: i = 0 gives x 0.21, y 0.15; i = 1 gives x
                    // -0.21, y 0.27; i = 2 gives x -0.21, y 0.39. z is always -0.18.
                    stack.m_85837_(i == 0 ? 0.21D : -0.21D, 0.15D + i * 0.12D, -0.18D);
                    // Even i (0 and 2) gets 60.0F and i = 1 gets -60.0F, so the copies alternate
                    // their tilt.
                    stack.m_252781_(Axis.f_252403_.m_252977_(i % 2 == 0 ? 60.0F : -60.0F));
                    stack.m_85841_(0.5F, 0.8F, 0.5F);
                    // A new `ItemStack` is built for each draw. The layer's own light argument is
                    // passed through, and i is given as the final int argument.
                    Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(Items.f_42500_), ItemDisplayContext.FIXED,
                            light, OverlayTexture.f_118083_, stack, source, player.m_9236_(), i);
                    stack.m_85849_();
                }
            }
        }
    }

    @Mod.EventBusSubscriber(modid = "naruto", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class Registration {
        @SubscribeEvent
        public static void layers(EntityRenderersEvent.AddLayers event) {
            // Only skins whose renderer is a `PlayerRenderer` get the layer, and each gets its own
            // instance bound to that renderer.
            for (String skin : event.getSkins()) {
                if (event.getSkin(skin) instanceof PlayerRenderer renderer) {
                    renderer.m_115326_(new ClanBodyLayer(renderer));
                }
            }
        }
    }
}
