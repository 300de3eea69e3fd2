/*
 * Suspend handler for User updates that triggers a full redraw on the MapViewModel in the stored
 * scope. create stores the incoming user in value, and invoke runs the body immediately.
 */
package app.map;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import tormevan.rider.data.user.User;

public final class UserUpdateHandler
        extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final CoroutineScope state;
    public final MapViewModel viewModel;
    public Object value;

    public UserUpdateHandler(
            MapViewModel viewModel,
            CoroutineScope state,
            Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserUpdateHandler handler = new UserUpdateHandler(viewModel, state, completion);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        UserUpdateHandler handler =
                (UserUpdateHandler) create((User) value, (Continuation<?>) completion);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object raw) {
        ResultKt.throwOnFailure(raw);
        User user = (User) this.value;
        // Redraws for an unverified user, or for one who still needs document verification. A
        // verified user with no document requirement causes no redraw.
        if (!user.isVerified() || user.isDocumentVerificationRequired()) {
            viewModel.redrawAll(state);
        }
        return Unit.INSTANCE;
    }
}
