package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import navigation.addPaymentCardRoute
import navigation.addPromoRoute
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs
import tormevan.rider.data.payment.WalletResponse
import tormevan.rider.data.user.User

class PromoOrAddCardNavigator(val viewModel: WalletViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val wallet: WalletResponse = Eh.q0_2(viewModel.topUpFlow, 0).first()
        // The add-card detour is taken only when the promo needs a card and the user has none;
        // otherwise the promo screen opens directly.
        if (wallet.promoRequiresCard) {
            val user: User = Eh.q0_2(viewModel.userFlow, 0).first()
            if (!user.hasPaymentCard) {
                // Switches to the promo add-card state before opening the add-card screen.
                val mutableSnapshot = (N0.p_2.k() as? N0.e_2)?.C(null, null)
                    ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                try {
                    val previous = mutableSnapshot.j()
                    // The state is committed before navigation, so the wallet already shows the
                    // promo add-card state when the add-card screen opens.
                    try {
                        viewModel.action = PaymentState.PromoAddCard
                    } finally {
                        N0.i_2.p(previous)
                    }
                    mutableSnapshot.v().c()
                } finally {
                    mutableSnapshot.c()
                }
                val route = addPaymentCardRoute(
                    AddPaymentCardArgs(originatingScreen = viewModel.walletArgs.originatingScreen),
                    f4.J_2(true, false, -1, false, false, -1, -1, -1, -1)
                )
                viewModel.currencyFormatter.navigate(route)
                // Returns here so the promo screen is not also opened.
                return
            }
        }
        viewModel.currencyFormatter.navigate(addPromoRoute(AddPromoArgs(viewModel.walletArgs.originatingScreen)))
    }
}
