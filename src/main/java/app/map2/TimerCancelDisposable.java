package app.map2;

import android.os.CountDownTimer;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Cancels a running timer when the effect that started it leaves composition (the disposable of
 * CountdownTickerFactory: kind 9 of the merged disposable holder A0.H0_2).
 */
public final class TimerCancelDisposable implements DisposableEffectResult {
    public final CountDownTimer timer;

    public TimerCancelDisposable(CountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void dispose() {
        this.timer.cancel();
    }
}
