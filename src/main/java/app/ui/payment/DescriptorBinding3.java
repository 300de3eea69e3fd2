/*
 * Registers a Descriptor binding of seed 1 with BindingRegistry when the class initializes, and
 * exposes a handler whose handle call throws on every input.
 */
package app.ui.payment;

import bindings.BindingRegistry;
import descriptors.Descriptors;
import handlers.CastArgs;
import handlers.PromoHandler;

public final class DescriptorBinding3 implements PromoHandler {

   public static final DescriptorBinding3 INSTANCE = new DescriptorBinding3();

   static {
      // INSTANCE is assigned first, since static initializers run in textual order.
      BindingRegistry.register(Descriptors.bind(Descriptor.class, new DescriptorSeed(1)));
   }

   @Override
   public final void handle(Object target, Object arguments) {
      if (target == null) {
         CastArgs castArgs = (CastArgs) arguments;
         throw null;
      }
      throw new ClassCastException();
   }
}
