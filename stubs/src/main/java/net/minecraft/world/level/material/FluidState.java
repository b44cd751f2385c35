// Stand-in for Minecraft 1.20.1: net.minecraft.world.level.material.FluidState, one state of a fluid.
package net.minecraft.world.level.material;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.registries.ForgeRegistries;

public final class FluidState extends StateHolder<Fluid, FluidState> {
	public FluidState(Fluid owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	public Fluid m_76152_() {
		return owner;
	}

	public boolean m_76178_() {
		return owner == Fluids.EMPTY;
	}

	public boolean isEmpty() {
		return m_76178_();
	}

	public boolean m_76170_() {
		return owner.m_7444_(this);
	}

	public int m_76186_() {
		return owner.m_7430_(this);
	}

	public float m_76155_(BlockGetter level, BlockPos pos) {
		// Level and pos are ignored here; the real height is 1 when the same fluid lies above,
		// else amount / 9.
		return m_76186_() / 9.0F;
	}

	public BlockState m_76188_() {
		return owner.m_5804_(this);
	}

	public boolean m_205070_(TagKey<Fluid> tag) {
		return TagKey.contains(tag, ForgeRegistries.FLUIDS.getKey(owner));
	}

	public boolean is(TagKey<Fluid> tag) {
		return m_205070_(tag);
	}
}
