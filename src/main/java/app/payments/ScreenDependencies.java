package app.payments;

import app.core2.Navigator;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds the payment repository and navigator for a payments screen.
 */
public final class ScreenDependencies {
   public final PaymentApi repository;
   public final Navigator navigator;

   public ScreenDependencies(PaymentApi repository, Navigator navigator) {
      // Read but never stored; only the two passed dependencies are kept.
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      this.repository = repository;
      this.navigator = navigator;
   }
}
