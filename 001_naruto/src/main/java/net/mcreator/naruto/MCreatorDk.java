/*
 * Registers no items; the constructor only hands the instance to ModElement.
 */
package net.mcreator.naruto;

public class MCreatorDk extends naruto.ModElement {
	public MCreatorDk(naruto instance) {
		super(instance);
	}
}
