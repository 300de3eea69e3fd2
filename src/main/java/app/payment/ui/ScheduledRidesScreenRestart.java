package app.payment.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.conversation.ui.RideUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of RideUiUtils.RideScreen, kind 12 of the merged app.payment.ui.DispatchLambda: it shows
 * the scheduled taxi rides screen again with the captured view model, bit 1 of the changed flags forced on.
 */
public final class ScheduledRidesScreenRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final Object target;

    public ScheduledRidesScreenRestart(int changed, int kind, Object target) {
        this.changed = changed;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        RideUiUtils.RideScreen((scheduledride.ScheduledRideViewModel) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
