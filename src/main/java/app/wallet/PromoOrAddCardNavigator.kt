/*
 * Decides where the promo code action leads. It waits for the first non-null wallet response. If
 * that response requires a saved card before a promo code can be entered and the first non-null
 * user has none, the payment state becomes PromoAddCard through a nested snapshot, and the
 * add-card screen opens with the wallet's control flow as its origin. In every other case the
 * add-promo screen opens directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.wallet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.NavOptions
import app.ui.payment.MediaTimeUtils.buildAddPaymentCardRoute as addPaymentCardRoute
import app.ui.payment.AddPromoRoute.routeFor as addPromoRoute
import tormevan.app.ui.screens.addpromocode.AddPromoArgs
import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs
import tormevan.rider.data.payment.WalletResponse
import tormevan.rider.data.user.User

class PromoOrAddCardNavigator(val viewModel: WalletViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Suspends until the top-up options flow holds a wallet; the user flow is read only when
        // the saved-card rule applies.
        val wallet: WalletResponse = viewModel.topUpOptionsFetcher.flow.filterNotNull().first()
        if (wallet.isSaveCardRequiredToEnterPromoCode) {
            val user: User = viewModel.sessionHolder.userFlowReader.filterNotNull().first()
            if (!user.isCreditCardSaved) {
                // Switches to the promo add-card state before opening the add-card screen.
                val mutableSnapshot = (Snapshot.current as? MutableSnapshot)?.takeNestedMutableSnapshot(null, null)
                    ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                try {
                    val previous = mutableSnapshot.unsafeEnter()
                    try {
                        viewModel.setAction(PaymentState.PromoAddCard)
                    } finally {
                        mutableSnapshot.unsafeLeave(previous)
                    }
                    // The state is applied before navigating, so the screen changes only after the
                    // new state is committed.
                    mutableSnapshot.apply().check()
                } finally {
                    mutableSnapshot.dispose()
                }
                val route = addPaymentCardRoute(
                    AddPaymentCardArgs(originatingScreen = viewModel.walletArgs.controlFlow),
                    NavOptions(true, false, -1, false, false, -1, -1, -1, -1)
                )
                viewModel.navigationController.navigate(route)
                // Returning here keeps the add-promo route from also being opened.
                return
            }
        }
        viewModel.navigationController.navigate(addPromoRoute(AddPromoArgs(viewModel.walletArgs.controlFlow)))
    }
}
