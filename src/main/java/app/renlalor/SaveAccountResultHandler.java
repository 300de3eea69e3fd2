/*
 * Coroutine body that handles a SaveRenlaLorResponse. It first posts an empty
 * RenlaLorUpdatedResult through the view model's navigator and then shows a dialog carrying the
 * response message. The dialog shown depends on whether the arguments hold a selected id. Without
 * one, the dialog has an emoji icon and is shown with its own nav options. With one, the method
 * first clears the can-save flag and cancels the account fetch, then shows a plain dialog.
 */
package app.renlalor;

import app.core.PhoneConfirmationScreenKt;

import kotlin.ResultKt;

import androidx.navigation.NavOptionsBuilderKt;

import kotlin.Unit;

import tormevan.core.data.DialogIcon;
import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.payment.SaveRenlaLorResponse;

import app.renlalor.NewAccountDialogPopUp;

import app.navigation.NavigationController;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

public final class SaveAccountResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object response;
    public final RenlaLorViewModel viewModel;

    public SaveAccountResultHandler(RenlaLorViewModel renlaLorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = renlaLorViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SaveAccountResultHandler saveAccountResultHandler = new SaveAccountResultHandler(this.viewModel, continuation);
        saveAccountResultHandler.response = value;
        return saveAccountResultHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveAccountResultHandler) create((SaveRenlaLorResponse) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        SaveRenlaLorResponse it = (SaveRenlaLorResponse) this.response;
        RenlaLorViewModel renlaLorViewModel = this.viewModel;
        NavigationController navController = renlaLorViewModel.getNavigator();
        // This result is posted before either branch navigates, so both outcomes post
        // RenlaLorUpdatedResult.
        navController.setResult("RenlaLorUpdatedResult", null, NoResultArgs.INSTANCE);
        // Example: args with selectedId null take this emoji-dialog branch, while selectedId 42
        // takes the else branch.
        if (renlaLorViewModel.getArgs().getSelectedId() == null) {
            // NewAccountDialogPopUp(21) builds the nav options for this navigation; the other
            // branch passes null.
            navController.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(null, null, new DialogIcon.EmojiDialogIcon(null, "🎉", 0, 5, null), it.getMessage(), null, null, null, null, false, null, false, null, 4083, null), NavOptionsBuilderKt.navOptions(new NewAccountDialogPopUp(21)), 4));
        } else {
            // Both of these steps run before the dialog is navigated to, so the view model is
            // already in its post-save state when the dialog appears.
            renlaLorViewModel.getCanSaveState().setValue(Boolean.FALSE);
            renlaLorViewModel.getAccountFetch().cancel(null);
            navController.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(null, null, null, it.getMessage(), null, null, null, null, false, null, false, null, 3063, null), null, 6));
        }
        return Unit.INSTANCE;
    }
}
