/*
 * Maps an integer action code to one fixed operation on a receiver, so one class can serve as many
 * different callbacks. The receiver is cast to the type that operation needs. Most codes navigate
 * a view model's navigator, launch a request or job on its viewModelScope, or change UI state, and
 * return Unit. Codes 6 to 8 return a Boolean about the current thread, 10 returns a capture
 * session or null, and 12 returns the focus target. A receiver of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.paging

import android.os.Build
import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.actions.ActionTarget
import app.cancelbooking.CancelBookingRequest
import app.cancelbooking.CancelBookingStart
import app.cancelbooking.CancelBookingSuccess
import app.cancelbooking.CancelTaxiBookingViewModel
import app.capture.ContentCaptureCompat29
import app.capture.ContentCaptureCompat30
import app.capture.ViewContentCaptureSession
import app.core.buildPaymentMethodRoute
import app.core.buildPaymentMethodRouteDefault
import app.core.createDefaultWalletRoute
import app.core.createWalletRoute
import app.dismiss.DismissibleViewModel
import app.errors.ErrorCallback
import app.idverification.IdVerificationInProgressViewModel
import app.legal.LegalDocsViewModel
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.navigation.routes.TaxiDriverInfoViewModel
import app.platform.FocusHostView
import app.refresh.RefreshJob
import app.refresh.RefreshViewModel
import app.ride.RideRequestCall
import app.ride.RideRequestStart
import app.ride.RideRequestSuccess
import app.ride.RideRequestViewModel
import app.routing.navigationOptions
import app.scheduledrides.ScheduledRidesViewModel
import app.screen.viewmodels.EndRideRequested
import app.screen.viewmodels.InsufficientFundsViewModel
import app.sheet.ClosableSheet
import app.taxi.booking.BlankAddressErrorJob
import app.taxi.booking.ChoosePlaceOnMapResult
import app.taxi.booking.ConfirmLoadingStart
import app.taxi.booking.ConfirmPlacesError
import app.taxi.booking.ConfirmPlacesRequest
import app.taxi.booking.ConfirmPlacesSuccess
import app.taxi.booking.TaxiChoosePlaceOnMapViewModel
import app.taxi2.TaxiRequestRideViewModel
import app.taxi3.StopInputField
import app.taxi3.TaxiWhereToGoViewModel
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs

/**
 * Runs one of several no-argument actions on a bound [receiver]; [action] selects which one.
 */
class ReceiverAction(private val receiver: Any?, private val action: Int) : () -> Any? {

    /**
     * Several codes share a body: 1 and 2, 13 and 14, 15 and 17, 18 and 19, and 26 and 27 each do
     * the same thing.
     */
    override fun invoke(): Any? = when (action) {
        0 -> {
            (receiver as FlagHolder).flag.update(true)
            Unit
        }
        1 -> {
            (receiver as FlagHolder).flag.update(false)
            Unit
        }
        2 -> {
            (receiver as FlagHolder).flag.update(false)
            Unit
        }
        3 -> {
            (receiver as ActionTarget).perform()
            Unit
        }
        4 -> {
            val viewModel = receiver as TaxiChoosePlaceOnMapViewModel
            val value = viewModel.selectedPlace.value
            // Without a selected place the action does nothing.
            if (value != null) {
                val args = viewModel.args
                // The chosen place is published as a result under the home route before the
                // addresses are checked, so it is sent even when the blank-address path follows.
                viewModel.navigationResults.setResult(
                    "TaxiChooseOnMapResult", "homeRoute", ChoosePlaceOnMapResult(args.index, value)
                )
                // Copies args.places and replaces the entry at args.index; for places [A, B],
                // index 1 and chosen C, the list becomes [A, C].
                val places = ArrayList(args.places)
                places[args.index] = value
                val addresses = places.map { it.address }
                // Any blank address launches the error job instead of confirming; otherwise the
                // request runner gets start, request, success and error handlers, with success
                // receiving the updated list.
                if (addresses.any { it.isBlank() }) {
                    viewModel.viewModelScope.launch(block = BlankAddressErrorJob(viewModel))
                } else {
                    viewModel.requestRunner.launchRequest(
                        viewModel.viewModelScope,
                        ConfirmLoadingStart(viewModel),
                        ConfirmPlacesRequest(viewModel, addresses),
                        ConfirmPlacesSuccess(viewModel, places),
                        ConfirmPlacesError(viewModel)
                    )
                }
            }
            Unit
        }
        5 -> {
            val viewModel = receiver as TaxiRequestRideViewModel
            val value = viewModel.selectedPaymentMethod.value
            if (value != null) {
                val paymentAction = value.action
                val navigator = viewModel.navigator
                // Only these two action strings navigate; any other action, or no selected method,
                // does nothing.
                if (paymentAction == "OPEN_WALLET") {
                    navigator.navigate(createDefaultWalletRoute(WalletArgs("TAXI")))
                } else if (paymentAction == "OPEN_PAYMENT_METHOD") {
                    navigator.navigate(buildPaymentMethodRouteDefault(PaymentMethodArgs("TAXI", null, true)))
                }
            }
            Unit
        }
        // Codes 6 and 7 report whether the current thread's name carries the given prefix.
        6 -> Thread.currentThread().name.startsWith("Firebase Background Thread #")
        7 -> Thread.currentThread().name.startsWith("Firebase Blocking Thread #")
        // Returns true when the caller is off the main thread; API 23+ asks the main Looper
        // directly, while older versions compare it with this thread's Looper, which is null on
        // threads without one.
        8 -> if (Build.VERSION.SDK_INT >= 23) {
            !Looper.getMainLooper().isCurrentThread
        } else {
            Looper.getMainLooper() != Looper.myLooper()
        }
        9 -> {
            (receiver as ScheduledRidesViewModel).navigator.navigate(PopBackStackUpTo("taxiScheduledRidesRoute", true))
            Unit
        }
        10 -> {
            val view = receiver as View
            val sdk = Build.VERSION.SDK_INT
            // From API 30 the view's content-capture importance is set to 1 before a session is
            // looked up.
            if (sdk >= 30) {
                ContentCaptureCompat30.setImportantForContentCapture(view, 1)
            }
            val session = if (sdk >= 29) ContentCaptureCompat29.getContentCaptureSession(view) else null
            // Below API 29, or when the view has no session, the result is null; otherwise the
            // session is wrapped with its view.
            if (session != null) ViewContentCaptureSession(session, view) else null
        }
        11 -> {
            val view = receiver as FocusHostView
            // Clears focus only when the view or one of its descendants holds it.
            if (view.isFocused || view.hasFocus()) {
                view.clearFocus()
            }
            Unit
        }
        12 -> (receiver as FocusHostView).activeFocusTarget()
        13 -> {
            (receiver as IdVerificationInProgressViewModel).navigator
                .navigate(PopBackStackUpTo("idVerificationInProgressRoute", true))
            Unit
        }
        14 -> {
            (receiver as IdVerificationInProgressViewModel).navigator
                .navigate(PopBackStackUpTo("idVerificationInProgressRoute", true))
            Unit
        }
        15 -> {
            (receiver as CancelTaxiBookingViewModel).navigator
                .navigate(PopBackStackUpTo("cancelTaxiBookingRoute/{argumentPlaceholder}", true))
            Unit
        }
        16 -> {
            val viewModel = receiver as CancelTaxiBookingViewModel
            // Passes null as the fifth argument and an ErrorCallback built with code 22 and this
            // view model; action 20 follows the same shape with code 23.
            viewModel.requestRunner.launchRequest(
                viewModel.viewModelScope,
                CancelBookingStart(viewModel),
                CancelBookingRequest(viewModel),
                CancelBookingSuccess(viewModel),
                null,
                ErrorCallback(22, viewModel)
            )
            Unit
        }
        17 -> {
            (receiver as CancelTaxiBookingViewModel).navigator
                .navigate(PopBackStackUpTo("cancelTaxiBookingRoute/{argumentPlaceholder}", true))
            Unit
        }
        18 -> {
            (receiver as DismissibleViewModel).dismiss()
            Unit
        }
        19 -> {
            (receiver as DismissibleViewModel).dismiss()
            Unit
        }
        20 -> {
            val viewModel = receiver as RideRequestViewModel
            viewModel.requestRunner.launchRequest(
                viewModel.viewModelScope,
                RideRequestStart(viewModel),
                RideRequestCall(viewModel),
                RideRequestSuccess(viewModel),
                null,
                ErrorCallback(23, viewModel)
            )
            Unit
        }
        21 -> {
            val viewModel = receiver as InsufficientFundsViewModel
            val args = viewModel.args
            val navigator = viewModel.navigator
            // openPaymentMethod picks the payment-method route with the required amount, otherwise
            // the wallet route; each is built with its own navigation options.
            if (args.openPaymentMethod) {
                navigator.navigate(
                    buildPaymentMethodRoute(
                        PaymentMethodArgs(args.source, args.requiredAmount, true, true),
                        navigationOptions(io.intercom.android.sdk.survey.ui.components.a_2(27))
                    )
                )
            } else {
                navigator.navigate(
                    createWalletRoute(
                        WalletArgs(args.source, true),
                        navigationOptions(io.intercom.android.sdk.survey.ui.components.a_2(28))
                    )
                )
            }
            Unit
        }
        // Pops back to homeRoute with false, where the other pops pass true, and attaches an
        // EndRideRequested result under the insufficient-funds key.
        22 -> {
            (receiver as InsufficientFundsViewModel).navigator.navigate(
                PopBackStackUpTo(
                    "homeRoute",
                    false,
                    NavigationResultItem("InsufficientFundsEndRideNavigationResult", null, EndRideRequested)
                )
            )
            Unit
        }
        23 -> {
            (receiver as InsufficientFundsViewModel).navigator
                .navigate(PopBackStackUpTo("insufficientFundsRoute/{argumentPlaceholder}", true))
            Unit
        }
        24 -> {
            (receiver as TaxiDriverInfoViewModel).navigator
                .navigate(PopBackStackUpTo("taxiDriverInfoRoute/{argumentPlaceholder}", true))
            Unit
        }
        25 -> {
            (receiver as ClosableSheet).close()
            Unit
        }
        26 -> {
            (receiver as LegalDocsViewModel).navigator.navigate(PopBackStackUpTo("legalDocsRoute", true))
            Unit
        }
        27 -> {
            (receiver as LegalDocsViewModel).navigator.navigate(PopBackStackUpTo("legalDocsRoute", true))
            Unit
        }
        28 -> {
            val viewModel = receiver as TaxiWhereToGoViewModel
            // Inserting at index 1 requires the current places list to hold at least one entry, or
            // add throws IndexOutOfBoundsException; e.g. [from, to] becomes [from, empty, to].
            val list = ArrayList(viewModel.currentPlaces())
            list.add(1, viewModel.emptyStop)
            // The new list is applied inside a mutable snapshot, so its state writes take effect
            // together when the block returns.
            Snapshot.withMutableSnapshot {
                viewModel.setPlaces(list)
            }
            // A blank input field is added at the same position 1, so stopFields also needs at
            // least one entry.
            viewModel.stopFields.add(1, StopInputField(TextFieldValue()))
            Unit
        }
        else -> {
            // Every code not matched above, including negative ones, lands here and needs a
            // RefreshViewModel receiver.
            val viewModel = receiver as RefreshViewModel
            viewModel.viewModelScope.launch(block = RefreshJob(viewModel))
            Unit
        }
    }
}
