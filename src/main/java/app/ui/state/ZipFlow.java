/*
 * Collects two flows together by merging the array {first, second}, in that order, through
 * FlowMerge.merge, using NullSupplier and a CombineCollector that holds the pair transform.
 */
package app.ui.state;

import combining.FlowMerge;
import coroutine.CoroutineSingletons;
import functions.PairTransform;
import kotlin.coroutines.Continuation;
import lang.Unit;

public final class ZipFlow implements Flow2 {
  public final Flow2 first;
  public final Flow2 second;
  public final Object transform;

  public ZipFlow(Flow2 first, Flow2 second, PairTransform transform) {
    this.first = first;
    this.second = second;
    this.transform = transform;
  }

  @Override
  public Object collect(FlowCollector flowCollector, Continuation continuation) {
    Object transform = this.transform;
    Flow2[] flowArray = {first, second};
    Object result = FlowMerge.merge(flowCollector, continuation, NullSupplier.INSTANCE, new CombineCollector((PairTransform) transform, null), flowArray);
    // A suspended merge is returned as is so the caller suspends; any other outcome is reported as
    // Unit.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

}
