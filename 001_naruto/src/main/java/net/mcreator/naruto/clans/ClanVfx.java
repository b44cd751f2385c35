/*
 * Draws clan technique effects as server-side particles: five dust presets, straight particle
 * lines between two points, a rotating spherical beetle swarm and a doubled seal ring. binding()
 * picks one of these shapes from a string key and joins the caster to the target. The swarm spawns
 * 32 points whose heights cycle with the tick value passed in, so it shifts from one call to the
 * next.
 */
package net.mcreator.naruto.clans;

import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;

public final class ClanVfx {
	/**
	 * Each preset is an RGB colour with components from 0 to 1, plus a particle scale.
	 */
	public static final DustParticleOptions SHADOW=new DustParticleOptions(new Vector3f(.025f,.02f,.035f),1.2f),CHAIN=new DustParticleOptions(new Vector3f(1,.55f,.08f),.9f),BUG=new DustParticleOptions(new Vector3f(.08f,.13f,.07f),.65f),BONE=new DustParticleOptions(new Vector3f(.9f,.9f,.77f),1),BLOOD=new DustParticleOptions(new Vector3f(.65f,.015f,.025f),.9f);
	/**
	 * The sample count is five per unit of a.m_82554_(b), truncated and clamped to 4..100. The
	 * loop runs to n inclusive, so both endpoints get a particle; a value of 3 gives n=15 and 16
	 * particles.
	 */
	public static void line(ServerLevel l,Vec3 a,Vec3 b,ParticleOptions p){int n=Math.min(100,Math.max(4,(int)(a.m_82554_(b)*5)));for(int i=0;i<=n;i++){Vec3 v=a.m_165921_(b,i/(double)n);l.m_8767_(p,v.f_82479_,v.f_82480_,v.f_82481_,1,.015,.015,.015,0);}}
	public static void binding(ServerPlayer p,LivingEntity t,String k){ServerLevel l=p.m_284548_();if(k.equals("chains"))for(int i=0;i<4;i++){Vec3 a=p.m_20182_().m_82520_(Math.cos(i*1.57)*.4,1,Math.sin(i*1.57)*.4),b=t.m_20182_().m_82520_(Math.cos(i*1.57)*.45,.5+i*.3,Math.sin(i*1.57)*.45);line(l,a,b,CHAIN);l.m_8767_(ParticleTypes.f_123810_,b.f_82479_,b.f_82480_,b.f_82481_,1,.04,.04,.04,0);}else if(k.equals("insects"))swarm(l,t.m_20182_().m_82520_(0,.9,0),1.2,p.f_19797_);else if(k.equals("bone"))line(l,p.m_20182_().m_82520_(0,1,0),t.m_20182_().m_82520_(0,1,0),BONE);else if(k.equals("blood"))line(l,p.m_20182_().m_82520_(0,1,0),t.m_20182_().m_82520_(0,1,0),BLOOD);else{Vec3 a=p.m_20182_().m_82520_(0,.06,0),b=t.m_20182_().m_82520_(0,.07,0);line(l,a,b,SHADOW);if(k.equals("neck"))line(l,b,t.m_20182_().m_82520_(0,t.m_20192_()-.15,0),SHADOW);}}
	// points spread around a sphere by the golden angle, rotating over time
	public static void swarm(ServerLevel l,Vec3 c,double r,int t){for(int i=0;i<32;i++){double a=i*2.399963+t*.2;double y=((i*17+t)%31)/15.0-1;Vec3 v=c.m_82520_(Math.cos(a)*r*Math.sqrt(Math.max(0,1-y*y)),y,Math.sin(a)*r*Math.sqrt(Math.max(0,1-y*y)));l.m_8767_(BUG,v.f_82479_,v.f_82480_,v.f_82481_,2,.03,.03,.03,.01);}}
	/**
	 * Uses two rings of 80 points at π/40 steps, each covering one full turn. The inner ring's
	 * radius is .3 less than r.
	 */
	public static void seal(ServerPlayer p,Vec3 c,double r){for(int ring=0;ring<2;ring++)for(int i=0;i<80;i++){double a=i*Math.PI/40;Vec3 v=c.m_82520_(Math.cos(a)*(r-ring*.3),.07,Math.sin(a)*(r-ring*.3));p.m_284548_().m_8767_(CHAIN,v.f_82479_,v.f_82480_,v.f_82481_,1,0,0,0,0);}}
	private ClanVfx(){}
}
