/*
 * Turns the answer to a ride request into navigation and into events on the view model's
 * requestChannel, which collectNavigation forwards. A success either confirms a scheduled ride or
 * sends RideRequested with the ride id. An error first returns any payment method it names as a
 * navigation result, then acts on its action string, and finally sends a questionnaire if one is
 * named. Answers of any other type do nothing.
 */
package app.taxi2

import app.ui.util.ErrorDialogs
import app.location2.TaxiViewModelCallback
import kotlinx.coroutines.delay
import app.core.apiErrorDestination
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import app.core.createWalletRoute as createDefaultWalletRoute
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.taxi.TaxiRequestRideResponseError
import tormevan.rider.data.taxi.TaxiRequestRideResponseSuccess
import rider.taxi.api.TaxiRequestRideResponse
import kotlin.coroutines.Continuation

class RequestRideResponseHandler(
    private val viewModel: TaxiRequestRideViewModel,
    private val exitAction: TaxiViewModelCallback
) : suspend (TaxiRequestRideResponse) -> Unit {
    /** The form that compiled callers use, with the continuation they pass (null). */
    constructor(viewModel: TaxiRequestRideViewModel, exitAction: TaxiViewModelCallback, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(viewModel, exitAction)

    override suspend operator fun invoke(response: TaxiRequestRideResponse) {
        val navigator = this.viewModel.navigator
        val requestChannel = this.viewModel.requestChannel
        if (response is TaxiRequestRideResponseSuccess) {
            // The early return means a scheduled ride never sends RideRequested, so it never leads
            // to the looking-for-a-driver screen.
            if (response.scheduledRide) {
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
            requestChannel.send(RideRequested(response.rideId))
        } else if (response is TaxiRequestRideResponseError) {
            val selectedPaymentMethod = response.selectedPaymentMethod
            if (selectedPaymentMethod != null) {
                // This uses the same result key that the payment method screen's choice comes back
                // under, so the error can preselect a method.
                navigator.setResult("SelectedPaymentMethodResult", "homeRoute", selectedPaymentMethod)
            }
            val message = response.message
            val title = response.messageTitle
            when (response.action) {
                "OPEN_PAYMENT_METHOD" -> {
                    this.viewModel.analytics.show("TAXI", response.message)
                    // The function pauses 500 ms before the questionnaire check below and returns
                    // only after it.
                    delay(500L)
                }

                "OPEN_WALLET" -> {
                    navigator.navigate(createDefaultWalletRoute(WalletArgs("TAXI")))
                    ErrorDialogs.showError(navController = navigator, title = title, message = message)
                    delay(500L)
                }

                "SESSION_EXPIRED" -> {
                    ErrorDialogs.showError(navController = navigator, title = title, message = message)
                    // A null scope makes launchRequest fall back to viewModelScope, and any
                    // earlier classes load is cancelled first.
                    this.viewModel.launchRequest(this.exitAction, null)
                }

                "DOCUMENT_VERIFICATION_REQUIRED" -> {
                    // collectNavigation passes these arguments to onEvent unchanged, because it
                    // only rewrites RideRequested.
                    requestChannel.send(
                        IdVerificationRequiredArgs(
                            userVerificationId = response.userVerificationId
                        )
                    )
                }

                else -> {
                    ErrorDialogs.showError(navController = navigator, title = title, message = message)
                }
            }
            // This check runs after every action branch. For example,
            // DOCUMENT_VERIFICATION_REQUIRED with a form id sends IdVerificationRequiredArgs and
            // then QuestionnaireArgs, in that order.
            val questionnaire = response.preRideQuestionnaireFormId
            if (questionnaire != null) {
                requestChannel.send(QuestionnaireArgs(questionnaire))
            }
        }
    }
}
