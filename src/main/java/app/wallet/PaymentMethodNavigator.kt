package app.wallet

import common.paymentMethodRoute
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.data.user.User

class PaymentMethodNavigator(val viewModel: WalletViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val user: User = Eh.q0_2(viewModel.repository.user, 0).first()
        // The user's debt amount is passed as the payment amount, so payment covers the debt.
        val amount = user.debtAmount
        val args = viewModel.walletArgs
        viewModel.currencyFormatter.navigate(
            paymentMethodRoute(PaymentMethodArgs(args.originatingScreen, amount, entryPoint = args.entryPoint))
        )
    }
}
