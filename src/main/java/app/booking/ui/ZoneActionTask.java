/*
 * Click-style callback that launches a single coroutine in the stored scope and returns at once,
 * so the launched work finishes later. The coroutine is chosen by kind. Kind 0 looks at the
 * sheet's current value on every call and launches RefreshZonesCoroutine when the sheet is
 * Expanded and FetchAvailableCarsCoroutine otherwise. Kind 1 launches StateRefresher, kind 2
 * launches SheetSettleJob, and any other kind launches SheetCollectJob. Every coroutine receives
 * the same RentSheetState.
 */
package app.booking.ui;

import androidx.compose.material3.SheetValue;

import tormevan.core.ui.components.RentSheetState;
import app.wallet.SheetCollectJob;
import app.wallet.SheetSettleJob;

public final class ZoneActionTask implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final kotlinx.coroutines.CoroutineScope scope;
   public final RentSheetState sheetState;

   public ZoneActionTask(kotlinx.coroutines.CoroutineScope scope, RentSheetState sheetState, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.sheetState = sheetState;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            // The sheet value is read at invocation time, not when the task is built, so one
            // instance can take either branch.
            if (this.sheetState.getCurrentValue() == SheetValue.Expanded) {
               // The null completion is normal for a launch template: launch calls create with the
               // real continuation.
               kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshZonesCoroutine(this.sheetState, null));
            } else {
               kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchAvailableCarsCoroutine(this.sheetState, null));
            }

            return kotlin.Unit.INSTANCE;
         case 1:
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StateRefresher(this.sheetState, null));
            return kotlin.Unit.INSTANCE;
         case 2:
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetSettleJob(this.sheetState, null));
            return kotlin.Unit.INSTANCE;
         default:
            kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SheetCollectJob(this.sheetState, null));
            return kotlin.Unit.INSTANCE;
      }
   }

   /**
    * Convenience constructor that always fixes kind to 0, the branch that checks the sheet state.
    */
   public ZoneActionTask(RentSheetState sheetState, kotlinx.coroutines.CoroutineScope scope) {
      this.kind = 0;
      this.sheetState = sheetState;
      this.scope = scope;
   }
}
