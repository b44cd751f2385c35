/*
 * Element whose constructor only passes the instance to its superclass.
 */
package net.mcreator.naruto;

public class MCreatorSk extends naruto.ModElement {
   public MCreatorSk(naruto instance) {
      super(instance);
   }
}
