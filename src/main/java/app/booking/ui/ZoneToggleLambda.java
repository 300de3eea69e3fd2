package app.booking.ui;

import kotlin.jvm.functions.Function1;

/**
 * Suspend lambda that calls $onToggle once with true and then completes. create copies the
 * callback into a new instance, and invoke runs the body synchronously because it never suspends.
 * Every run therefore passes true and never false.
 */
public final class ZoneToggleLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final Function1 $onToggle;

   public ZoneToggleLambda(Function1 onToggle, kotlin.coroutines.Continuation completion) {
      super(2, completion);
      this.$onToggle = onToggle;
   }

   public final kotlin.coroutines.Continuation create(Object $this$invokeSuspend, kotlin.coroutines.Continuation $completion) {
      return new ZoneToggleLambda(this.$onToggle, $completion);
   }

   public final Object invoke(Object scope, Object completion) {
      ZoneToggleLambda lambda = (ZoneToggleLambda)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      kotlin.ResultKt.throwOnFailure($result);
      // The value is always true, so this lambda can only turn the target on.
      this.$onToggle.invoke(Boolean.valueOf(true));
      return kotlin.Unit.INSTANCE;
   }
}
