/*
 * Registers nothing; the constructor only hands the mod instance to ModElement.
 */
package net.mcreator.naruto;

public class MCreatorApplegelley extends naruto.ModElement {
	public MCreatorApplegelley(naruto instance) {
		super(instance);
	}

}
