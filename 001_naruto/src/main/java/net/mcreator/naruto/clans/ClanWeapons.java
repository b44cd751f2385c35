/*
 * Registers three temporary bone weapons and places a freshly tagged one with a player. summon()
 * stamps the stack with the creator's UUID and an Until time 600 past the current level time. Each
 * BoneBlade checks those tags on every server-side inventory tick and empties its own stack when a
 * check fails.
 */
package net.mcreator.naruto.clans;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ClanWeapons {public static final DeferredRegister<Item>ITEMS=DeferredRegister.create(ForgeRegistries.ITEMS,"naruto");
/**
 * The numbers are SwordItem's attack damage bonus and attack speed on top of Tiers.IRON. The
 * willow blade is lightest and fastest, and the drill is heaviest and slowest.
 */
public static final RegistryObject<Item>WILLOW=ITEMS.register("willow_bone_blade",()->new BoneBlade(3,-1.8f)),CAMELLIA=ITEMS.register("camellia_bone_sword",()->new BoneBlade(5,-2.2f)),FLOWER=ITEMS.register("clematis_bone_drill",()->new BoneBlade(9,-3f));
// the blade vanishes when held by a non-Kaguya, someone other than its creator, or after it expires
public static final class BoneBlade extends SwordItem{BoneBlade(int d,float s){super(Tiers.IRON,d,s,new Properties().m_41503_(48));}public void m_6883_(ItemStack st,Level l,Entity e,int i,boolean s){if(!l.m_5776_()&&(ClanTechniques.clan(e)!=3||!st.m_41782_()||!st.m_41783_().m_128403_("Creator")||!st.m_41783_().m_128342_("Creator").equals(e.m_20148_())||l.m_46467_()>=st.m_41783_().m_128454_("Until")))st.m_41764_(0);}}
/**
 * Uses the same placement test as summon(): true when the main hand is empty or holds a bone
 * blade. Otherwise the result depends on p.m_150109_().m_36062_() being 0 or more.
 */
public static boolean room(ServerPlayer p){return p.m_21205_().m_41619_()||p.m_21205_().m_41720_()instanceof BoneBlade||p.m_150109_().m_36062_()>=0;}
/**
 * A bone blade already in the main hand is overwritten, not stacked; otherwise the new stack goes
 * to the inventory. Creator must be set here, or the blade's tick check empties it immediately.
 */
public static void summon(ServerPlayer p,RegistryObject<Item>w){ItemStack s=new ItemStack(w.get());s.m_41784_().m_128362_("Creator",p.m_20148_());s.m_41783_().m_128356_("Until",p.m_9236_().m_46467_()+600L);if(p.m_21205_().m_41619_()||p.m_21205_().m_41720_()instanceof BoneBlade)p.m_21008_(InteractionHand.MAIN_HAND,s);else p.m_150109_().m_36054_(s);p.f_36095_.m_38946_();}
private ClanWeapons(){}}
