/*
 * Handles a thrown error for the login view model as a coroutine step. It always clears the
 * sending flag and publishes an error message. The message is the server's text only when the
 * error is an ApiException whose error response is marked displayable; otherwise it is null. The
 * Boolean result tells the caller whether a message was set.
 */
package app.login;

import api.ApiException;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import tormevan.core.data.ErrorResponse;

import kotlin.ResultKt;

public final class ErrorHandlingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;
    public final LoginViewModel viewModel;

    public ErrorHandlingCoroutine(LoginViewModel v, Continuation continuation) {
        super(2, continuation);
        this.viewModel = v;
    }

    /**
     * Each run gets a fresh instance that holds the thrown error, so the shared lambda object
     * keeps no per-call state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ErrorHandlingCoroutine coroutine = new ErrorHandlingCoroutine(this.viewModel, continuation);
        coroutine.error = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorHandlingCoroutine) create((Throwable) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.error;
        String str = null;
        boolean z = false;
        // For example, an ApiException with displayable false leaves str null and z false, so any
        // earlier message is cleared and false is returned.
        if (th instanceof ApiException) {
            ErrorResponse errorResponse = ((ApiException) th).errorResponse;
            if (errorResponse.displayable) {
                str = errorResponse.message;
                z = true;
            }
        }
        LoginViewModel loginViewModel = this.viewModel;
        MutableStateFlow sendingState = loginViewModel.isSendingState();
        Boolean valueOf = Boolean.FALSE;
        sendingState.setValue(valueOf);
        loginViewModel.getErrorMessageState().setValue(str);
        return Boolean.valueOf(z);
    }
}
