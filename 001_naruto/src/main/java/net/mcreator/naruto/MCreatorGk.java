/*
 * Extends the mod element base, with a constructor that only passes the instance up.
 */
package net.mcreator.naruto;

public class MCreatorGk extends naruto.ModElement {

	public MCreatorGk(naruto instance) {
		super(instance);
	}

}
