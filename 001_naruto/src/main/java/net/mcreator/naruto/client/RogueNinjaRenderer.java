/*
 * Renders rogue ninjas with a player model, a skin picked from the entity's appearance tag, an
 * appearance layer and an armor layer. The appearance layer draws an inflated hair mesh and then
 * an eye texture over the head. Appearance integers are wrapped with floorMod, so any stored value
 * maps to a valid skin or hair. A nested subscriber binds the rogue type to this renderer and the
 * jutsu projectile type to the stock ThrownItemRenderer.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.naruto.entity.RogueNinjaEntity;
import net.mcreator.naruto.rogue.RogueAppearances;
import net.mcreator.naruto.rogue.RogueRegistry;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public final class RogueNinjaRenderer extends HumanoidMobRenderer<RogueNinjaEntity,PlayerModel<RogueNinjaEntity>>{
/**
 * The appearance layer is added before the armor layer, so it comes first in the layer list.
 */
public RogueNinjaRenderer(EntityRendererProvider.Context c){super(c,new PlayerModel<>(c.m_174023_(ModelLayers.f_171162_),false),.5f);m_115326_(new AppearanceLayer(this));m_115326_(new HumanoidArmorLayer<>(this,new HumanoidModel<>(c.m_174023_(ModelLayers.f_171164_)),new HumanoidModel<>(c.m_174023_(ModelLayers.f_171165_)),c.m_266367_()));}
/**
 * The skin index is wrapped modulo the number of SKINS.
 */
@Override public ResourceLocation m_5478_(RogueNinjaEntity e){return new ResourceLocation("naruto","textures/entity/rogues/skin/"+RogueAppearances.SKINS[Math.floorMod(e.appearance().m_128451_("Skin"),RogueAppearances.SKINS.length)]+".png");}
/**
 * Draws hair and eyes on top of the base model, using the parent's current pose.
 */
private static final class AppearanceLayer extends RenderLayer<RogueNinjaEntity,PlayerModel<RogueNinjaEntity>>{
/**
 * A second player mesh inflated by 0.24 so the hair texture sits just outside the base body. It is
 * built once per layer rather than per frame.
 */
private final PlayerModel<RogueNinjaEntity> hair=new PlayerModel<>(LayerDefinition.m_171565_(PlayerModel.m_170825_(new CubeDeformation(.24f),false),64,64).m_171564_(),false);
AppearanceLayer(RogueNinjaRenderer parent){super(parent);}
/**
 * Returns early when m_20145_ is true. The parent model's state is copied into hair before
 * animating it. Dojutsu 0 uses a tinted eye from RogueEyeTextures, 1 and 2 pick fixed textures,
 * and any other value, including negatives, falls to the third. The 1.001 scale, bracketed by
 * m_85836_ and m_85849_, puts the eye quads just outside the head faces and leaves later layers
 * unscaled.
 */
@Override public void m_6494_(PoseStack pose,MultiBufferSource buffers,int light,RogueNinjaEntity e,float limb,float swing,float partial,float age,float yaw,float pitch){if(e.m_20145_())return;m_117386_().m_102872_(hair);hair.m_6839_(e,limb,swing,partial);hair.m_6973_(e,limb,swing,age,yaw,pitch);ResourceLocation tex=new ResourceLocation("naruto","textures/entity/rogues/hair/"+RogueAppearances.HAIR.get(Math.floorMod(e.appearance().m_128451_("Hair"),RogueAppearances.HAIR.size()))+".png");hair.m_7695_(pose,buffers.m_6299_(RenderType.m_110458_(tex)),light,OverlayTexture.f_118083_,1,1,1,1);int dojutsu=e.appearance().m_128451_("Dojutsu");ResourceLocation eye=dojutsu==0?RogueEyeTextures.get(e.appearance().m_128451_("Eyes")):new ResourceLocation("naruto",dojutsu==1?"textures/entities/3tomoe.png":dojutsu==2?"textures/entities/byakugan.png":"textures/entities/ketsuryugan.png");pose.m_85836_();pose.m_85841_(1.001f,1.001f,1.001f);m_117386_().f_102808_.m_104306_(pose,buffers.m_6299_(RenderType.m_110473_(eye)),light,OverlayTexture.f_118083_,1,1,1,1);pose.m_85849_();}}
/**
 * Both registrations use raw EntityType casts so the registered types need not match the
 * renderers' generic parameters.
 */
@Mod.EventBusSubscriber(modid="naruto",bus=Mod.EventBusSubscriber.Bus.MOD,value=Dist.CLIENT)public static final class Registration{@SubscribeEvent public static void register(EntityRenderersEvent.RegisterRenderers e){e.registerEntityRenderer((EntityType)RogueRegistry.ROGUE.get(),RogueNinjaRenderer::new);e.registerEntityRenderer((EntityType)RogueRegistry.JUTSU.get(),ThrownItemRenderer::new);}}
}
