/*
 * Adds no content; the constructor just forwards the mod instance to ModElement.
 */
package net.mcreator.naruto;

public class MCreatorApplejuice extends naruto.ModElement {
	public MCreatorApplejuice(naruto instance) {
		super(instance);
	}

}
