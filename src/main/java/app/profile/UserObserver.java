/*
 * Coroutine body that receives a User and queues UserStateReducer with id 0 on the
 * ProfileViewModel, so each delivered user refreshes the name, email field and marketing consent
 * in ProfileViewState. create stores the user in input on a new instance, and invokeSuspend casts
 * it back from there.
 */
package app.profile;

import kotlin.ResultKt;

import app.ui.util.ScopedViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import tormevan.rider.data.user.User;

import kotlin.Unit;

public final class UserObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final ProfileViewModel viewModel;

    public UserObserver(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        UserObserver userObserver = new UserObserver(this.viewModel, continuation);
        userObserver.input = obj;
        return userObserver;
    }

    @Override // app.lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a User and obj2 a Continuation; any other types throw ClassCastException
        // before an update is queued.
        UserObserver userObserver = (UserObserver) create((User) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        userObserver.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        User user = (User) this.input;
        // Id 0 is the branch that keeps a user-edited email; id 1 would instead copy the phone and
        // card details.
        UserStateReducer reducer = new UserStateReducer(user, 0);
        ScopedViewModel.launchInScope(this.viewModel, reducer);
        return Unit.INSTANCE;
    }
}
