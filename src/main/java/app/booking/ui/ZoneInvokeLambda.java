/*
 * Suspend wrapper that calls $action once and completes with Unit. It lets a plain Function0 run
 * as a coroutine body in a scope. create copies the action into a new instance for each launch,
 * and invoke runs the body at once because it never suspends.
 */
package app.booking.ui;

public final class ZoneInvokeLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final kotlin.jvm.functions.Function0 $action;

   public ZoneInvokeLambda(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$action = action;
   }

   public final kotlin.coroutines.Continuation create(Object $this$invokeSuspend, kotlin.coroutines.Continuation $completion) {
      return new ZoneInvokeLambda(this.$action, $completion);
   }

   public final Object invoke(Object scope, Object completion) {
      ZoneInvokeLambda lambda = (ZoneInvokeLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   /**
    * Rethrows a failed resume before the action runs, so the action is skipped in that case.
    */
   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      this.$action.invoke();
      return kotlin.Unit.INSTANCE;
   }
}
