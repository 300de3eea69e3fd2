/*
 * Passes a value back to the previous navigation destination by storing it under a key in that
 * back stack entry's SavedStateHandle.
 */
package app.addresselement;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function1;

public final class SavedStateBridge {
   public androidx.navigation.NavHostController fragment;
   public Function1 callback;

   /**
    * Does nothing when no controller is set, there is no previous entry, or that entry yields no
    * handle.
    */
   public final void saveValue(Object value, String key) {
      androidx.navigation.NavHostController fragment = this.fragment;
      if (fragment != null) {
         androidx.navigation.NavBackStackEntry entry = fragment.getPreviousBackStackEntry();
         if (entry != null) {
            SavedStateHandle handle = entry.getSavedStateHandle();
            if (handle != null) {
               handle.set(key, value);
            }
         }
      }

   }
}
