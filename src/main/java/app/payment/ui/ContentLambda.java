/*
 * Replays one of two composable calls with stored arguments; the constructor used fixes kind, 0
 * for sheetState with a SheetController payload and 1 for showIconMessage with a String payload.
 */
package app.payment.ui;

import kotlin.Unit;
import ride.ui.RideScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import sheetcontrol.SheetController;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final int value;
    /**
     * Typed by kind: a SheetController when kind is 0 and a String when kind is 1; invoke casts it
     * accordingly.
     */
    public final Object payload;
    public final boolean flag;
    public final int defaults;

    public ContentLambda(SheetController controller, boolean flag, int value, int defaults, int changed) {
        this.kind = 0;
        this.payload = controller;
        this.flag = flag;
        this.value = value;
        this.defaults = defaults;
    }

    @Override // lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (kind) {
            case 0: {
                // Flags are built from 1 alone, the forced-recomposition bit, rather than from a
                // stored changed value.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                int value = this.value;
                int defaults = this.defaults;
                SheetComposables.sheetState((SheetController) this.payload, this.flag, value, defaults, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                boolean flag = this.flag;
                int defaults = this.defaults;
                // For this call flags come before defaults, whereas sheetState takes defaults
                // before the composer.
                RideScreens.showIconMessage(this.value, (String) this.payload, flag, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda(int value, String payload, boolean flag, int changed, int defaults) {
        this.kind = 1;
        this.value = value;
        this.payload = payload;
        this.flag = flag;
        this.defaults = defaults;
    }
}
