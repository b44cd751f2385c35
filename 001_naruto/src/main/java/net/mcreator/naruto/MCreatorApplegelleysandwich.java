/*
 * Registers nothing; its constructor only passes the mod instance to ModElement.
 */
package net.mcreator.naruto;

public class MCreatorApplegelleysandwich extends naruto.ModElement {
	public MCreatorApplegelleysandwich(naruto instance) {
		super(instance);
	}

}
