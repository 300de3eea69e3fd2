/*
 * Restart lambda that re-runs one of two composables taking a single long, chosen by kind.
 */
package app.ui.pricing;

import compose.ComposeUtils;
import compose.Composer;

import lang.Unit;

import app.ui.components.ScanScreenContent;

public final class LongArgComposableLambda implements functions.Function2 {

    public final int kind;

    public final long value;

    /**
     * The changed argument is not stored; invoke passes fixed masks instead.
     */
    public LongArgComposableLambda(long value, int changed, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        int i = this.kind;
        long j = this.value;
        // Kind 0 calls CalendarKt.Divider with mask 1; every other kind calls
        // ScanScreenContent.WeightSpacer with mask 55.
        switch (i) {
            case 0:
                CalendarKt.Divider(j, composer, ComposeUtils.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ScanScreenContent.WeightSpacer(j, composer, ComposeUtils.updateChangedFlags(55));
                return Unit.INSTANCE;
        }
    }
}
