/*
 * CountDownTimer that ticks once a second and has two uses chosen by the constructor. Mode 0
 * copies the remaining whole seconds into the view model's resendSecondsLeft state flow and sets
 * it to 0 on finish. Mode 1 ignores ticks and, on finish, gives its callback a TimerFinished built
 * from SystemClock.elapsedRealtime(). Nothing runs until start() is called.
 */
package app.auth.sms;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.reaction.TimerFinished;

import android.os.CountDownTimer;
import android.os.SystemClock;

import kotlin.jvm.functions.Function1;

public final class ResendCountdownTimer extends CountDownTimer {
    public final int mode;
    public final Object target;

    public ResendCountdownTimer(long millisInFuture, PhoneConfirmationViewModel phoneConfirmationViewModel) {
        super(millisInFuture, 1000L);
        this.mode = 0;
        this.target = phoneConfirmationViewModel;
    }

    @Override
    public final void onFinish() {
        switch (this.mode) {
            case 0:
                {
                    MutableStateFlow secondsLeft = ((PhoneConfirmationViewModel) this.target).resendSecondsLeft;
                    Integer zero = 0;
                    secondsLeft.setValue(zero);
                    return;
                }
            default:
                {
                    Function1 callback = (Function1) this.target;
                    TimerFinished data = new TimerFinished(SystemClock.elapsedRealtime());
                    callback.invoke(data);
                    return;
                }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 0:
                {
                    MutableStateFlow secondsLeft = ((PhoneConfirmationViewModel) this.target).resendSecondsLeft;
                    // Integer division truncates. For example, 4,999 ms left gives 4, and anything
                    // under 1,000 ms gives 0.
                    Integer seconds = (int) (millisUntilFinished / 1000);
                    secondsLeft.setValue(seconds);
                    return;
                }
            default:
                return;
        }
    }

    private void skipTick(long millisUntilFinished) {
    }

    public ResendCountdownTimer(Function1 callback, long duration) {
        super(duration, 1000L);
        this.mode = 1;
        this.target = callback;
    }
}
