package app.payments;

import app.core2.Navigator;

import dispatch.DispatcherType;

/**
 * Holds the payment repository and navigator for a payments screen.
 */
public final class ScreenDependencies {
   public final PaymentApi repository;
   public final Navigator navigator;

   public ScreenDependencies(PaymentApi repository, Navigator navigator) {
      // Read but never stored; only the two passed dependencies are kept.
      DispatcherType dispatcher = DispatcherType.DEFAULT;
      this.repository = repository;
      this.navigator = navigator;
   }
}
