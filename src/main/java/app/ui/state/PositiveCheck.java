/*
 * Suspend predicate that reports whether an integer is positive. It returns true only above zero,
 * so 3 gives true while 0 and -1 give false.
 */
package app.ui.state;

import app.core.ResultUtils;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class PositiveCheck extends SuspendLambda implements Function2<Object, Object, Object> {
  public int value;

  public PositiveCheck(int n, Continuation continuation) {
    super(n, continuation);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // The arity passed here is always 2, whatever n the current instance was built with, and the
    // Number is narrowed to an int.
    PositiveCheck check = new PositiveCheck(2, continuation);
    check.value = ((Number) obj).intValue();
    return check;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    return ((PositiveCheck) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    ResultUtils.throwOnFailure(obj);
    return Boolean.valueOf(value > 0);
  }
}
