/*
 * Dispatches one of many screen actions through a single Function0. invoke switches on the stored
 * case index and casts the untyped receiver to the type that branch expects, so a receiver of any
 * other type throws ClassCastException. Branches call a receiver method directly, launch a
 * collector in the receiver's viewModelScope, start a request through launchRequest, update
 * Compose state, or navigate. The class holds no state beyond its two constructor values, so one
 * instance performs the same action each time it is invoked.
 */
package app.map

import androidx.compose.runtime.snapshots.Snapshot
import androidx.lifecycle.viewModelScope
import androidx.navigation.navOptions
import app.back.BackDispatcher
import app.booking.ui.BookingViewModel2
import app.subscription.cancel.CancelSubscriptionCollector
import app.cancelsubscription.CancelSubscriptionOnError
import app.cancelsubscription.CancelSubscriptionOnStart
import app.cancelsubscription.CancelSubscriptionOnSuccess
import app.subscription.cancel.CancelSubscriptionViewModel
import app.core.buildPaymentMethodRouteDefault
import app.core.buildSupportRoute
import app.core.createDefaultWalletRoute
import app.coroutines.launchRequest
import app.flow4.PaymentSheetController
import app.location2.RideScreenState
import app.map2.SharingViewModel
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.nointernet.NoInternetViewModel
import app.payment.selection.PaymentSelectionSink
import app.payment.selection.SelectionEvent
import app.ride.ActionRunner
import app.ride.StartRideLocationLambda
import app.ride.StartRideResultLambda
import app.ride.StartRideViewModel
import app.startride.session.StartRideSessionViewModel
import app.startride.session.StartRideWaitLambda
import app.subscriptions.TripsViewModel
import app.taxi.state.PaymentSelectionHandler
import app.ui.components.buildScanCodeRoute
import app.ui.payment.buildCarListRoute
import app.ui.payment.toLatLng
import kotlinx.coroutines.launch
import com.stripe.android.paymentsheet.ui.SepaMandateActivity
import tormevan.app.ui.screens.codescan.ScanCodeArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.feature.support.SupportArgs

// Each case index selects one bound action on its receiver.
internal class ReceiverActionLambda(
    private val caseIndex: Int,
    private val receiver: Any
) : Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> (receiver as MapViewModel).refresh()
            // Cases 1 to 4 launch their collectors in viewModelScope, so invoke returns at once,
            // and the work is cancelled when the view model is cleared.
            1 -> {
                val r = receiver as MapViewModel
                r.viewModelScope.launch {
                    ReceiveOnLambda(r, null).collect()
                }
            }
            2 -> {
                val r = receiver as MapViewModel
                r.viewModelScope.launch {
                    ReceiveOffLambda(r, null).collect()
                }
            }
            3 -> {
                val r = receiver as MapViewModel
                r.viewModelScope.launch {
                    ReceiveOnAltLambda(r, null).collect()
                }
            }
            4 -> {
                val r = receiver as MapViewModel
                r.viewModelScope.launch {
                    ReceiveOffAltLambda(r, null).collect()
                }
            }
            5 -> {
                val r = receiver as StartRideViewModel
                // Loading is raised before the request starts. If no location is known yet, latLng
                // is null and that null is passed to StartRideLocationLambda. The onFinish
                // callback is an ActionRunner with index 0 and the same view model.
                r.loadingFlow.value = true
                val locationSource = r.tracker
                val latLng = locationSource.location.value?.toLatLng()
                r.preferences.launchRequest(
                    scope = r.viewModelScope,
                    request = StartRideLocationLambda(r, latLng, null),
                    onSuccess = StartRideResultLambda(r, null),
                    onFinish = ActionRunner(0, r)
                )
            }
            6 -> {
                val r = receiver as StartRideViewModel
                val carListArgs: StartRideArgs = r.args
                val route = buildSupportRoute(
                    SupportArgs(carListArgs.controlFlow, carListArgs.title)
                )
                r.navigator.navigate(route)
                // The event is logged after navigate is called, so if navigate throws, the log is
                // skipped.
                r.eventLogger.logEvent("SUPPORT_OPENED")
            }
            7 -> {
                val r = receiver as StartRideViewModel
                val route = PopBackStackUpTo("startRideRoute/{argumentPlaceholder}", true)
                r.navigator.navigate(route)
            }
            // Cases 8 and 10 issue the same pop to logoutRoute. Cases 14 and 16 do the same for
            // the cancel-subscription pattern, and cases 17 and 18 for noInternetRoute.
            8 -> {
                val r = receiver as StartRideSessionViewModel
                r.navigator.navigate(PopBackStackUpTo("logoutRoute", true))
            }
            9 -> {
                val r = receiver as StartRideSessionViewModel
                r.viewModelScope.launch {
                    StartRideWaitLambda(r, null).collect()
                }
            }
            10 -> {
                val r = receiver as StartRideSessionViewModel
                r.navigator.navigate(PopBackStackUpTo("logoutRoute", true))
            }
            // Cases 11 and 12 both call navigateBack on a BackDispatcher.
            11, 12 -> {
                (receiver as BackDispatcher).navigateBack()
            }
            13 -> {
                val r = receiver as BookingViewModel2
                // This case runs only while loadingCount is 0, so a reset during loading is
                // ignored. Otherwise it cancels any booking job and clears the car and offer. It
                // then sets the package id to -1 inside withMutableSnapshot, whose writes are
                // applied atomically when the block ends.
                if (r.loadingCount.value == 0) {
                    r.bookingJob?.cancel()
                    r.selectedCar.value = null
                    r.selectedOffer.value = null
                    Snapshot.withMutableSnapshot {
                        r.setSelectedPackageId(-1)
                    }
                    // Navigation to the car list follows only when rentalError holds CarListArgs.
                    // Before navigating, the homeRoute entry is given true under
                    // slideHorizontallyKey.
                    val carListArgs: CarListArgs? = r.rentalError.value
                    if (carListArgs != null) {
                        val navigator = r.navigator
                        navigator.getBackStackEntry("homeRoute")
                            .setResult(true, "slideHorizontallyKey")
                        navigator.navigate(
                            buildCarListRoute(
                                carListArgs,
                                navOptions {
                                    // launchSingleTop avoids stacking a second copy of the car
                                    // list on top, and restoreState brings back any state saved
                                    // for it earlier.
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            )
                        )
                    }
                }
            }
            14 -> {
                val r = receiver as CancelSubscriptionViewModel
                r.subscriptionRepository.navigate(
                    PopBackStackUpTo("cancelSubscriptionRoute/{argumentPlaceholder}", true)
                )
            }
            15 -> {
                val r = receiver as CancelSubscriptionViewModel
                // The request gets start, success and error callbacks, each built with this view
                // model, and runs in its viewModelScope.
                r.resources.launchRequest(
                    scope = r.viewModelScope,
                    onStart = CancelSubscriptionOnStart(r, null),
                    request = CancelSubscriptionCollector(r, null),
                    onSuccess = CancelSubscriptionOnSuccess(r, null),
                    onError = CancelSubscriptionOnError(r, null)
                )
            }
            16 -> {
                val r = receiver as CancelSubscriptionViewModel
                r.subscriptionRepository.navigate(
                    PopBackStackUpTo("cancelSubscriptionRoute/{argumentPlaceholder}", true)
                )
            }
            17 -> {
                val r = receiver as NoInternetViewModel
                r.navigator.navigate(PopBackStackUpTo("noInternetRoute", true))
            }
            18 -> {
                val r = receiver as NoInternetViewModel
                r.navigator.navigate(PopBackStackUpTo("noInternetRoute", true))
            }
            // Cases 19 to 22 each forward directly to a single method on the receiver.
            19 -> {
                (receiver as PaymentSelectionHandler).onConfirm()
            }
            20 -> {
                (receiver as PaymentSheetController).onCancel()
            }
            21 -> {
                (receiver as PaymentSelectionHandler).onDismiss()
            }
            22 -> {
                (receiver as SepaMandateActivity).finish()
            }
            23 -> {
                val r = receiver as SharingViewModel
                // The checking flag is set to true whichever branch follows.
                r.isCheckingSelection.value = true

                val repository = r.repository
                // Because the result is compared with true, only a true result counts as ready. A
                // vehicle qualifies only when leftReservationSeconds is above 0. For values null,
                // 0 and 30, the third vehicle's id is chosen. If none qualify or the list is null,
                // confirmRequest becomes null.
                if (repository.isReady() == true) {
                    val vehicles: List<SharingVehicle>? = r.availableVehiclesState.value
                    val firstAvailable = vehicles?.firstOrNull { vehicle ->
                        vehicle.leftReservationSeconds?.let { it > 0 } ?: false
                    }
                    r.confirmRequest.value = firstAvailable?.id
                } else {
                    r.confirmRequest.value = null
                }
            }
            24 -> {
                val r = receiver as SharingViewModel
                // With no pending selection the case returns. An action other than the two strings
                // below navigates nowhere.
                val selected: SelectedPaymentMethod = r.pendingZoneState.value ?: return
                when (selected.action) {
                    "OPEN_WALLET" -> {
                        r.navigator.navigate(
                            createDefaultWalletRoute(WalletArgs("SHARING"))
                        )
                    }
                    "OPEN_PAYMENT_METHOD" -> {
                        r.navigator.navigate(
                            buildPaymentMethodRouteDefault(
                                PaymentMethodArgs("SHARING", null, true)
                            )
                        )
                    }
                }
            }
            25 -> {
                val r = receiver as SharingViewModel
                // Builds the scan-code route from two fixed flags and navigates to it.
                val route = buildScanCodeRoute(
                    ScanCodeArgs(false, true)
                )
                r.navigator.navigate(route)
            }
            26 -> {
                val r = receiver as SharingViewModel
                // Replaces the selection with an empty list rather than null.
                r.selectedVehicleIds.value = emptyList()
            }
            27 -> {
                val r = receiver as PaymentSelectionSink
                // The event carries 0 first, followed by the sink's current selection, options and
                // config.
                r.emit(SelectionEvent(0, r.selection, r.options, r.config))
            }
            28 -> {
                val r = receiver as RideScreenState
                // Single-top navigation keeps repeated taps from pushing this route twice. The
                // third argument is null.
                val route = NavigateTo(
                    "taxiScheduledRidesRoute",
                    navOptions { launchSingleTop = true },
                    null
                )
                r.navigator.navigate(route)
            }
            else -> {
                val r = receiver as TripsViewModel
                r.dataSource.navigate(PopBackStackUpTo("subscriptionsFaqRoute", true))
            }
        }
    }
}
