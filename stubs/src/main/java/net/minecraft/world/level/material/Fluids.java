// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.material.Fluids, the empty fluid and vanilla water.
package net.minecraft.world.level.material;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;

public class Fluids {
	public static final Fluid EMPTY = reg("empty", new Fluid() {
		public Item m_6859_() {
			return Items.f_41852_;
		}

		protected BlockState m_5804_(FluidState state) {
			return Blocks.f_50016_.m_49966_();
		}

		public boolean m_7444_(FluidState state) {
			return false;
		}

		public int m_7430_(FluidState state) {
			return 0;
		}

		public FluidType getFluidType() {
			return ForgeMod.EMPTY_TYPE.get();
		}
	});
	public static final FlowingFluid FLOWING_WATER = reg("flowing_water", new Water(false));
	public static final FlowingFluid WATER = reg("water", new Water(true));

	private static <T extends Fluid> T reg(String name, T fluid) {
		ForgeRegistries.FLUIDS.register(new ResourceLocation("minecraft", name), fluid);
		return fluid;
	}

	private static final class Water extends WaterFluid {
		private final boolean source;

		Water(boolean source) {
			this.source = source;
			m_76142_(m_76145_().m_61124_(f_75948_, 8));
		}

		protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
			// Both source and flowing water get this level property here; the real source water
			// has none.
			builder.m_61104_(f_75948_);
		}

		public boolean m_7444_(FluidState state) {
			return source;
		}

		public int m_7430_(FluidState state) {
			return source ? 8 : state.m_61143_(f_75948_);
		}
	}
}
