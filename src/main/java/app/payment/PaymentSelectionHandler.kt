/*
 * Routes a save-card-cost result, and acts only on STRIPE. A result that carries a payment method
 * id goes straight to the view model. Otherwise the stored add-method JSON is parsed, and its type
 * picks card, Google Pay, Bancontact or iDEAL handling. Card and Bancontact mark the pending
 * action in progress before starting their add flow. iDEAL instead stores the amount and opens a
 * selection dialog.
 */
package app.payment

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.cards.savecost.SaveCardCostResult
import app.payment2.addBancontact
import app.payment2.addCard
import com.squareup.moshi.Moshi
import kotlinx.coroutines.launch
import app.core.RouteBuilders.buildSelectionRoute
import tormevan.app.ui.screens.selection.SelectionArgs
import tormevan.app.ui.screens.selection.SelectionItem
import tormevan.rider.data.payment.AddPaymentMethod

class PaymentSelectionHandler(
    private val viewModel: PaymentMethodViewModel,
    private val savedStateHandle: SavedStateHandle
) : suspend (SaveCardCostResult) -> Boolean {
    override suspend fun invoke(paymentMethod: SaveCardCostResult): Boolean {
        // Any other provider falls straight through to return true.
        if (paymentMethod.paymentProvider == "STRIPE")
            if (paymentMethod.paymentMethodId != null)
                PaymentMethodViewModel.launchWithViewModelScope(viewModel, paymentMethod.paymentMethodId)
            else {
                // A fresh Moshi instance parses the JSON on each call. The !! throws if the JSON
                // reads as null, and fromJson throws on malformed input.
                val method = Moshi.Builder().build().adapter(AddPaymentMethod::class.java)
                    .fromJson(viewModel.selectedAddPaymentMethod)!!
                // Types other than these four do nothing and leave the pending action unchanged.
                when (method.type) {
                    "ADD_CARD" -> {
                        Snapshot.withMutableSnapshot {
                            viewModel.setAddPaymentMethodAction(PaymentMethodViewModel.withInProgressSuffix(viewModel.getAddPaymentMethodAction()))
                        }

                        viewModel.cardPayments.addCard(
                            viewModel.viewModelScope, method.amount, viewModel.eventTracker, AddMethodCallback(viewModel, 2)
                        )
                    }

                    "GOOGLE_PAY" -> {
                        // Google Pay neither marks the action in progress nor reads method.amount;
                        // it sends the result's own amount as an event from a launched coroutine.
                        viewModel.viewModelScope.launch { SubmitPaymentEvent(viewModel, paymentMethod)(this) }
                    }

                    "ADD_BANCONTACT" -> {
                        Snapshot.withMutableSnapshot {
                            viewModel.setAddPaymentMethodAction(PaymentMethodViewModel.withInProgressSuffix(viewModel.getAddPaymentMethodAction()))
                        }

                        viewModel.bancontactPayments.addBancontact(
                            viewModel.viewModelScope, method.amount, viewModel.eventTracker, AddMethodCallback(viewModel, 3)
                        )
                    }

                    "ADD_IDEAL" -> {
                        // IdealPaymentHandler later requests an intent for viewModel.amount, so
                        // the amount is stored before the dialog opens.
                        val selectionDialog = method.selectionDialog
                        if (selectionDialog != null) {
                            Snapshot.withMutableSnapshot {
                                viewModel.amount = method.amount
                            }

                            // Each dialog item keeps its label and value; the value is what
                            // IdealPaymentHandler sends along with the intent response.
                            viewModel.navigator.navigate(
                                buildSelectionRoute(
                                    SelectionArgs(
                                        title = selectionDialog.title,
                                        items = selectionDialog.items.map { SelectionItem(label = it.label, value = it.value) })
                                )
                            )
                        } else Snapshot.withMutableSnapshot {
                            // Without a dialog there is nothing to choose, so the pending action
                            // is reset to an empty string.
                            viewModel.setAddPaymentMethodAction("")
                        }
                    }
                }
            }
        // Returns true on every path, including non-STRIPE providers.
        return true
    }
}
