/*
 * Coroutine body that marks the login view model as sending by setting its sending state to true.
 * ErrorHandlingCoroutine sets the same state back to false.
 */
package app.login;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

/**
 * It takes only a continuation, so create and invoke have one parameter. Each call runs on a fresh
 * instance bound to the same view model.
 */
public final class ShowLoadingCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final LoginViewModel viewModel;

    public ShowLoadingCoroutine(LoginViewModel v, Continuation continuation) {
        super(1, continuation);
        this.viewModel = v;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new ShowLoadingCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((ShowLoadingCoroutine) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow sendingState = this.viewModel.isSendingState();
        Boolean valueOf = Boolean.TRUE;
        sendingState.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
