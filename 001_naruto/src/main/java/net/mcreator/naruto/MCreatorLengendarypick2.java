/*
 * Element whose constructor only passes the instance to its superclass.
 */
package net.mcreator.naruto;

public class MCreatorLengendarypick2 extends naruto.ModElement {
   public MCreatorLengendarypick2(naruto instance) {
      super(instance);
   }
}
