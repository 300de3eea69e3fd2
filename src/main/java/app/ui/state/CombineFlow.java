/*
 * Combines an array of flows into one by passing them to FlowMerge.merge along with NullSupplier
 * and a CombineCollector built from the stored transform. Kind only changes the selector given to
 * CombineCollector: 0 for kind 0, and 1 for any other value.
 */
package app.ui.state;

import combining.FlowMerge;
import coroutine.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import lang.SuspendTransform;
import lang.Unit;

public final class CombineFlow implements Flow2 {
  public final int kind;
  public final Flow2[] flows;
  /**
   * Stored as Object but cast back to SuspendTransform in collect, which holds because the
   * constructor only accepts a SuspendTransform.
   */
  public final Object transform;

  public CombineFlow(Flow2[] flows, SuspendTransform transform, int kind) {
    this.kind = kind;
    this.flows = flows;
    this.transform = transform;
  }

  @Override
  public Object collect(FlowCollector flowCollector, Continuation continuation) {
    switch (this.kind) {
      case 0: {
        Object result = FlowMerge.merge(flowCollector, continuation, NullSupplier.INSTANCE, new CombineCollector(null, (SuspendTransform) this.transform, 0), this.flows);
        // A COROUTINE_SUSPENDED result passes straight through, and any finished result becomes
        // Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
      default: {
        Object result = FlowMerge.merge(flowCollector, continuation, NullSupplier.INSTANCE, new CombineCollector(null, (SuspendTransform) this.transform, 1), this.flows);
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
          result = Unit.INSTANCE;
        }
        return result;
      }
    }
  }

}
