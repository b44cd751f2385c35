/*
 * Extends the mod element base, with a constructor that only passes the instance up.
 */
package net.mcreator.naruto;

public class MCreatorKunairesupy extends naruto.ModElement {

	public MCreatorKunairesupy(naruto instance) {
		super(instance);
	}

}
