/*
 * Extends the mod element base, with a constructor that only passes the instance up.
 */
package net.mcreator.naruto;

public class MCreatorLengendaryblock2 extends naruto.ModElement {

	public MCreatorLengendaryblock2(naruto instance) {
		super(instance);
	}

}
