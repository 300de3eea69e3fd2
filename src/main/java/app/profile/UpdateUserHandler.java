/*
 * Coroutine body run with an UpdateUserResponse. It queues ProfileSaveProgress 11 on the
 * ProfileViewModel and, when the response carries a message, navigates to an API error dialog
 * showing that message. invoke creates a fresh instance through create, so the response sits in
 * input before invokeSuspend reads it.
 */
package app.profile;

import app.core.PhoneConfirmationScreenKt;
import kotlin.ResultKt;

import app.navigation.NavigationController;

import app.ui.util.ScopedViewModel;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.profile.ProfileSaveProgress;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.user.UpdateUserResponse;

import kotlin.Unit;

public final class UpdateUserHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final ProfileViewModel viewModel;

    public UpdateUserHandler(ProfileViewModel profileViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profileViewModel;
    }

    @Override // coroutine.impl.ArityLambda
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateUserHandler updateUserHandler = new UpdateUserHandler(this.viewModel, continuation);
        updateUserHandler.input = obj;
        return updateUserHandler;
    }

    @Override // app.lambdas.Function2
    public final Object invoke(Object obj, Object obj2) {
        UpdateUserHandler updateUserHandler = (UpdateUserHandler) create((UpdateUserResponse) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateUserHandler.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutine.impl.ArityLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UpdateUserResponse response = (UpdateUserResponse) this.input;
        // The progress update is queued before the message check, so it happens whether or not a
        // dialog follows.
        ScopedViewModel.launchInScope(this.viewModel, new ProfileSaveProgress(11));
        // A null message means no dialog; any non-null message opens one.
        if (response.getMessage() != null) {
            NavigationController navigationController = this.viewModel.navigationController;
            if (navigationController == null) {
                navigationController = null;
            }
            // The dialog gets an emoji icon, the response message and the string alert.ok. The
            // other DialogArgs fields are null or false, and 4019 and 6 are passed through as
            // given.
            navigationController.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(null, null, new DialogIcon.EmojiDialogIcon(null, "👨‍💻", 0, 5, null), response.getMessage(), null, null, "alert.ok", null, false, null, false, null, 4019, null), null, 6));
        }
        return Unit.INSTANCE;
    }
}
