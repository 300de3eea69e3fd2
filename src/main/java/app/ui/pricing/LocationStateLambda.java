/*
 * Restart lambda that re-runs CalendarKt.DayRowContent with the three pairs, long value, content
 * and changed flags captured when it was built.
 */
package app.ui.pricing;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import kotlin.Pair;
import kotlin.Unit;

public final class LocationStateLambda implements kotlin.jvm.functions.Function2 {

    public final Pair first;

    public final Pair second;

    public final Pair third;

    public final long value;

    public final Function3 content;

    public final int changed;

    public LocationStateLambda(Pair first, Pair second, Pair third, long value, Function3 content, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Only the stored changed mask matters: the incoming Integer is unboxed and dropped, and
        // the stored mask has 1 ORed in before updateChangedFlags.
        CalendarKt.DayRowContent(this.first, this.second, this.third, this.value, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
