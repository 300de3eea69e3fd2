/*
 * Waits for the signed-in user, then navigates to the payment method route with the user's debt as
 * the amount and the wallet's control flow and pop-up entry point.
 */
package app.wallet

import app.core.RouteUtils.buildPaymentMethodRouteDefault as paymentMethodRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.data.user.User

class PaymentMethodNavigator(val viewModel: WalletViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the user flow emits its first non-null value.
        val user: User = viewModel.sessionHolder.userFlowReader.filterNotNull().first()
        val amount = user.debt
        val args = viewModel.walletArgs
        viewModel.navigationController.navigate(
            paymentMethodRoute(PaymentMethodArgs(args.controlFlow, amount, entryPoint = args.afterSuccessPopUp))
        )
    }
}
