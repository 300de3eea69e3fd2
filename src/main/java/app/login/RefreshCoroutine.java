/*
 * Coroutine body that moves input focus to the held FocusRequester when launched. The
 * CoroutineScope argument only fits the two-argument lambda shape and is never read.
 */
package app.login;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.focus.FocusRequester;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester refresher;

    public RefreshCoroutine(FocusRequester f, Continuation continuation) {
        super(2, continuation);
        this.refresher = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a new instance for each launch, sharing the same FocusRequester.
        return new RefreshCoroutine(this.refresher, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so focus is not requested in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.refresher.requestFocus();
        return Unit.INSTANCE;
    }
}
