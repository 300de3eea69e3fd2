package payments.flow;

import O7.q_2;

import zh.a_2;
import zh.c_2;

import android.os.SystemClock;

import java.util.LinkedHashMap;

public final class DurationTracker implements ExitSurveyViewModel {

    public static final DurationTracker INSTANCE = new DurationTracker();
    public final LinkedHashMap<FlowStep, Long> startTimes = new LinkedHashMap<>();

    /**
     * Removes the start time recorded for the step and returns the time
     * elapsed since then, or null if no start time was recorded.
     */
    public final a_2 stop(
        FlowStep step
    ) {
        // Removing the entry means a second stop for the same step returns null until a new start
        // time is recorded.
        Long startTime = startTimes.remove(step);
        if (startTime != null) {
            // Start times must come from SystemClock.uptimeMillis, or the difference is
            // meaningless.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            int ignored = a_2.d;
            return new a_2(q_2.m(elapsed, c_2.MILLISECONDS));
        }
        return null;
    }

}
