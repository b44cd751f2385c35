/*
 * Defines no content; the constructor just forwards the mod instance upward.
 */
package net.mcreator.naruto;

public class MCreatorEk extends naruto.ModElement {
	public MCreatorEk(naruto instance) {
		super(instance);
	}
}
