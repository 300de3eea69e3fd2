/*
 * Registers one nested Descriptor binding chain with BindingRegistry when the class initializes,
 * and exposes a handler whose handle call throws on every input.
 */
package app.ui.payment;

import bindings.BindingRegistry;
import descriptors.Descriptors;
import handlers.CastArgs;
import handlers.PromoHandler;

public final class DescriptorBinding6 implements PromoHandler {

   public static final DescriptorBinding6 INSTANCE = new DescriptorBinding6();

   static {
      // Built inside out: seed 1 is bound, then passed to indexed with 2, 3, 4 and 5 in turn, each
      // result bound again, five binds in all.
      BindingRegistry.register(Descriptors.bind(Descriptor.class,
            Descriptors.indexed(Descriptors.bind(Descriptor.class,
            Descriptors.indexed(Descriptors.bind(Descriptor.class,
            Descriptors.indexed(Descriptors.bind(Descriptor.class,
            Descriptors.indexed(Descriptors.bind(Descriptor.class, new DescriptorSeed(1)), 2)), 3)), 4)), 5)));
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
