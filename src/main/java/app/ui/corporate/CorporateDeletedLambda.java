package app.ui.corporate;

import N7.m0_2;

import Zg.z_2;

import app.core.PhoneConfirmationScreenKt;

import app.renlalor.NoResultArgs;

import app.dialog.DialogActionLambda;

import app.ui.payment.DialogBuilderKt;

import coroutine.impl.i_2;

import tormevan.core.ui.screens.apierror.DialogArgs;
import tormevan.rider.data.payment.DeleteRenlaLorResponse;

public final class CorporateDeletedLambda extends i_2 implements ph.d_2 {
    public Object L$0;
    public final AccountDeleteViewModel $tmp0_rcvr;

    public CorporateDeletedLambda(AccountDeleteViewModel viewModel, eh.d_2 continuation) {
        super(2, continuation);
        this.$tmp0_rcvr = viewModel;
    }

    @Override
    public final eh.d_2 create(Object obj, eh.d_2 continuation) {
        CorporateDeletedLambda corporateDeletedLambda = new CorporateDeletedLambda(this.$tmp0_rcvr, continuation);
        // Stores the response so invokeSuspend can read it.
        corporateDeletedLambda.L$0 = obj;
        return corporateDeletedLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CorporateDeletedLambda) create((DeleteRenlaLorResponse) obj, (eh.d_2) obj2)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m0_2.c(obj);
        DeleteRenlaLorResponse response = (DeleteRenlaLorResponse) this.L$0;
        AccountDeleteViewModel viewModel = this.$tmp0_rcvr;
        // Report the change to the accounts list, then show the response message in a dialog.
        viewModel.navigator.setResult("RenlaLorUpdatedResult", "corporateAccountsRoute/{argumentPlaceholder}", NoResultArgs.INSTANCE);
        // The dialog shows only the response message; other fields keep defaults chosen by the
        // 3063 mask.
        viewModel.navigator.navigate(PhoneConfirmationScreenKt.apiErrorDestination(new DialogArgs(null, null, null, response.message, null, null, null, null, false, null, false, null, 3063, null), DialogBuilderKt.buildAction(new DialogActionLambda(28)), 4));
        return z_2.a;
    }
}
