/*
 * Turns the outcome of a subscription purchase into screen changes. A success with status 1 shows
 * the success dialog, reloads the pager and clears the processing flag. An error shows a plain
 * error dialog, reloads the pager, or opens a dialog whose positive action code ActionEventHandler
 * later matches to open the wallet or the payment method screen. Every error path then clears the
 * processing flag.
 */
package app.subscription

import androidx.compose.runtime.snapshots.Snapshot
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.ui.util.ErrorDialogs
import app.ui.util.ScopedViewModel
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.R
import tormevan.rider.data.subscription.PurchaseResponse
import tormevan.rider.data.subscription.PurchaseResponseError
import tormevan.rider.data.subscription.PurchaseResponseSuccess

class PurchaseResultHandler(private val viewModel: SubscriptionViewModel) {
    suspend fun handle(response: PurchaseResponse) {
        when (response) {
            is PurchaseResponseSuccess -> {
                if (response.status == 1) {
                    // The view state is updated through a copy, so only the success dialog flag
                    // changes.
                    ScopedViewModel.launchInScope(viewModel) { (it as SubscriptionViewState).copy(showPurchaseSuccessDialog = true) }
                    viewModel.pager.invalidate()
                    viewModel.processing.value = false
                }
            }
            is PurchaseResponseError -> {
                val errorCode = response.code
                when {
                    // Without a code, the title and message are shown as a plain error, and
                    // unknown codes take the same path at the end.
                    errorCode == null -> ErrorDialogs.showError(
                        viewModel.navigationController,
                        response.title,
                        response.message
                    )
                    // REFRESH only reloads the pager and shows no dialog.
                    errorCode == "REFRESH" -> {
                        viewModel.pager.invalidate()
                    }
                    errorCode == "OPEN_PAYMENT_METHOD" || errorCode == "OPEN_WALLET" -> {
                        val navController = viewModel.navigationController
                        val titleString = response.title
                        val iconValue = DialogIcon.ResDialogIcon(resId = R.drawable.ic_warning)
                        val messageString = response.message
                        val positiveTextKey = "continue.button.text"
                        // The positive button's action code, which the dialog hands back and
                        // ActionEventHandler matches to pick the wallet or payment method route.
                        val positiveText = if (response.code == "OPEN_PAYMENT_METHOD") {
                            Snapshot.withMutableSnapshot {
                                // This is stored before navigating so that ActionEventHandler can
                                // read it once the user confirms. A missing area is kept as -1,
                                // which that handler turns into null.
                                viewModel.openPaymentMethodAmount = response.areaId ?: (-1).toLong()
                            }
                            viewModel.openPaymentMethodResultCodeKey
                        } else {
                            viewModel.openWalletResultCodeKey
                        }
                        val negativeText = "close.button"
                        // The dialog gets the response's title and message, a warning icon, the
                        // continue and close button text keys, and the chosen action code as its
                        // error code.
                        navController.navigate(
                            navigateToRoute("apiErrorRoute/{argumentPlaceholder}", navOptions = singleTopNavOptions(),
                                args = DialogArgs(
                                    title = titleString,
                                    message = messageString,
                                    icon = iconValue,
                                    errorCode = positiveText,
                                    buttonTextKey = positiveTextKey,
                                    secondaryButtonKey = negativeText
                                )
                            )
                        )
                    }
                    else -> ErrorDialogs.showError(
                        viewModel.navigationController,
                        response.title,
                        response.message
                    )
                }
                // Every error branch reaches this line, so a rejected purchase always ends
                // processing.
                viewModel.processing.value = false
            }
        }
    }
}
