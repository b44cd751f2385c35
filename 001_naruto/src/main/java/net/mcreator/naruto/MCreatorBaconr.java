/*
 * Contributes nothing; the constructor merely passes the mod instance to ModElement.
 */
package net.mcreator.naruto;

public class MCreatorBaconr extends naruto.ModElement {
	public MCreatorBaconr(naruto instance) {
		super(instance);
	}
}
