/*
 * Registers a block named lengendaryblock together with an ItemBlock so that it can be held in
 * inventories. The constructor queues two factories, one in the block list and one in the item
 * list. The item factory reads the injected block field, so blocks have to be registered and
 * injected before items are built. The client hook binds the block's item form to its inventory
 * model.
 */
package net.mcreator.naruto;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class MCreatorLengendaryblock extends naruto.ModElement {
	/**
	 * Forge injects the registered block here, and both the ItemBlock factory and the model hook
	 * depend on it being non-null.
	 */
	@GameRegistry.ObjectHolder("naruto:lengendaryblock")
	public static final Block block = null;

	public MCreatorLengendaryblock(naruto instance) {
		super(instance);
		instance.blocks.add(() -> new BlockCustom());
		// Copying the block's registry name keeps the item under the same name; if block were
		// still null at this point, getRegistryName would throw.
		instance.items
				.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Item.func_150898_a is given the injected block, and the model is registered for metadata
		// 0 of the item it returns.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("naruto:lengendaryblock", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151576_e);
			setRegistryName("lengendaryblock");
			func_149663_c("lengendaryblock");
			func_149672_a(SoundType.field_185849_b);
			// This is the Forge harvest rule: the block expects a pickaxe of harvest level 1 or
			// higher.
			setHarvestLevel("pickaxe", 1);
			func_149711_c(2F);
			func_149752_b(10F);
			func_149715_a(0F);
			func_149713_g(255);
			// The block shares the creative tab defined in MCreatorOreblocks.
			this.func_149647_a(MCreatorOreblocks.tab);
		}

		@Override
		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.SOLID;
		}
	}
}
