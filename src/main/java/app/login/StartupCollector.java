/*
 * Suspend lambda for a pointer-input scope. Its body only rethrows a failed resume result and then
 * completes with Unit, so it handles no pointer events.
 */
package app.login;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.ResultKt;

public final class StartupCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public StartupCollector(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The first instance gets its arity from the caller, but every copy made here is built
        // with 2, matching the two-argument invoke.
        return new StartupCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StartupCollector) create((PointerInputScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
