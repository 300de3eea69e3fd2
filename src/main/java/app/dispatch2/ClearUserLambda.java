/*
 * Coroutine body that, when run, starts the user repository's listening and then navigates it to
 * the after-login route; the User argument passed in is not read.
 */
package app.dispatch2;

import app.core.Routes;
import app.core.ResultUtils;

import app.navigation.NavigateTo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import tormevan.rider.data.user.User;

public final class ClearUserLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlternativeRegistrationViewModel owner;

    public ClearUserLambda(AlternativeRegistrationViewModel alternativeRegistrationViewModel, Continuation continuation) {
        super(2, continuation);
        this.owner = alternativeRegistrationViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a fresh instance bound to the same view model; the first argument is
        // dropped.
        return new ClearUserLambda(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearUserLambda) create((User) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is thrown here, before either repository call runs.
        ResultUtils.throwOnFailure(obj);
        // The navigator starts listening before the route after sign-in is navigated to.
        this.owner.getUserRepository().startListening();
        NavigateTo defaultRoute = Routes.afterLogin();
        this.owner.getUserRepository().navigate(defaultRoute);
        return Unit.INSTANCE;
    }
}
