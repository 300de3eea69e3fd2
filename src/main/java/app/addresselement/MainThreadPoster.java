/*
 * Suspend lambda that, when run, hands the stored host and the number 20 to a SwitchRunnable and
 * posts it to the Android main thread. It returns Unit at once without waiting for the runnable.
 */
package app.addresselement;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import app.dispatch.SwitchRunnable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MainThreadPoster extends SuspendLambda implements Function2<Object, Object, Object> {
    public final U0.q_2 host;

    public MainThreadPoster(U0.q_2 focusRequester, Continuation continuation) {
        super(2, continuation);
        this.host = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance that carries the same host; the first argument is
        // ignored.
        return new MainThreadPoster(this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Bh.C_2 only to fit create, and invokeSuspend runs at once,
        // so the result is always Unit.
        MainThreadPoster mainThreadPoster = (MainThreadPoster) create((Bh.C_2) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mainThreadPoster.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A Handler on the main looper lets this be called from any thread; the runnable runs
        // later on the main thread, after this method has returned.
        new Handler(Looper.getMainLooper()).post(new SwitchRunnable(20, this.host));
        return Unit.INSTANCE;
    }
}
