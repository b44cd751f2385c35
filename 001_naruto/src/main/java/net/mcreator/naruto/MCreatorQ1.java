/*
 * Element whose constructor only passes the instance to its superclass.
 */
package net.mcreator.naruto;

public class MCreatorQ1 extends naruto.ModElement {
   public MCreatorQ1(naruto instance) {
      super(instance);
   }
}
