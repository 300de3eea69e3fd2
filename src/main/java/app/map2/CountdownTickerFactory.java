/*
 * Effect body that shows a running time text and keeps it current. It writes a first formatted
 * value into output at once, then starts a TimeRemainingTimer that updates the same state every
 * second. It returns a disposable that holds the started timer.
 */
package app.map2;

import formatting.FormatWaitTimeKt;

import android.os.CountDownTimer;
import android.os.SystemClock;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class CountdownTickerFactory implements Function1<DisposableEffectScope, Object> {
    public final MutableState<String> output;
    public final long elapsedOffset;
    public final long startTime;

    public CountdownTickerFactory(long startTime, long elapsedOffset, MutableState<String> output) {
        this.startTime = startTime;
        this.elapsedOffset = elapsedOffset;
        this.output = output;
    }

    @Override
    public final Object invoke(DisposableEffectScope scope) {
        // startTime is in seconds and elapsedOffset is an elapsedRealtime reading, so the sum
        // counts upward: with startTime 30 and 5000 ms passed since the offset, the value is 35000
        // ms and the text is built from 35 seconds.
        long millisUntilFinished = (this.startTime * 1000) + (SystemClock.elapsedRealtime() - this.elapsedOffset);
        this.output.setValue(FormatWaitTimeKt.formatWaitTime((int) (millisUntilFinished / 1000)));
        CountDownTimer timer = new TimeRemainingTimer(this.output, millisUntilFinished).start();
        return new TimerCancelDisposable(timer);
    }
}
