/*
 * Callback that passes the stored RentalDialog to onResult and returns Unit. The kind 0 branch and
 * the default branch make the same call, so kind has no effect on the outcome.
 */
package app.booking.ui;

import app.booking.ui.RentalDialog;

import kotlin.jvm.functions.Function1;

public final class ZoneCallbackTask implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Function1 onResult;
   public final RentalDialog zone;

   public ZoneCallbackTask(Function1 onResult, RentalDialog zone, int kind) {
      this.kind = kind;
      this.onResult = onResult;
      this.zone = zone;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            this.onResult.invoke(this.zone);
            return kotlin.Unit.INSTANCE;
         default:
            this.onResult.invoke(this.zone);
            return kotlin.Unit.INSTANCE;
      }
   }
}
