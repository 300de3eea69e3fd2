package app.booking.ui;

import A0.X2_2;

import app.ui.components2.ZoneRepository;
import app.wallet.SheetCollectJob;
import app.wallet.SheetSettleJob;

/**
 * Sheet action selected by kind: 0 toggles between refresh and fetch depending on whether the
 * sheet is expanded, 1 refreshes state, 2 settles, anything else collects.
 */
public final class ZoneActionTask implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final Gh.c_2 scope;
   public final ZoneRepository sheetState;

   public ZoneActionTask(Gh.c_2 scope, ZoneRepository sheetState, int kind) {
      this.kind = kind;
      this.scope = scope;
      this.sheetState = sheetState;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            // Checked at call time, so the same task picks a different job as the sheet changes.
            if (this.sheetState.currentValue() == X2_2.Expanded) {
               Bh.E_2.y(this.scope, null, 0, new RefreshZonesCoroutine(this.sheetState, null), 3);
            } else {
               Bh.E_2.y(this.scope, null, 0, new FetchAvailableCarsCoroutine(this.sheetState, null), 3);
            }

            return kotlin.Unit.INSTANCE;
         case 1:
            Bh.E_2.y(this.scope, null, 0, new StateRefresher(this.sheetState, null), 3);
            return kotlin.Unit.INSTANCE;
         case 2:
            Bh.E_2.y(this.scope, null, 0, new SheetSettleJob(this.sheetState, null), 3);
            return kotlin.Unit.INSTANCE;
         default:
            Bh.E_2.y(this.scope, null, 0, new SheetCollectJob(this.sheetState, null), 3);
            return kotlin.Unit.INSTANCE;
      }
   }

   /**
    * Shorthand for kind 0.
    */
   public ZoneActionTask(ZoneRepository sheetState, Gh.c_2 scope) {
      this.kind = 0;
      this.sheetState = sheetState;
      this.scope = scope;
   }
}
