/*
 * Holds nothing beyond a constructor passing the instance to ModElement.
 */
package net.mcreator.naruto;

public class MCreatorDeath extends naruto.ModElement {
	public MCreatorDeath(naruto instance) {
		super(instance);
	}
}
