/*
 * Defers a Provider lookup: each invoke calls provider.load() and returns its result, whatever
 * kind was given.
 */
package app.tutorial2;

import kotlin.jvm.functions.Function0;

import providers.Provider;

public final class ProviderLambda implements Function0 {
   public final int kind;
   public final Provider provider;

   public ProviderLambda(Provider provider, int kind) {
      this.kind = kind;
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return this.provider.load();
         default:
            return this.provider.load();
      }
   }
}
