package app.auth.sms;

import app.core.ResultUtils;
import app.functions.CoroutineLauncher;
import app.functions.CoroutineScope;
import app.reflect.ReflectMember;
import android.os.SystemClock;
import coroutine.Continuation;
import coroutine.impl.ArityLambda;
import lambdas.Function2;
import lang.Unit;

/**
 * Startup work for the view model: starts the OTP and flow collectors, then the resend countdown.
 */
public final class StartupCoroutine extends ArityLambda implements Function2 {
    public final PhoneConfirmationViewModel $this_startup;
    public Object L$0;

    public StartupCoroutine(PhoneConfirmationViewModel phoneConfirmationViewModel, Continuation continuation) {
        super(2, continuation);
        this.$this_startup = phoneConfirmationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        StartupCoroutine copy = new StartupCoroutine(this.$this_startup, completion);
        copy.L$0 = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StartupCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        PhoneConfirmationKeys phoneConfirmationKeys = PhoneConfirmationViewModel.Companion;
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.$this_startup;
        // Throws at once if the view model is null.
        phoneConfirmationViewModel.getClass();
        // The two launches run at the same time in the given scope; neither blocks the timer start
        // below.
        CoroutineLauncher.launch(coroutineScope, null, 0, new CollectOtpLambda(phoneConfirmationViewModel, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, 0, new FlowCollectSuspendLambda(phoneConfirmationViewModel, null), 3);
        ReflectMember nextResendProperty = PhoneConfirmationViewModel.$$delegatedProperties[0];
        // Remaining time is the stored deadline minus elapsedRealtime, e.g. 90000 - 60000 = 30000
        // ms. It can be zero or negative once the deadline is past.
        PhoneConfirmationViewModel.startResendTimer(((Number) phoneConfirmationViewModel.nextSmsCodeResendMillisInFuture.getValue(phoneConfirmationViewModel)).longValue() - SystemClock.elapsedRealtime(), phoneConfirmationViewModel);
        return Unit.INSTANCE;
    }
}
