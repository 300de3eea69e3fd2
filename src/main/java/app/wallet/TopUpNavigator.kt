/*
 * Waits for the wallet response, takes the amount of the top-up option at the view model's
 * selected index, and navigates to the payment method route with that amount.
 */
package app.wallet

import app.core.RouteUtils.buildPaymentMethodRouteDefault as paymentMethodRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.data.payment.WalletResponse

class TopUpNavigator(val viewModel: WalletViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val wallet: WalletResponse = viewModel.topUpOptionsFetcher.flow.filterNotNull().first()
        val options = wallet.topUpOptions
        // The selected index must lie within topUpOptions or the list access throws; with amounts
        // 100 and 200 and index 1, the amount used is 200.
        val selectedAmount = options[viewModel.selectedTopUpOptionIndex.value].amount
        val args = viewModel.walletArgs
        val route = paymentMethodRoute(
            PaymentMethodArgs(args.controlFlow, selectedAmount.toLong(), entryPoint = args.afterSuccessPopUp)
        )
        viewModel.navigationController.navigate(route)
    }
}
