// Stand-in for Forge 47: net.minecraftforge.fluids.FluidType, the Forge description of a fluid (plain).
package net.minecraftforge.fluids;

public class FluidType {
	private final String descriptionId;

	public FluidType(String descriptionId) {
		this.descriptionId = descriptionId;
	}

	public String getDescriptionId() {
		return descriptionId;
	}

	@Override
	public String toString() {
		return descriptionId;
	}
}
