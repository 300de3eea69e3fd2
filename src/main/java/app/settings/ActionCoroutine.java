/*
 * Runs two callbacks as a coroutine body. It passes the held NavController to onRun and then calls
 * onDone, with no suspension point between them. create copies the three captured values into a
 * fresh instance bound to the new continuation, and invoke chains create and invokeSuspend with
 * Unit as the first result.
 */
package app.settings;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavController;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onRun;
    public final NavController state;
    public final Function0 onDone;

    public ActionCoroutine(Function1 onRun, NavController state, Function0 onDone, Continuation continuation) {
        super(2, continuation);
        this.onRun = onRun;
        this.state = state;
        this.onDone = onDone;
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        return new ActionCoroutine(this.onRun, this.state, this.onDone, p2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ActionCoroutine) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption result is rethrown here, so neither callback runs; likewise onDone
        // never runs if onRun throws.
        ResultKt.throwOnFailure(result);
        this.onRun.invoke(this.state);
        this.onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
