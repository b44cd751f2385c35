/*
 * Extends the mod element base, with a constructor that only passes the instance up.
 */
package net.mcreator.naruto;

public class MCreatorLengendaryblockresupy extends naruto.ModElement {

	public MCreatorLengendaryblockresupy(naruto instance) {
		super(instance);
	}

}
