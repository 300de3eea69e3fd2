/*
 * Suspend handler run for a refresh-token response. It calls StartupViewModel.onTokenRefreshed
 * with its captured view model and scope, then completes with Unit without suspending.
 */
package app.startup;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import tormevan.core.data.user.RefreshTokenResponse;

public final class RefreshTokenHandler extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StartupViewModel viewModel;
    /**
     * Captured scope, passed on unchanged to onTokenRefreshed.
     */
    public final CoroutineScope token;

    public RefreshTokenHandler(StartupViewModel viewModel, CoroutineScope token, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.token = token;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        ResultKt.throwOnFailure(res);

        CoroutineScope tokenParam = this.token;
        StartupViewModel.onTokenRefreshed(this.viewModel, tokenParam);

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshTokenHandler(this.viewModel, this.token, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The response is cast to RefreshTokenResponse, so an argument of another type throws
        // ClassCastException, but the response's contents are never used.
        RefreshTokenHandler handler = (RefreshTokenHandler) create((RefreshTokenResponse) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }
}
