/*
 * Zero-argument callback over RenlaLorViewModel whose behaviour is picked by actionId.
 */
package app.renlalor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import tormevan.rider.data.payment.CorporatePaymentMethod;

public final class CorporateViewModelAction implements Function0 {
    public final int actionId;
    public final RenlaLorViewModel viewModel;

    public CorporateViewModelAction(RenlaLorViewModel renlaLorViewModel, int actionId) {
        this.actionId = actionId;
        this.viewModel = renlaLorViewModel;
    }

    @Override
    public final Object invoke() {
        // actionId 0 returns the current corporate payment method; any other id, for example 1 or
        // -5, sets the saving flag to FALSE and returns Unit.
        switch (this.actionId) {
            case 0:
                RenlaLorViewModel $this = this.viewModel;
                return (CorporatePaymentMethod) $this.getPaymentMethod().getValue();
            default:
                RenlaLorViewModel $this2 = this.viewModel;
                $this2.getSavingState().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
