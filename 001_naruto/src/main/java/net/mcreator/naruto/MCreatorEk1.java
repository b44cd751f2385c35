/*
 * Contributes nothing; its constructor only passes the instance to ModElement.
 */
package net.mcreator.naruto;

public class MCreatorEk1 extends naruto.ModElement {
	public MCreatorEk1(naruto instance) {
		super(instance);
	}
}
