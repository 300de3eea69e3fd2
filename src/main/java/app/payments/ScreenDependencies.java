/*
 * Bundles a payment API and an event router into public final fields that a screen reads after
 * construction.
 */
package app.payments;

import core.EventRouter;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class ScreenDependencies {
   public final PaymentApi repository;
   public final EventRouter navigator;

   public ScreenDependencies(PaymentApi repository, EventRouter navigator) {
      CoroutineDispatcher dispatcher = Dispatchers.getDefault();
      this.repository = repository;
      this.navigator = navigator;
   }
}
