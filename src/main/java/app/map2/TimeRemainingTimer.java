/*
 * CountDownTimer that for any practical purpose never finishes and, once per second, writes a time
 * text derived from its own tick into output.
 */
package app.map2;

import formatting.FormatWaitTimeKt;

import android.os.CountDownTimer;

import androidx.compose.runtime.MutableState;

public final class TimeRemainingTimer extends CountDownTimer {
    public final long finishTime;
    public final MutableState<String> output;

    public TimeRemainingTimer(MutableState<String> output, long finishTime) {
        // Long.MAX_VALUE as the total makes the remaining value in onTick a running count: 3000 ms
        // after start, with a finishTime of 35000, the text is built from 38 seconds.
        super(Long.MAX_VALUE, 1000L);
        this.finishTime = finishTime;
        this.output = output;
    }

    @Override
    public final void onFinish() {

    }

    @Override
    public final void onTick(long j) {
        // Time passed since the timer started plus the initial offset, in seconds.
        this.output.setValue(FormatWaitTimeKt.formatWaitTime((int) (((9223372036854775807L - j) + this.finishTime) / 1000)));
    }
}
