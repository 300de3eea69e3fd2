/*
 * Resume point for CalendarUiState.emit: it records the result, sets the sign bit of label, and
 * re-enters emit with a null value and this same object.
 */
package app.ui.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowEmitContinuation extends ContinuationCached {
  public Object result;
  public int label;
  public final CalendarUiState flow;

  public FlowEmitContinuation(CalendarUiState flow, Continuation continuation) {
    super(continuation);
    this.flow = flow;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return flow.emit(null, this);
  }
}
