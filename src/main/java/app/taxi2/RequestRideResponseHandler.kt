package app.taxi2

import app.ui.components.ErrorDialogs
import app.location2.TaxiViewModelCallback
import kotlinx.coroutines.delay
import tormevan.app.ui.screens.apierror.apiErrorDestination
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.app.ui.screens.wallet.createDefaultWalletRoute
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.taxi.TaxiRequestRideResponseError
import tormevan.rider.data.taxi.TaxiRequestRideResponseSuccess

/**
 * Turns a ride request response into navigation, dialogs and channel events for the screen.
 */
class RequestRideResponseHandler(
    private val viewModel: TaxiRequestRideViewModel,
    private val exitAction: TaxiViewModelCallback
) {

    suspend operator fun invoke(response: TaxiRequestRideResponse) {
        val navigator = this.viewModel.navigator
        val requestChannel = this.viewModel.requestChannel
        if (response is TaxiRequestRideResponseSuccess) {
            // A scheduled ride gets a confirmation dialog and ScheduledRideConfirmed, then returns
            // early, so RideRequested is never sent for it.
            if (response.isScheduled) {
                navigator.navigate(
                    apiErrorDestination(
                        DialogArgs(
                            icon = DialogIcon.EmojiDialogIcon(emoji = "🥳"),
                            message = "taxi.scheduled.ride.message.success"
                        )
                    )
                )
                requestChannel.send(ScheduledRideConfirmed)
                return
            }
            requestChannel.send(RideRequested(response.ride))
        } else if (response is TaxiRequestRideResponseError) {
            val selectedPaymentMethod = response.selectedPaymentMethod
            if (selectedPaymentMethod != null) {
                // Sent before the action is handled, so the home route already holds the payment
                // method the server picked when the dialog shows.
                navigator.setResult("SelectedPaymentMethodResult", "homeRoute", selectedPaymentMethod)
            }
            val message = response.message
            val title = response.title
            // Unknown actions, including null, fall through to the generic error dialog.
            when (response.action) {
                "OPEN_PAYMENT_METHOD" -> {
                    this.viewModel.analytics.trackEvent("TAXI", response.message, response.code, response.title)
                    // The 500 ms pauses give navigation time to settle before anything further is
                    // sent.
                    delay(500L)
                }

                "OPEN_WALLET" -> {
                    navigator.navigate(createDefaultWalletRoute(WalletArgs("TAXI")))
                    // The wallet is opened first, then the error dialog is shown above it.
                    ErrorDialogs.showError(navController = navigator, eventName = title, requestId = message)
                    delay(500L)
                }

                "SESSION_EXPIRED" -> {
                    ErrorDialogs.showError(navController = navigator, eventName = title, requestId = message)
                    // Re-runs the ride-class request through exitAction on the view model scope,
                    // since no navigator scope is passed.
                    this.viewModel.launchRequest(this.exitAction, null)
                }

                "DOCUMENT_VERIFICATION_REQUIRED" -> {
                    requestChannel.send(
                        IdVerificationRequiredArgs(
                            whitelabeId = response.whitelabelId
                        )
                    )
                }

                else -> {
                    ErrorDialogs.showError(navController = navigator, eventName = title, requestId = message)
                }
            }
            // Checked after every error action, so a questionnaire can follow any of them.
            val questionnaire = response.questionnaireId
            if (questionnaire != null) {
                requestChannel.send(QuestionnaireArgs(questionnaire))
            }
        }
    }
}
