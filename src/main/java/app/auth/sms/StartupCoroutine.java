/*
 * Startup routine for the phone confirmation view model. In the scope it is given, it launches two
 * long-running child coroutines and then restarts the resend countdown from the stored deadline.
 * The scope arrives as the first argument, create stores it, and it is the parent of both
 * launches, so cancelling the scope stops them.
 */
package app.auth.sms;

import kotlin.ResultKt;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;
import android.os.SystemClock;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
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
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        PhoneConfirmationViewModel.Companion phoneConfirmationKeys = PhoneConfirmationViewModel.Companion;
        PhoneConfirmationViewModel phoneConfirmationViewModel = this.$this_startup;
        phoneConfirmationViewModel.getClass();
        // Both launches return without waiting, so the timer below starts while the children are
        // still starting up.
        CoroutineLauncher.launch(coroutineScope, null, 0, new CollectOtpLambda(phoneConfirmationViewModel, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, 0, new FlowCollectSuspendLambda(phoneConfirmationViewModel, null), 3);
        KProperty nextResendProperty = PhoneConfirmationViewModel.delegatedProperties[0];
        // The stored deadline must use the elapsedRealtime clock, because subtracting the current
        // time gives the time left. For example, a deadline of 65,000 with the clock at 50,000
        // gives 15,000 ms, and a deadline already passed gives a negative value.
        PhoneConfirmationViewModel.startResendTimer(((Number) phoneConfirmationViewModel.getNextSmsCodeResendMillisInFuture()).longValue() - SystemClock.elapsedRealtime(), phoneConfirmationViewModel);
        return Unit.INSTANCE;
    }
}
