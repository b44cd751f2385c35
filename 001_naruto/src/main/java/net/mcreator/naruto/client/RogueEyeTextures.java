/*
 * Produces recolored copies of one eye texture, one per entry in a fixed tint table. Each copy is
 * built on first request, registered as a dynamic texture and cached under its wrapped index. A
 * reload listener releases every cached dynamic texture and empties the cache, so the next request
 * rebuilds from the freshly loaded source.
 */
package net.mcreator.naruto.client;

import com.mojang.blaze3d.platform.NativeImage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterClientReloadListenersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid="naruto",value=Dist.CLIENT,bus=Mod.EventBusSubscriber.Bus.MOD)public final class RogueEyeTextures{
private static final ResourceLocation SOURCE=new ResourceLocation("naruto","textures/entity/rogues/eyes.png");
/**
 * Packed RGB tints; get wraps any index into this table's eight slots.
 */
private static final int[]COLORS={10891826,7754039,4620238,5672527,11375163,8948628,3911079,9855428};
/**
 * Keyed by the wrapped index, so at most one texture exists per tint. A failed load caches SOURCE
 * itself, which the reload listener skips when releasing.
 */
private static final Map<Integer,ResourceLocation>CACHE=new HashMap<>();
/**
 * floorMod keeps negative indices in range, e.g. -1 becomes 7. create recolors only pixels with
 * nonzero alpha whose red exceeds green and blue by 25% and is over 40. It scales each tint
 * channel by min(1.3, r/166), capped at 255: r 166 gives the tint exactly and r 83 gives half.
 */
public static ResourceLocation get(int i){int c=Math.floorMod(i,COLORS.length);return CACHE.computeIfAbsent(c,RogueEyeTextures::create);}
// Tints the reddish iris pixels of the source eye texture with the chosen color.
private static ResourceLocation create(int c){Minecraft mc=Minecraft.m_91087_();try(InputStream in=mc.m_91098_().m_215595_(SOURCE)){NativeImage image=NativeImage.m_85058_(in);int tint=COLORS[c];for(int y=0;y<image.m_85084_();y++)for(int x=0;x<image.m_84982_();x++){int p=image.m_84985_(x,y),r=p&255,g=p>>>8&255,b=p>>>16&255,a=p>>>24;if(a!=0&&r>g*1.25&&r>b*1.25&&r>40){float s=Math.min(1.3f,r/166f);int nr=Math.min(255,(int)((tint>>>16&255)*s)),ng=Math.min(255,(int)((tint>>>8&255)*s)),nb=Math.min(255,(int)((tint&255)*s));image.m_84988_(x,y,a<<24|nb<<16|ng<<8|nr);}}return mc.m_91097_().m_118490_("naruto_rogue_eyes_"+c,new DynamicTexture(image));}catch(IOException e){return SOURCE;}}@SubscribeEvent public static void reload(RegisterClientReloadListenersEvent e){e.registerReloadListener((ResourceManagerReloadListener)m->{for(ResourceLocation id:CACHE.values())if(!id.equals(SOURCE))Minecraft.m_91087_().m_91097_().m_118513_(id);CACHE.clear();});}
private RogueEyeTextures(){}
}
