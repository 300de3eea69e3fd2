/*
 * Registers a two-level Descriptor binding chain with BindingRegistry when the class initializes,
 * and exposes a handler whose handle call throws on every input.
 */
package app.ui.payment;

import bindings.BindingRegistry;
import descriptors.Descriptors;
import handlers.CastArgs;
import handlers.PromoHandler;

public final class DescriptorBinding4 implements PromoHandler {

   public static final DescriptorBinding4 INSTANCE = new DescriptorBinding4();

   static {
      // Seed 1 is bound, passed to indexed with 2, then bound again.
      BindingRegistry.register(Descriptors.bind(Descriptor.class,
            Descriptors.indexed(Descriptors.bind(Descriptor.class, new DescriptorSeed(1)), 2)));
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
