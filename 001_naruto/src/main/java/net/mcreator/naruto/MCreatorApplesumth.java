/*
 * Holds no items or recipes; the constructor only calls the ModElement constructor.
 */
package net.mcreator.naruto;

public class MCreatorApplesumth extends naruto.ModElement {
	public MCreatorApplesumth(naruto instance) {
		super(instance);
	}

}
