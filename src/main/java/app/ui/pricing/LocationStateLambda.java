package app.ui.pricing;

import compose.ComposeUtils;
import compose.Composer;

import composables.ComposableLambda;

import lang.Pair2;
import lang.Unit;

/**
 * Restart lambda for DayRowContent. It holds the call's arguments so the composer can replay the
 * call unchanged.
 */
public final class LocationStateLambda implements functions.Function2 {

    public final Pair2 first;

    public final Pair2 second;

    public final Pair2 third;

    public final long value;

    public final ComposableLambda content;

    public final int changed;

    public LocationStateLambda(Pair2 first, Pair2 second, Pair2 third, long value, ComposableLambda content, int changed) {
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
        // The stored flags are passed with bit 0 set, so 0 becomes 1 and 4 becomes 5.
        CalendarKt.DayRowContent(this.first, this.second, this.third, this.value, this.content, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
