/*
 * Unpacks a MultiTypeHolder by casting its payload, context and state into typed renderer, store
 * and tracker; mismatched types fail at construction.
 */
package app.ui.payment;

import link.confirm.MultiTypeHolder;

public final class ScreenDependencies {

   public final ScreenRenderer renderer;
   public final ScreenStore store;
   public final ScreenTracker tracker;

   public ScreenDependencies(MultiTypeHolder dependencies) {
      this.renderer = (ScreenRenderer)dependencies.payload;
      this.store = (ScreenStore)dependencies.context;
      this.tracker = (ScreenTracker)dependencies.state;
   }
}
