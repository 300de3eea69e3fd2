package app.subscription

import app.navigation.buildPaymentMethodRouteDefault
import app.navigation.createWalletRoute
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs

class ActionEventHandler(private val viewModel: SubscriptionViewModel) {

    /**
     * Routes a dialog's action code to the purchase, wallet or payment method flow. It always
     * returns true, even when no code matches.
     */
    suspend fun handle(event: ErrorAction): Boolean {
        when {
            event.code == viewModel.purchaseAction -> {
                // Without a selected subscription there is nothing to buy, so the event is
                // consumed and nothing else happens.
                val subscriptionID = viewModel._viewState.value.selectedSubscription?.id ?: return true
                viewModel.purchaseSubscription(subscriptionID = subscriptionID)
            }
            event.code == viewModel.walletAction -> {
                viewModel.navController.navigate(createWalletRoute(WalletArgs(service = "SHARING")))
            }
            event.code == viewModel.paymentMethodAction -> {
                val defaultAreaId = viewModel.defaultAreaId
                // A defaultAreaId of 0 or less, such as the -1 set when a response has no area, is
                // passed on as no area.
                val area = if (defaultAreaId > 0) defaultAreaId else null
                viewModel.navController.navigate(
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
