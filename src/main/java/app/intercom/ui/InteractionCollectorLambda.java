/*
 * Runs a one-shot coroutine body that dispatches a CallbackWrapper around the captured
 * FocusRequester. It uses the launcher for the current scope's coroutine context. create makes a
 * fresh copy that carries the scope, invoke runs that copy's body at once, and the body finishes
 * without suspending.
 */
package app.intercom.ui;

import app.ui.wrappers.CallbackWrapper;

import kotlin.coroutines.Continuation;
import app.functions.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import androidx.compose.ui.focus.FocusRequester;

public final class InteractionCollectorLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester interactionSource;
    public Object scope;

    public InteractionCollectorLambda(FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.interactionSource = focusRequester;
    }

    /**
     * The scope argument is stored in the copy because invokeSuspend reads it. An instance built
     * only through the constructor has a null scope and would fail there.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InteractionCollectorLambda interactionCollectorLambda = new InteractionCollectorLambda(this.interactionSource, continuation);
        interactionCollectorLambda.scope = obj;
        return interactionCollectorLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InteractionCollectorLambda interactionCollectorLambda = (InteractionCollectorLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        interactionCollectorLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result, before any dispatch is done.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineLauncher.launcherFor(coroutineScope.getCoroutineContext()).dispatch(new CallbackWrapper(this.interactionSource, 2));
        return Unit.INSTANCE;
    }
}
