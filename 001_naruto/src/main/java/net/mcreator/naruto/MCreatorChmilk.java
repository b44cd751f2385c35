/*
 * Registers nothing; the constructor only forwards the instance to ModElement.
 */
package net.mcreator.naruto;

public class MCreatorChmilk extends naruto.ModElement {
	public MCreatorChmilk(naruto instance) {
		super(instance);
	}
}
