/*
 * Handles a boolean navigation result: when it is true, it navigates to the payment-card-added
 * route, whose args carry the wallet route pattern if the wallet args ask for a pop-up after
 * success and null otherwise. create copies the boolean into a new instance bound to the same view
 * model, and invoke runs that instance's body immediately.
 */
package app.wallet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.navigation.NavigateTo;

import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs;

import app.core.PaymentCardAddedRoutesKt;

public final class PaymentCardAddedEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; an instance built directly through the constructor keeps false.
     */
    public boolean cardAdded;

    public final WalletViewModel viewModel;

    public PaymentCardAddedEffect(WalletViewModel walletViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        PaymentCardAddedEffect paymentCardAddedEffect = new PaymentCardAddedEffect(this.viewModel, continuation);
        paymentCardAddedEffect.cardAdded = ((Boolean) value).booleanValue();
        return paymentCardAddedEffect;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        PaymentCardAddedEffect cardAddedEffect = (PaymentCardAddedEffect) create(Boolean.valueOf(((Boolean) o1).booleanValue()), (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        cardAddedEffect.invokeSuspend(unit);
        // Returns true whatever the result was, including when the flag was false and nothing was
        // navigated.
        return true;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.cardAdded) {
            WalletViewModel walletViewModel = this.viewModel;
            // Example: with getAfterSuccessPopUp() true the args carry
            // "walletRoute/{argumentPlaceholder}", the same pattern WalletNavigationEffect uses to
            // look up the back-stack entry; with false they carry null.
            String argsWithHardcode = walletViewModel.getWalletArgs().getAfterSuccessPopUp() ? "walletRoute/{argumentPlaceholder}" : null;
            PaymentCardAddedArgs paymentCardAddedArgs = new PaymentCardAddedArgs(argsWithHardcode);
            NavigateTo navigateTo = PaymentCardAddedRoutesKt.createPaymentCardAddedRoute(paymentCardAddedArgs);
            walletViewModel.getNavigationController().navigate(navigateTo);
        }
        return true;
    }
}
