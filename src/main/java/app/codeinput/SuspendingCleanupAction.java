/*
 * Coroutine body that moves focus to a FocusRequester and then, if a keyboard controller was
 * given, shows the software keyboard. The constructor captures both objects. create copies them
 * into a fresh instance bound to a new completion. invoke builds that instance and runs its body
 * straight away. invokeSuspend does the work without ever suspending.
 */
package app.codeinput;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import androidx.compose.ui.platform.SoftwareKeyboardController;


import kotlin.jvm.functions.Function2;

public final class SuspendingCleanupAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FocusRequester focusRequester;
    public final SoftwareKeyboardController keyboardController;

    public SuspendingCleanupAction(FocusRequester focusRequester, SoftwareKeyboardController keyboardController, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a scope plus a completion.
        super(2, continuation);
        this.focusRequester = focusRequester;
        this.keyboardController = keyboardController;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendingCleanupAction(this.focusRequester, this.keyboardController, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SuspendingCleanupAction action = (SuspendingCleanupAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is dropped and Unit is returned directly.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.focusRequester.requestFocus();
        SoftwareKeyboardController keyboardController = this.keyboardController;
        // A null controller only skips showing the keyboard; focus has already been requested
        // above.
        if (keyboardController != null) {
            ((SoftwareKeyboardController) keyboardController).show();
        }
        return Unit.INSTANCE;
    }
}
