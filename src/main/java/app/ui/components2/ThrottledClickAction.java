/*
 * Click handler that drops calls while loading, or within intervalMillis of the last accepted
 * click as recorded in the shared lastClickTime. It uses SystemClock.elapsedRealtime, which keeps
 * counting through deep sleep and is not changed by wall-clock adjustments.
 */
package app.ui.components2;

import android.os.SystemClock;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableLongState;

// Runs the click only when not loading and the interval since the last click has passed.
public final class ThrottledClickAction implements Function0 {

    public final boolean loading;
    public final int intervalMillis;
    public final Function0 onClick;
    public final MutableLongState lastClickTime;

    public ThrottledClickAction(boolean loading, int intervalMillis, Function0 onClick, MutableLongState lastClickTime) {
        this.loading = loading;
        this.intervalMillis = intervalMillis;
        this.onClick = onClick;
        this.lastClickTime = lastClickTime;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (!this.loading) {
            MutableLongState clickTimeState = (MutableLongState) this.lastClickTime;
            // The comparison is strict. With a last click at 1000 and an interval of 500, a click
            // at 1500 is dropped and one at 1501 runs.
            if (clickTimeState.getValue() + this.intervalMillis < SystemClock.elapsedRealtime()) {
                // The time is stored before onClick runs, so a click whose handler throws still
                // starts a new window.
                clickTimeState.setValue(SystemClock.elapsedRealtime());
                this.onClick.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
