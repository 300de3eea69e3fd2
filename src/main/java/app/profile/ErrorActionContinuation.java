/*
 * Error handler for a request: given a Throwable, it runs the owner StateReset, then the
 * CountOrNotify action, and answers false.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class ErrorActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final StateReset owner;
  public final CountOrNotify action;

  public ErrorActionContinuation(StateReset coroutineScopeFuture, CountOrNotify countOrNotify, Continuation continuation) {
    super(2, continuation);
    this.owner = coroutineScopeFuture;
    this.action = countOrNotify;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new ErrorActionContinuation(this.owner, this.action, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    ((ErrorActionContinuation) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    return Boolean.FALSE;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    this.owner.invoke();
    this.action.invoke();
    return Boolean.valueOf(false);
  }
}
