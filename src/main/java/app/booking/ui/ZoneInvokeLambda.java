package app.booking.ui;

/**
 * Coroutine that runs the captured action once when launched; the action runs on whatever
 * dispatcher the launching scope uses.
 */
public final class ZoneInvokeLambda extends gh.i_2 implements ph.d_2 {

   public final ph.a_2 $action;

   public ZoneInvokeLambda(ph.a_2 action, eh.d_2 completion) {
      this.$action = action;
      super(2, completion);
   }

   public final eh.d_2 create(Object $this$invokeSuspend, eh.d_2 $completion) {
      return new ZoneInvokeLambda(this.$action, $completion);
   }

   public final Object invoke(Object scope, Object completion) {
      ZoneInvokeLambda lambda = (ZoneInvokeLambda)this.create((Bh.C_2)scope, (eh.d_2)completion);
      Zg.z_2 unit = Zg.z_2.a;
      lambda.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object $result) {
      N7.m0_2.c($result);
      this.$action.invoke();
      return Zg.z_2.a;
   }
}
