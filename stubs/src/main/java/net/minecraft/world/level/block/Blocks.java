// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.block.Blocks, the vanilla blocks the naruto mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = reg("air", new Block(Properties.m_284310_().m_60910_()));
	public static final Block f_50069_ = reg("stone", solid(1.5F, 6.0F));
	public static final Block STONE = f_50069_;
	public static final Block f_50493_ = reg("dirt", solid(0.5F, 0.5F));
	public static final Block DIRT = f_50493_;
	public static final Block GRASS_BLOCK = reg("grass_block", solid(0.6F, 0.6F));
	public static final Block COARSE_DIRT = reg("coarse_dirt", solid(0.5F, 0.5F));
	public static final Block ROOTED_DIRT = reg("rooted_dirt", solid(0.5F, 0.5F));
	/**
	 * Plain solid blocks here, so this gravel and the sand below never fall as vanilla's do.
	 */
	public static final Block GRAVEL = reg("gravel", solid(0.6F, 0.6F));
	public static final Block SAND = reg("sand", solid(0.5F, 0.5F));
	public static final Block CLAY = reg("clay", solid(0.6F, 0.6F));
	public static final Block DEEPSLATE = reg("deepslate", solid(3.0F, 6.0F));
	public static final Block TUFF = reg("tuff", solid(1.5F, 6.0F));
	public static final Block ANDESITE = reg("andesite", solid(1.5F, 6.0F));
	public static final Block DIORITE = reg("diorite", solid(1.5F, 6.0F));
	public static final Block GRANITE = reg("granite", solid(1.5F, 6.0F));
	public static final Block f_50652_ = reg("cobblestone", solid(2.0F, 6.0F));
	public static final Block f_50752_ = reg("bedrock", solid(-1.0F, 3600000.0F));
	public static final Block f_49990_ = reg("water", new LiquidBlock(() -> Fluids.WATER, Properties.m_284310_().m_60910_().m_60913_(100.0F, 100.0F).m_222994_()));
	/**
	 * No axis property here, unlike vanilla's rotated-pillar log.
	 */
	public static final Block f_49999_ = reg("oak_log", solid(2.0F, 2.0F));
	/**
	 * Plain Block, not vanilla's LeavesBlock, so it never decays and has no distance or persistent
	 * properties.
	 */
	public static final Block f_50050_ = reg("oak_leaves", leaves());
	public static final Block f_50074_ = reg("gold_block", solid(3.0F, 6.0F));
	public static final Block f_50075_ = reg("iron_block", solid(5.0F, 6.0F));
	public static final Block f_50079_ = reg("mossy_cobblestone", solid(2.0F, 6.0F));
	public static final Block f_50080_ = reg("obsidian", solid(50.0F, 1200.0F));
	/**
	 * Plain Block, not vanilla's FireBlock: no spreading, burning out or setting entities alight;
	 * soul fire below is likewise plain.
	 */
	public static final Block f_50083_ = reg("fire", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 15)));
	public static final Block f_50084_ = reg("soul_fire", new Block(Properties.m_284310_().m_60910_().m_60966_().m_60953_(s -> 10)));
	/**
	 * Plain Block, so stepping in teleports nothing, unlike vanilla's portal block.
	 */
	public static final Block f_50142_ = reg("nether_portal", new Block(Properties.m_284310_().m_60910_().m_60913_(-1.0F, 0.0F)));
	public static final Block f_50211_ = reg("light_blue_stained_glass", new Block(Properties.m_284310_().m_60955_().m_60913_(0.3F, 0.3F)));
	public static final Block f_50257_ = reg("end_portal", new Block(Properties.m_284310_().m_60910_().m_60913_(-1.0F, 3600000.0F)));
	public static final Block f_50258_ = reg("end_portal_frame", solid(-1.0F, 3600000.0F));
	public static final Block f_50354_ = reg("packed_ice", solid(0.5F, 0.5F));
	public static final Block f_50375_ = reg("barrier", solid(-1.0F, 3600000.8F));
	public static final Block f_50386_ = reg("sea_lantern", solid(0.3F, 0.3F));
	public static final Block f_50450_ = reg("magma_block", solid(0.5F, 0.5F));
	public static final Block f_50453_ = reg("bone_block", solid(2.0F, 2.0F));
	public static final Block f_50470_ = reg("smooth_stone", solid(2.0F, 6.0F));
	public static final Block f_50681_ = reg("lantern", solid(3.5F, 3.5F));
	public static final Block f_50682_ = reg("soul_lantern", solid(3.5F, 3.5F));
	public static final Block f_50683_ = reg("campfire", new CampfireBlock(Properties.m_284310_().m_60955_().m_60913_(2.0F, 2.0F)));
	public static final Block f_50723_ = reg("basalt", solid(1.25F, 4.2F));
	public static final Block f_50730_ = reg("polished_basalt", solid(1.25F, 4.2F));
	public static final Block f_50735_ = reg("crying_obsidian", solid(50.0F, 1200.0F));
	public static final Block f_152490_ = reg("amethyst_block", solid(1.5F, 1.5F));
	public static final Block f_152497_ = reg("calcite", solid(0.75F, 0.75F));
	public static final Block f_152537_ = reg("dripstone_block", solid(1.5F, 1.0F));
	public static final Block f_220834_ = reg("muddy_mangrove_roots", solid(0.7F, 0.7F));
	public static final Block f_220843_ = reg("packed_mud", solid(1.0F, 3.0F));
	public static final Block f_220844_ = reg("mud_bricks", solid(1.5F, 3.0F));
	public static final Block f_220864_ = reg("mud", solid(0.5F, 0.5F));
	public static final Block MUD = f_220864_;

	private static Block solid(float hardness, float resistance) {
		return new Block(Properties.m_284310_().m_60913_(hardness, resistance));
	}

	private static Block leaves() {
		return new Block(Properties.m_284310_().m_60955_().m_60913_(0.2F, 0.2F));
	}

	private static Block reg(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
		return block;
	}
}
