// Stand-in for Forge 47: net.minecraftforge.client.gui.overlay.ForgeGui, the Gui that overlays are given.
package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

public class ForgeGui extends Gui {
	public ForgeGui(Minecraft minecraft) {
		super(minecraft);
	}
}
