/*
 * Registers the mod's construct blocks and fluids under the "naruto" namespace through deferred
 * registers. A solid material name maps through SOLIDS to its registered block, and `state` turns
 * a material name into a placeable default state. `isConstruct` recognises these blocks by
 * registry name. StillWater supplies the source and flowing fluids behind the water block.
 * RegistryObject values are resolved with get(), so `state` and the fluid methods work only after
 * registration has run.
 */
package net.mcreator.naruto.jutsu.terrain;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.EmptyBlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.material.WaterFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Blocks and fluids placed by jutsu terrain constructs. */
public final class JutsuBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "naruto");
    public static final DeferredRegister<net.minecraft.world.level.material.Fluid> FLUIDS =
            DeferredRegister.create(ForgeRegistries.FLUIDS, "naruto");
    /**
     * Must be declared before the static block at the end. Static initialisers run in textual
     * order, so the map has to exist before `solid` fills it. It is keyed by the bare material
     * name, without the "jutsu_" prefix.
     */
    public static final Map<String, RegistryObject<Block>> SOLIDS = new LinkedHashMap<>();
    /**
     * Light level is fixed at 2 by the lambda, and PushReaction.BLOCK keeps pistons from moving
     * it.
     */
    public static final RegistryObject<Block> AMATERASU = BLOCKS.register("jutsu_amaterasu", () -> new Block(
        BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283927_).m_60910_()
            .m_60955_().m_60966_().m_60953_(state -> 2).m_60918_(SoundType.f_56745_)
            .m_222994_().m_278166_(PushReaction.BLOCK)));
    /**
     * The source and flowing fluids share one class; the constructor flag is the only difference
     * between them.
     */
    public static final RegistryObject<FlowingFluid> WATER =
            FLUIDS.register("jutsu_water", () -> new StillWater(true));
    public static final RegistryObject<FlowingFluid> FLOWING_WATER =
            FLUIDS.register("flowing_jutsu_water", () -> new StillWater(false));
    /**
     * The block is bound to the WATER source, and its properties are copied from a vanilla block.
     * The override returns a fixed stack rather than the inherited result, in line with StillWater
     * having no bucket.
     */
    public static final RegistryObject<LiquidBlock> WATER_BLOCK = BLOCKS.register("jutsu_water",
        () -> new LiquidBlock(WATER, BlockBehaviour.Properties.m_60926_(Blocks.f_49990_).m_222994_().m_278166_(PushReaction.BLOCK)) {
            @Override public ItemStack m_142598_(net.minecraft.world.level.LevelAccessor level, BlockPos pos, BlockState state) {
                return ItemStack.f_41583_;
            }
        });
    private JutsuBlocks() {}

    /** Construct blocks copy their vanilla template's properties and map colour, with their own strength. */
    private static void solid(String name, Block template) {
        // The "jutsu_" prefix on the registry name is what `isConstruct` checks. Strength 1.2/4.0
        // replaces whatever the template had.
        SOLIDS.put(name, BLOCKS.register("jutsu_" + name, () -> new Block(BlockBehaviour.Properties.m_60926_(template)
            .m_284180_(template.m_49966_().m_284242_(EmptyBlockGetter.INSTANCE, BlockPos.f_121853_))
            .m_60913_(1.2F, 4.0F).m_222994_().m_278166_(PushReaction.BLOCK))));
    }

    public static BlockState state(String material) {
        // "water" is special-cased to the liquid block; "water_shell" is a separate solid. Any
        // other name missing from SOLIDS makes get return null, and the chained call then throws
        // NullPointerException.
        return material.equals("water") ? WATER_BLOCK.get().m_49966_() : SOLIDS.get(material).get().m_49966_();
    }

    /** Whether this block is one of the mod's "jutsu_" blocks. */
    public static boolean isConstruct(BlockState state) {
        // getKey may return null, which is guarded here. The water block and AMATERASU also match,
        // since both are registered with the "jutsu_" prefix.
        ResourceLocation name = ForgeRegistries.BLOCKS.getKey(state.m_60734_());
        return name != null && name.m_135827_().equals("naruto") && name.m_135815_().startsWith("jutsu_");
    }

    /** Water-like fluid with no bucket that does nothing before replacing a block. */
    private static final class StillWater extends WaterFluid {
        private final boolean source;
        StillWater(boolean source) { this.source = source; }
        @Override protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            // Adds f_75948_ to every state. The flowing variant reads its amount from that
            // property in m_7430_.
            super.m_7180_(builder); builder.m_61104_(f_75948_);
        }
        @Override public boolean m_7444_(FluidState state) { return source; }
        /**
         * A source always reports amount 8; a flowing state reports its stored value.
         */
        @Override public int m_7430_(FluidState state) { return source ? 8 : state.m_61143_(f_75948_); }
        @Override public net.minecraft.world.level.material.Fluid m_5613_() { return WATER.get(); }
        @Override public net.minecraft.world.level.material.Fluid m_5615_() { return FLOWING_WATER.get(); }
        @Override public boolean m_6212_(net.minecraft.world.level.material.Fluid fluid) {
            // Treats both the source and the flowing fluid as the same fluid, so the two link to
            // each other rather than to vanilla water.
            return fluid == WATER.get() || fluid == FLOWING_WATER.get();
        }
        @Override public net.minecraft.world.item.Item m_6859_() {
            return net.minecraft.world.item.Items.f_41852_;
        }
        @Override public net.minecraftforge.fluids.FluidType getFluidType() {
            // Shares Forge's water FluidType rather than defining a new one.
            return net.minecraftforge.common.ForgeMod.WATER_TYPE.get();
        }
        @Override public BlockState m_5804_(FluidState state) {
            // Converts the fluid state's amount with m_76092_ into the liquid block's level
            // property.
            return WATER_BLOCK.get().m_49966_().m_61124_(LiquidBlock.f_54688_, m_76092_(state));
        }
        @Override protected void m_6292_(net.minecraft.world.level.LevelAccessor level, BlockPos pos, BlockState state) {}
    }

    static {
        // Registers 13 materials. "wood" and "leaves" are the names GrandWoodTerrain passes to
        // `state`.
        solid("bone", Blocks.f_50453_); solid("wood", Blocks.f_49999_); solid("leaves", Blocks.f_50050_);
        solid("earth", Blocks.f_50493_); solid("stone", Blocks.f_50069_); solid("mud", Blocks.f_220864_);
        solid("gold", Blocks.f_50074_); solid("steel", Blocks.f_50075_); solid("ice", Blocks.f_50354_);
        solid("crystal", Blocks.f_152490_); solid("obsidian", Blocks.f_50080_); solid("magma", Blocks.f_50450_);
        solid("water_shell", Blocks.f_50211_);
    }
}
