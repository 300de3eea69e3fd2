/*
 * Suspend body that reacts to a DeleteRenlaLorResponse from CorporateSettingsViewModel. It first
 * posts a result to the view model's navigator and then navigates, so the dialog opens after the
 * result is set. Apart from the message taken from the response, every DialogArgs argument is
 * null, false or a fixed number.
 */
package app.ui.corporate;

import corporatesettings.CorporateSettingsViewModel;
import kotlin.ResultKt;

import kotlin.Unit;

import app.core.PhoneConfirmationScreenKt;

import app.renlalor.NoResultArgs;

import app.renlalor.NewAccountDialogPopUp;

import androidx.navigation.NavOptionsBuilderKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.payment.DeleteRenlaLorResponse;

public final class CorporateDeletedLambda extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the response handed to create, so invokeSuspend can read it after the instance is
     * built.
     */
    public Object L$0;
    /**
     * View model whose navigator receives both the result and the navigation call.
     */
    public final CorporateSettingsViewModel $tmp0_rcvr;

    public CorporateDeletedLambda(CorporateSettingsViewModel viewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$tmp0_rcvr = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // A fresh instance per call keeps each response in its own L$0, so overlapping invocations
        // never share state.
        CorporateDeletedLambda corporateDeletedLambda = new CorporateDeletedLambda(this.$tmp0_rcvr, continuation);
        corporateDeletedLambda.L$0 = obj;
        return corporateDeletedLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to DeleteRenlaLorResponse, so a value of any other type
        // throws ClassCastException before the body runs.
        return ((CorporateDeletedLambda) create((DeleteRenlaLorResponse) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result; invoke always passes Unit, so this path
        // only matters when resumed by the coroutine machinery.
        ResultKt.throwOnFailure(obj);
        DeleteRenlaLorResponse response = (DeleteRenlaLorResponse) this.L$0;
        CorporateSettingsViewModel viewModel = this.$tmp0_rcvr;
        // Report the change to the accounts list, then show the response message in a dialog.
        viewModel.navigator.setResult("RenlaLorUpdatedResult", "corporateAccountsRoute/{argumentPlaceholder}", NoResultArgs.INSTANCE);
        // Only the response's message reaches the dialog; apiErrorDestination builds the
        // destination from it, with nav options from NewAccountDialogPopUp.
        viewModel.navigator.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(null, null, null, response.getMessage(), null, null, null, null, false, null, false, null, 3063, null), NavOptionsBuilderKt.navOptions(new NewAccountDialogPopUp(28)), 4));
        return Unit.INSTANCE;
    }
}
