/*
 * Adds no content; its constructor merely calls the ModElement constructor.
 */
package net.mcreator.naruto;

public class MCreatorCk extends naruto.ModElement {
	public MCreatorCk(naruto instance) {
		super(instance);
	}
	
}
