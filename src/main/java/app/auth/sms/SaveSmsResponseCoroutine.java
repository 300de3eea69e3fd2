package app.auth.sms;

import N7.m0_2;

import android.os.SystemClock;

import app.ui.util.ScopedViewModel;

import tormevan.rider.data.user.RequestSmsResponse;

/**
 * Stores an SMS request response: the time when a resend is allowed, the verification token, and a
 * running countdown.
 */
public final class SaveSmsResponseCoroutine extends gh.i_2 implements ph.d_2 {
    public Object L$0;
    public final PhoneConfirmationViewModel this$0;

    public SaveSmsResponseCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        SaveSmsResponseCoroutine coroutine = new SaveSmsResponseCoroutine(this.this$0, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs synchronously and returns unit. The response is passed through L$0.
        SaveSmsResponseCoroutine create = (SaveSmsResponseCoroutine) create((RequestSmsResponse) obj, (eh.d_2) obj2);
        Zg.z_2 unit = Zg.z_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        RequestSmsResponse response = (RequestSmsResponse) this.L$0;
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.this$0;
        // Loading is switched off first, before any state is written.
        ScopedViewModel.launchInScope(phoneConfirmationViewModel, new LoadingStateUpdater(false, 1));
        // Resend time is measured on the since-boot clock. For example, 10_000 ms at the response
        // plus 60 s left gives 70_000.
        long resendAtMillis = response.millisSinceBootTimestamp + response.leftSeconds * 1000;
        // each saved value is written inside its own mutable snapshot
        N0.e_2 snapshot = he.f_2.v();
        wh.j_2[] propertyDelegates;
        try {
            N0.i_2 previous = snapshot.j();
            try {
                propertyDelegates = PhoneConfirmationViewModel.propertyDelegates;
                wh.j_2 member = propertyDelegates[0];
                Long resendAt = resendAtMillis;
                phoneConfirmationViewModel.nextSmsCodeResendMillisInFuture.e0(resendAt, member);
            } finally {
                N0.i_2.p(previous);
            }
            // Applying the snapshot makes the new resend time visible before the token is written.
            snapshot.v().c();
        } finally {
            snapshot.c();
        }
        N0.e_2 tokenSnapshot = he.f_2.v();
        try {
            N0.i_2 previous = tokenSnapshot.j();
            try {
                String phoneToken = response.phoneToken;
                // A missing token is stored as an empty string, so the property never holds null.
                String token = phoneToken == null ? "" : phoneToken;
                // propertyDelegates was assigned in the first block, and that block runs before
                // this one.
                wh.j_2 member = propertyDelegates[1];
                phoneConfirmationViewModel.tokenForPhoneVerification.e0(token, member);
            } finally {
                N0.i_2.p(previous);
            }
            tokenSnapshot.v().c();
        } finally {
            tokenSnapshot.c();
        }
        // Time left is measured against the same boot clock. For example, 70_000 − 25_000 = 45_000
        // ms. A value already in the past gives a negative duration.
        PhoneConfirmationViewModel.startResendTimer(resendAtMillis - SystemClock.elapsedRealtime(), phoneConfirmationViewModel);
        return Zg.z_2.a;
    }
}
