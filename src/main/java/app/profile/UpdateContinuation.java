/*
 * Success handler for a user update: it accepts an UpdateUserResponse, ignores its contents, runs
 * the captured StateReset handler once, and returns Unit.
 */
package app.profile;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import tormevan.rider.data.user.UpdateUserResponse;

public final class UpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final StateReset handler;

  public UpdateContinuation(StateReset coroutineScopeFuture, Continuation continuation) {
    super(2, continuation);
    this.handler = coroutineScopeFuture;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new UpdateContinuation(this.handler, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The response is cast, which checks its type, but create drops it. invokeSuspend then runs
    // synchronously before Unit is returned.
    UpdateContinuation continuation = (UpdateContinuation) create((UpdateUserResponse) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    continuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultKt.throwOnFailure(obj);
    handler.invoke();
    return Unit.INSTANCE;
  }
}
