/*
 * Resume point for FlowCollector2.emit: it stores the result, sets the sign bit of label so emit
 * sees a resumption, and calls emit again with null and this continuation.
 */
package app.ui.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ZipEmitContinuation extends ContinuationCached {
  public Object result;

  public int label;

  public final FlowCollector2 collector;

  public ZipEmitContinuation(FlowCollector2 flowCollector2, Continuation continuation) {
    super(continuation);
    this.collector = flowCollector2;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.collector.emit(null, this);
  }
}
