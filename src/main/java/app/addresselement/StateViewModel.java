/*
 * ViewModel that only holds a saved-state bridge and two event callbacks given at construction;
 * all three fields are final and set once.
 */
package app.addresselement;

import androidx.lifecycle.ViewModel;

import callback.EventCallback;

public final class StateViewModel extends ViewModel {
   public final SavedStateBridge bridge;
   public final EventCallback callbackOne;
   public final EventCallback callbackTwo;

   public StateViewModel(SavedStateBridge bridge, EventCallback callbackOne, EventCallback callbackTwo) {
      super();
      this.bridge = bridge;
      this.callbackOne = callbackOne;
      this.callbackTwo = callbackTwo;
   }
}
