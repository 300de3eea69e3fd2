/*
 * Restart lambda that re-runs CalendarKt.Dot with the long and flag captured at construction.
 */
package app.ui.pricing;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class LongBoolLambda implements kotlin.jvm.functions.Function2 {

    public final long value;

    public final boolean flag;

    public LongBoolLambda(int changed, long value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Uses the fixed mask 49 rather than the constructor's changed argument, which is never
        // stored; the incoming Integer is ignored too.
        CalendarKt.Dot(this.value, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
