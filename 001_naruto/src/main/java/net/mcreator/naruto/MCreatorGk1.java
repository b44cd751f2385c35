/*
 * Extends the mod element base, with a constructor that only passes the instance up.
 */
package net.mcreator.naruto;

public class MCreatorGk1 extends naruto.ModElement {

	public MCreatorGk1(naruto instance) {
		super(instance);
	}

}
