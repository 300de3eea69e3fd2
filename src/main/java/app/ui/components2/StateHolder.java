/*
 * Immutable pair of a MutatePriority and the Job running under it, both fixed at construction.
 */
package app.ui.components2;

import kotlinx.coroutines.Job;
import androidx.compose.foundation.MutatePriority;

public final class StateHolder {
   public final MutatePriority priority;
   public final Job job;

   public StateHolder(MutatePriority priority, Job job) {
      this.priority = priority;
      this.job = job;
   }
}
