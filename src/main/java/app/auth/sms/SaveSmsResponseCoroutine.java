/*
 * Success step that runs with a RequestSmsResponse, which create stores in L$0 before invoke runs
 * the body at once. It launches LoadingStateUpdater(false, 1) on the view model's scope and works
 * out the elapsed-realtime moment when a resend becomes allowed. It then stores that moment and
 * the phone token on the view model, each in its own snapshot, and starts the resend countdown for
 * the time that is still left.
 */
package app.auth.sms;

import kotlin.ResultKt;

import android.os.SystemClock;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.reflect.KProperty;

import app.ui.util.ScopedViewModel;

import tormevan.rider.data.user.RequestSmsResponse;

public final class SaveSmsResponseCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object L$0;
    public final PhoneConfirmationViewModel this$0;

    public SaveSmsResponseCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = phoneConfirmationViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        SaveSmsResponseCoroutine coroutine = new SaveSmsResponseCoroutine(this.this$0, continuation);
        coroutine.L$0 = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveSmsResponseCoroutine create = (SaveSmsResponseCoroutine) create((RequestSmsResponse) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        RequestSmsResponse response = (RequestSmsResponse) this.L$0;
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.this$0;
        ScopedViewModel.launchInScope(phoneConfirmationViewModel, new LoadingStateUpdater(false, 1));
        // For example, a timestamp of 120,000 with 30 seconds left gives 150,000. The subtraction
        // at the end treats this value as being on the elapsed-realtime clock.
        long resendAtMillis = response.getMillisSinceBootTimestamp() + response.getLeftSeconds() * 1000;
        // each saved value is written inside its own mutable snapshot
        MutableSnapshot snapshot = Snapshot.Companion.takeMutableSnapshot(null, null);
        KProperty[] propertyDelegates;
        try {
            // makeCurrent returns the snapshot that was current before, so restoreCurrent can put
            // it back even if the setter throws. The write becomes visible outside only when apply
            // succeeds.
            Snapshot previous = snapshot.makeCurrent();
            try {
                propertyDelegates = PhoneConfirmationViewModel.delegatedProperties;
                KProperty member = propertyDelegates[0];
                Long resendAt = resendAtMillis;
                phoneConfirmationViewModel.setNextSmsCodeResendMillisInFuture(resendAt);
            } finally {
                snapshot.restoreCurrent(previous);
            }
            // check() throws if applying fails, for example on a conflicting write. The outer
            // finally disposes the snapshot either way.
            snapshot.apply().check();
        } finally {
            snapshot.dispose();
        }
        MutableSnapshot tokenSnapshot = Snapshot.Companion.takeMutableSnapshot(null, null);
        try {
            Snapshot previous = tokenSnapshot.makeCurrent();
            try {
                String phoneToken = response.getPhoneToken();
                // A null token is stored as an empty string, so this property is never set to null
                // here.
                String token = phoneToken == null ? "" : phoneToken;
                KProperty member = propertyDelegates[1];
                phoneConfirmationViewModel.setTokenForPhoneVerification(token);
            } finally {
                tokenSnapshot.restoreCurrent(previous);
            }
            tokenSnapshot.apply().check();
        } finally {
            tokenSnapshot.dispose();
        }
        // The countdown gets the remaining delta. With a resend moment of 150,000 and
        // elapsedRealtime at 140,000, the timer runs for 10,000 ms. If the moment has already
        // passed, the value is zero or negative.
        PhoneConfirmationViewModel.startResendTimer(resendAtMillis - SystemClock.elapsedRealtime(), phoneConfirmationViewModel);
        return kotlin.Unit.INSTANCE;
    }
}
