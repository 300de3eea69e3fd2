/*
 * Reacts to a code handed back from an error dialog by comparing it with three keys held by the
 * view model: one buys the selected subscription, one opens the wallet and one opens the payment
 * method screen. PurchaseResultHandler sets one of these keys as a dialog's positive action and
 * first stores the area used in the payment method case.
 */
package app.subscription

import app.core.RouteUtils.buildPaymentMethodRouteDefault
import app.core.createWalletRoute
import app.apierror.ApiErrorResult as ErrorAction
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs

class ActionEventHandler(private val viewModel: SubscriptionViewModel) : suspend (ErrorAction) -> Boolean {
    /** The form that compiled callers use, with the continuation of a suspend lambda's constructor. */
    constructor(viewModel: SubscriptionViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(event: ErrorAction): Boolean {
        when {
            event.code == viewModel.purchaseConfirmationResultCodeKey -> {
                // With no subscription selected, nothing is purchased and the handler still
                // returns true.
                val subscriptionID = viewModel.viewState.value.selectedSubscription?.id ?: return true
                viewModel.startPurchase(subscriptionId = subscriptionID)
            }
            event.code == viewModel.openWalletResultCodeKey -> {
                viewModel.navigationController.navigate(createWalletRoute(WalletArgs(controlFlow = "SHARING")))
            }
            event.code == viewModel.openPaymentMethodResultCodeKey -> {
                val defaultAreaId = viewModel.openPaymentMethodAmount
                // Zero or negative means no area, so a stored 42 is passed as 42, while the -1
                // that PurchaseResultHandler stores for a missing area is passed as null.
                val area = if (defaultAreaId > 0) defaultAreaId else null
                viewModel.navigationController.navigate(
                    buildPaymentMethodRouteDefault(
                        PaymentMethodArgs(
                            "SHARING",
                            area,
                            true,
                            true
                        )
                    )
                )
            }
        }
        return true
    }
}
