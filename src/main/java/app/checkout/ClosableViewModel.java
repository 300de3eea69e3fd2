package app.checkout;

import androidx.lifecycle.ViewModel;

import app.functions.CoroutineLauncher;
import tasks.TaskScope;

/** View model that cancels its scope when it is cleared. */
public final class ClosableViewModel extends ViewModel {
   public final ScopeHolder scope;
   public final TaskScope job;

   public ClosableViewModel(final ScopeHolder scope, final TaskScope job) {
      super();
      this.scope = scope;
      this.job = job;
   }

   /**
    * Cancels the job with no cause when the owner clears this model; the scope holder is not
    * touched here.
    */
   @Override
   public void onCleared() {
      CoroutineLauncher.cancel(this.job, null);
   }
}
