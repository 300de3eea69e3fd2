package app.booking.ui;

import kotlin.jvm.functions.Function1;

/**
 * Coroutine that reports true to the toggle callback once when launched.
 */
public final class ZoneToggleLambda extends gh.i_2 implements ph.d_2 {

   public final Function1 $onToggle;

   public ZoneToggleLambda(Function1 onToggle, kotlin.coroutines.Continuation completion) {
      this.$onToggle = onToggle;
      super(2, completion);
   }

   public final kotlin.coroutines.Continuation create(Object $this$invokeSuspend, kotlin.coroutines.Continuation $completion) {
      return new ZoneToggleLambda(this.$onToggle, $completion);
   }

   public final Object invoke(Object scope, Object completion) {
      ZoneToggleLambda lambda = (ZoneToggleLambda)this.create((Bh.C_2)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      N7.m0_2.c($result);
      this.$onToggle.invoke(Boolean.valueOf(true));
      return kotlin.Unit.INSTANCE;
   }
}
