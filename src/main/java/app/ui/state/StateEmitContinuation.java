/*
 * Resume point for StateEmitter.emit: it saves the result, sets the sign bit of label, and then
 * re-enters emit with a null value and this object.
 */
package app.ui.state;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StateEmitContinuation extends ContinuationCached {
  public Object result;

  public int label;

  public Object savedValue;

  public FlowCollector savedCollector;

  public final StateEmitter emitter;

  public StateEmitContinuation(StateEmitter emitter, Continuation continuation) {
    super(continuation);
    this.emitter = emitter;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return this.emitter.emit(null, this);
  }
}
