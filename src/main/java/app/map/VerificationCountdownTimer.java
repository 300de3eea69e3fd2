package app.map;

import app.ui.StringResolver;

import androidx.compose.runtime.MutableState;

import android.os.CountDownTimer;

import app.ui.payment.RideStatusComponents;

public final class VerificationCountdownTimer extends CountDownTimer {
    public final VerificationState verificationState;
    public final StringResolver resources;
    public final MutableState liveState;

    public VerificationCountdownTimer(
            VerificationState verificationState,
            StringResolver resources,
            MutableState liveState,
            long millis) {
        // The tick interval is fixed at 1000 ms; millis is the total run time.
        super(millis, 1000L);
        this.verificationState = verificationState;
        this.resources = resources;
        this.liveState = liveState;
    }

    @Override
    public void onFinish() {
        if (verificationState instanceof Reservation) {
            // Writes 0 explicitly, since the last tick need not have reached zero.
            liveState.setValue(RideStatusComponents.formatReservationHeader(resources, 0));
        } else if (verificationState instanceof UserLimitState) {
            liveState.setValue(RideStatusComponents.formatVerificationStatus(resources, 0));
        }
    }

    @Override
    public void onTick(long millis) {
        // Integer division truncates, so 4999 ms left shows as 4 seconds.
        long seconds = millis / 1000L;
        if (verificationState instanceof Reservation) {
            liveState.setValue(RideStatusComponents.formatReservationHeader(resources, (int) seconds));
        } else if (verificationState instanceof UserLimitState) {
            liveState.setValue(RideStatusComponents.formatVerificationStatus(resources, (int) seconds));
        }
    }
}
