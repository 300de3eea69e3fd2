package app.booking.ui;

/**
 * Coroutine that runs the captured action once when launched; the action runs on whatever
 * dispatcher the launching scope uses.
 */
public final class ZoneInvokeLambda extends gh.i_2 implements ph.d_2 {

   public final ph.a_2 $action;

   public ZoneInvokeLambda(ph.a_2 action, kotlin.coroutines.Continuation completion) {
      this.$action = action;
      super(2, completion);
   }

   public final kotlin.coroutines.Continuation create(Object $this$invokeSuspend, kotlin.coroutines.Continuation $completion) {
      return new ZoneInvokeLambda(this.$action, $completion);
   }

   public final Object invoke(Object scope, Object completion) {
      ZoneInvokeLambda lambda = (ZoneInvokeLambda)this.create((Bh.C_2)scope, (kotlin.coroutines.Continuation)completion);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      N7.m0_2.c($result);
      this.$action.invoke();
      return kotlin.Unit.INSTANCE;
   }
}
