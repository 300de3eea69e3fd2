/*
 * Runs one screen callback, chosen by tag, against the view model held in clazz. Each branch casts
 * clazz to the type it expects, so a tag paired with another receiver fails with
 * ClassCastException only when invoked. Tag 0 serves the location sheet, 1–2 the tutorial, 3 the
 * error state, 4–8 the wallet, 9–15 web payment, and 16, 17 and all other tags the add-card
 * screen.
 */
package belmetra

import Bh.y
import N0.e_2
import N0.i_2
import N0.p_2
import app.paymentcard.AddPaymentCardResult
import app.paymentcard.AddPaymentCardViewModel
import androidx.lifecycle.viewModelScope
import base.update
import common.ErrorViewModel
import effects.ScreenEffect
import navigation.NavigateBack
import navigation.NavigationResult
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import routes.paymentMethodDestination
import state.StateUpdate
import tutorial.TutorialAction
import tutorial.TutorialState
import app.tutorial2.TutorialViewModel
import unnamed.navigateBack
import wallet.PayDebtJob
import wallet.PaymentType
import wallet.RefreshWalletJob
import wallet.TopUpJob
import app.wallet.WalletViewModel
import webpayment.WebPaymentEvent
import app.webpayment.WebPaymentViewModel

/**
 * Implements () -> Unit so an instance can be passed as a plain callback; clazz and tag are fixed
 * at construction.
 */
public class ScreenActions(
    private val clazz: Any,
    private val tag: Int
) : () -> Unit {
    override fun invoke() {
        when (this.tag) {
            0 -> {
                val receiver = this.clazz as BelmeTraViewModel
                // Runs ApplyLocationOff, the same edit that resetNeverAskAgainLocationPermission
                // performs.
                receiver.viewModelScope.y { ApplyLocationOff(receiver)() }
            }
            1 -> {
                val receiver = this.clazz as TutorialViewModel
                val value = receiver.store.state.value as TutorialState
                if (value.showPages) {
                    // With 3 pages lastPage is 2, so pages 0 and 1 get StateUpdate(20) and page 2
                    // finishes; with no pages lastPage is -1, so page 0 finishes at once.
                    val lastPage = value.pages.size - 1
                    if (value.currentPage < lastPage) {
                        receiver.update(StateUpdate(20, value))
                    } else {
                        // The last page sets result to 1 before TutorialAction goes to update.
                        receiver.result.value = 1
                        receiver.update(TutorialAction(receiver, 1))
                    }
                } else {
                    // Without pages the button closes the tutorial route, as tag 2 does.
                    receiver.navigator.navigateBack("tutorialRoute/{argumentPlaceholder}", true)
                }
            }
            2 -> (this.clazz as TutorialViewModel).navigator
                .navigateBack("tutorialRoute/{argumentPlaceholder}", true)
            3 -> (this.clazz as ErrorViewModel).state.set(null)
            4 -> {
                val receiver = this.clazz as WalletViewModel
                receiver.navigator.navigate(NavigateBack("walletRoute/{argumentPlaceholder}", true))
            }
            5 -> {
                val receiver = this.clazz as WalletViewModel
                // If the current object isn't an e_2 or C returns null, this throws and neither
                // the payment type nor the job is set.
                val snapshot = (p_2.k() as? e_2)?.C(null, null)
                    ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                try {
                    val previous = snapshot.j()
                    try {
                        // The inner finally restores previous even when setPaymentType throws.
                        receiver.setPaymentType(PaymentType.Debt)
                    } finally {
                        i_2.p(previous)
                    }
                    // Applies the change made inside the nested snapshot
                    snapshot.v().c()
                } finally {
                    // c runs on every path, also when setPaymentType or the apply step throws.
                    snapshot.c()
                }
                // PayDebtJob starts only after Debt was set and applied; an exception above skips
                // it.
                receiver.viewModelScope.y { PayDebtJob(receiver)() }
            }
            6 -> {
                val receiver = this.clazz as WalletViewModel
                receiver.viewModelScope.y { RefreshWalletJob(receiver)() }
            }
            7 -> {
                val receiver = this.clazz as WalletViewModel
                val args: WalletArgs = receiver.args
                receiver.navigator.navigate(
                    paymentMethodDestination(PaymentMethodArgs(args.source, null, false, args.target, false))
                )
            }
            8 -> {
                val receiver = this.clazz as WalletViewModel
                // Same sequence as tag 5, with TopUp and then TopUpJob.
                val snapshot = (p_2.k() as? e_2)?.C(null, null)
                    ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                try {
                    val previous = snapshot.j()
                    try {
                        receiver.setPaymentType(PaymentType.TopUp)
                    } finally {
                        i_2.p(previous)
                    }
                    // Applies the change made inside the nested snapshot
                    snapshot.v().c()
                } finally {
                    snapshot.c()
                }
                receiver.viewModelScope.y { TopUpJob(receiver)() }
            }
            // Tags 9 and 10 both close the web payment route.
            9 -> (this.clazz as WebPaymentViewModel).navigator
                .navigateBack("webPaymentRoute/{argumentPlaceholder}", true)
            10 -> (this.clazz as WebPaymentViewModel).navigator
                .navigateBack("webPaymentRoute/{argumentPlaceholder}", true)
            11 -> (this.clazz as WebPaymentViewModel).update(WebPaymentEvent(0))
            12 -> (this.clazz as WebPaymentViewModel).handleError()
            13 -> (this.clazz as WebPaymentViewModel).update(ScreenEffect(29))
            14 -> (this.clazz as WebPaymentViewModel).update(WebPaymentEvent(1))
            15 -> {
                val receiver = this.clazz as WebPaymentViewModel
                val returnRoute = receiver.args.returnRoute
                // A given returnRoute is popped to without a result; otherwise the web payment
                // route closes and delivers WebPaymentCardAddedNavigationResult with true.
                if (returnRoute != null) {
                    receiver.navigator.navigateBack(returnRoute, true)
                } else {
                    receiver.navigator.navigate(
                        NavigateBack(
                            "webPaymentRoute/{argumentPlaceholder}",
                            true,
                            NavigationResult("WebPaymentCardAddedNavigationResult", null, true)
                        )
                    )
                }
            }
            // Tag 16 and any unmatched tag call onButtonClicked, so an unknown tag still needs
            // clazz to be an AddPaymentCardViewModel.
            16 -> (this.clazz as AddPaymentCardViewModel).onButtonClicked()
            17 -> {
                val receiver = this.clazz as AddPaymentCardViewModel
                // Closes the add-card route and returns the card from the route's arguments inside
                // AddPaymentCardResult.
                receiver.navigator.navigate(
                    NavigateBack(
                        "addPaymentCardRoute/{argumentPlaceholder}",
                        true,
                        NavigationResult("AddPaymentCardNavigationResult", null, AddPaymentCardResult(receiver.args.card))
                    )
                )
            }
            else -> (this.clazz as AddPaymentCardViewModel).onButtonClicked()
        }
    }
}
