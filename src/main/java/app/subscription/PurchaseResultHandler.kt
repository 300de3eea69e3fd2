package app.subscription

import androidx.compose.runtime.snapshots.Snapshot
import app.core.ApiErrorDestinations
import app.ui.util.ErrorDialogs
import app.ui.util.ScopedViewModel
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.R
import tormevan.rider.data.subscription.PurchaseResponseError
import tormevan.rider.data.subscription.PurchaseResponseSuccess

/**
 * Applies a purchase response to screen state, navigation and the subscription fetcher.
 */
class PurchaseResultHandler(private val viewModel: SubscriptionViewModel) {
    suspend fun handle(response: PurchaseResponse) {
        when (response) {
            is PurchaseResponseSuccess -> {
                // Only status 1 counts as a completed purchase. Any other status shows no dialog
                // and leaves loading as it is.
                if (response.status == 1) {
                    ScopedViewModel.launchInScope(viewModel) { it.copy(showPurchaseSuccessDialog = true) }
                    // Invalidating the fetcher reloads the list so it reflects the new purchase.
                    viewModel.fetcher.invalidate()
                    viewModel.loading.value = false
                }
            }
            is PurchaseResponseError -> {
                val errorCode = response.code
                when {
                    errorCode == null -> ErrorDialogs.showError(
                        viewModel.navController,
                        response.title,
                        response.message
                    )
                    // REFRESH only reloads the list and shows no dialog.
                    errorCode == "REFRESH" -> {
                        viewModel.fetcher.invalidate()
                    }
                    errorCode == "OPEN_PAYMENT_METHOD" || errorCode == "OPEN_WALLET" -> {
                        val navController = viewModel.navController
                        val titleString = response.title
                        val iconValue = DialogIcon.ResDialogIcon(resId = R.drawable.ic_warning)
                        val messageString = response.message
                        val positiveTextKey = "continue.button.text"
                        // The positive button text is the action code that ActionEventHandler
                        // later matches to pick the wallet or payment method route.
                        val positiveText = if (response.code == "OPEN_PAYMENT_METHOD") {
                            Snapshot.withMutableSnapshot {
                                // The area is stored before the dialog opens so the payment method
                                // route can read it. A missing areaId becomes -1, which that route
                                // treats as no area.
                                viewModel.defaultAreaId = response.areaId ?: (-1).toLong()
                            }
                            viewModel.paymentMethodAction
                        } else {
                            viewModel.walletAction
                        }
                        val negativeText = "close.button"
                        navController.navigate(
                            ApiErrorDestinations.apiErrorDestination(
                                args = DialogArgs(
                                    title = titleString,
                                    message = messageString,
                                    icon = iconValue,
                                    positiveButtonText = positiveText,
                                    positiveButtonTextResKey = positiveTextKey,
                                    negativeButtonText = negativeText
                                )
                            )
                        )
                    }
                    else -> ErrorDialogs.showError(
                        viewModel.navController,
                        response.title,
                        response.message
                    )
                }
                // Every error path ends loading, including REFRESH and the dialog paths.
                viewModel.loading.value = false
            }
        }
    }
}
