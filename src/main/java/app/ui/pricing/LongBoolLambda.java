package app.ui.pricing;

import compose.ComposeUtils;
import compose.Composer;

import lang.Unit;

/**
 * Restart lambda for Dot that replays it with value and flag under a fixed flags value.
 */
public final class LongBoolLambda implements functions.Function2 {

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
        CalendarKt.Dot(this.value, this.flag, composer, ComposeUtils.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
