package app.ui.components2;

import app.functions.Job;
import c0.StateValue;

/**
 * Pairs a state value with a job.
 */
public final class StateHolder {
   public final StateValue stateA;
   public final Job stateB;

   public StateHolder(StateValue stateA, Job stateB) {
      this.stateA = stateA;
      this.stateB = stateB;
   }
}
