/*
 * Holds the suspension state of MappingCollector.emit; on resume it stores the result and
 * re-enters emit with a null value and this object.
 */
package app.ui.state;

import app.payment.MappingCollector;
import coroutine.impl.ContinuationCached;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationCached {
  public Object result;
  public int label;
  public final MappingCollector collector;

  public EmitContinuation(MappingCollector collector, Continuation continuation) {
    super(continuation);
    this.collector = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit marks a resumption; for example, label 1 becomes 1 | MIN_VALUE, which is
    // -2147483647.
    this.label |= Integer.MIN_VALUE;
    return collector.emit(null, this);
  }
}
