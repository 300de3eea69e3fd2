package app.addresselement;

import androidx.lifecycle.n0_2;

import kotlin.jvm.functions.Function1;

/**
 * Writes values into a saved-state handle reached through the fragment.
 */
public final class SavedStateBridge {
   public f4.G_2 fragment;
   public Function1 callback;

   /**
    * The write is skipped silently if the fragment, its entry or the handle is null.
    */
   public final void saveValue(Object value, String key) {
      f4.G_2 fragment = this.fragment;
      if (fragment != null) {
         f4.n entry = fragment.n();
         if (entry != null) {
            n0_2 handle = entry.b();
            if (handle != null) {
               handle.d(value, key);
            }
         }
      }

   }
}
