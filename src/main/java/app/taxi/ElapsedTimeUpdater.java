package app.taxi;

import runtime.ClockHolder;

import runtime.ClockState;

import maps.TickListener;

import android.os.SystemClock;

/**
 * Tick listener that stores the current elapsedRealtime in the clock, a monotonic time since boot
 * that is not affected by wall-clock changes.
 */
public final class ElapsedTimeUpdater implements TickListener {

    public final ClockHolder clock;
    public final int type;

    public ElapsedTimeUpdater(ClockHolder clock, int type) {
        this.type = type;
        this.clock = clock;
    }

    @Override
    public final void onTick() {
        // Both branches do the same thing, so type does not change the behaviour.
        switch (type) {
            case 0: {
                long elapsed = SystemClock.elapsedRealtime();
                ((ClockState) this.clock).update(elapsed);
                return;
            }
            default: {
                long elapsed2 = SystemClock.elapsedRealtime();
                ((ClockState) this.clock).update(elapsed2);
                return;
            }
        }
    }
}
