package app.map2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.apierror.ApiErrorAction
import app.apierror.ApiErrorDismiss
import app.core.apiErrorDestination
import app.core.createEndRideRoute
import app.core.createInsufficientFundsRoute
import app.core2.CompositionSetup
import app.location.LocationObserver
import app.map.VehiclePauseStateUpdatedResult
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.pricing.SelectedPricingPackage
import app.scooter.ride.VehicleRepository
import app.startup3.SettingsRepository
import com.squareup.moshi.Moshi
import common.CoreHelper
import app.coroutines.CoroutineUtils
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.app.ui.screens.insufficientfunds.InsufficientFundsArgs
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.app.ui.screens.reservation.ReservationArgs
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.core.data.DialogIcon.EmojiDialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.vehicle.ContinueRideResponseError
import tormevan.rider.data.vehicle.SharingVehicle

/**
 * The actions on the vehicle card of the home map: reserve, start, pause, report damage, more
 * actions and ending the ride in progress.
 *
 * Server calls run with [loadingState] set and set [errorState] when they fail, the failure
 * shown by [actionRunner]'s error handler. Their responses and the subscription products go out
 * on [uiState].
 */
class VehicleActionsViewModel(
    @JvmField val navigator: NavigationController,
    /** Launches the card's requests with their callbacks. */
    @JvmField val actionRunner: CoroutineUtils,
    /** Device location; sent with the vehicle requests when known. */
    @JvmField val locationService: LocationObserver,
    /** Reservation, status, pause and end-ride calls of the sharing API. */
    @JvmField val zoneRepository: VehicleRepository,
    /** Hands the card's effects to the screen that opened it. */
    @JvmField val vehicleStore: CompositionSetup,
    @JvmField val coreHelper: CoreHelper,
    @JvmField val settingsRepository: SettingsRepository,
) : ViewModel() {

    @JvmField val loadingState = MutableStateFlow(false)
    @JvmField val errorState = MutableStateFlow(false)

    /** End-ride arguments shown in place on the home sheet, or null. */
    @JvmField val selectedState = MutableStateFlow<EndRideArgs?>(null)

    private val reservationExpandedMutable = MutableStateFlow(false)
    private val detailsExpandedMutable = MutableStateFlow(false)

    /** Whether the reservation packages are shown on a pricing card. */
    @JvmField val reservationExpanded: StateFlow<Boolean> = reservationExpandedMutable.asStateFlow()

    /** Whether the pricing details are shown on a sharing card. */
    @JvmField val detailsExpanded: StateFlow<Boolean> = detailsExpandedMutable.asStateFlow()

    /**
     * Whether the group ride's vehicle tabs are open under the card; a tab's or the new-vehicle
     * button's tap closes them while the sheet changes vehicle.
     */
    @JvmField val tabsVisible = MutableStateFlow(true)

    private val uiStateMutable = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    /** Responses and events of the card, in order. */
    @JvmField val uiState: SharedFlow<Any?> = uiStateMutable.asSharedFlow()

    /** Starts the card's main action: ends the ride in progress, or asks the vehicle's status. */
    fun startAction(scope: CoroutineScope, vehicleId: Int, hasActiveRide: Boolean) {
        if (hasActiveRide) {
            onEndRide(scope, vehicleId, false)
            return
        }
        runRequest(scope) {
            val location = locationService.lastLocationFlow.value
            val response = zoneRepository.fetchVehicleStatus(
                vehicleId = vehicleId,
                lng = location?.longitude,
                lat = location?.latitude,
                pmId = null,
            )
            uiStateMutable.emit(response)
        }
    }

    /**
     * Asks the server whether the ride on [vehicleId] can end; the answer goes to the end-ride
     * screen (which offers the damage report when [damageReportingEnabled]), the home result or
     * an error dialog.
     */
    fun onEndRide(scope: CoroutineScope, vehicleId: Int, damageReportingEnabled: Boolean) {
        runRequest(scope) {
            val location = locationService.lastLocationFlow.value
            val response = zoneRepository.api.fetchEndingRideStatus(
                vehicleId,
                1,
                location?.longitude,
                location?.latitude,
                null,
            )
            EndRideHandler(this, vehicleId, damageReportingEnabled).handle(response)
        }
    }

    /**
     * The rider's answer to the paid parking warning that [selectedState] opens: the confirm
     * button goes on to the end-ride screen with the held arguments; closing drops them.
     */
    fun onPaidParkingWarningResult(action: ApiErrorAction) {
        val args = selectedState.value ?: return
        selectedState.value = null
        if (action is ApiErrorDismiss) {
            navigator.navigate(createEndRideRoute(args))
        }
    }

    /**
     * The ride card's end-ride button: asks whether the ride on [vehicle] can end, as [onEndRide]
     * (the damage report offered when [damageReportingEnabled]); returns when the answer is handled.
     */
    suspend fun endRide(vehicle: SharingVehicle, damageReportingEnabled: Boolean) = coroutineScope {
        onEndRide(this, vehicle.id, damageReportingEnabled)
    }

    /** Opens the reservation screen of the vehicle. */
    suspend fun reserve(vehicle: SharingVehicle, isSubscriptionVehicle: Boolean) {
        reservationExpandedMutable.value = false
        navigateWithArgs(
            "reservationRoute/{argumentPlaceholder}",
            ReservationArgs::class.java,
            ReservationArgs(vehicle.id, vehicle.name, vehicle.reservationMinutes),
        )
    }

    /**
     * Opens the start-ride screen with the chosen addons, pricing package and the ride sheet's
     * payment method id, for the home map's selected vehicle ([sharingViewModel]), or [vehicle] when
     * none is selected. As the compiled start action (app.flow5.ComposeParamsThunk kind 1) does, it
     * goes through [vehicleStore]: a rider who must verify a document first gets the ID
     * verification dialog instead; a negative package id is sent as no package.
     */
    suspend fun startRide(
        vehicle: SharingVehicle,
        addonIds: Set<*>,
        paymentMethodId: String?,
        selectedPricingPackage: SelectedPricingPackage?,
        sharingViewModel: SharingViewModel,
    ) {
        detailsExpandedMutable.value = false
        val target = sharingViewModel.selectedVehicle.value ?: vehicle
        vehicleStore.submit(null) {
            navigateWithArgs(
                "startRideRoute/{argumentPlaceholder}",
                StartRideArgs::class.java,
                StartRideArgs(
                    "SHARING",
                    target.id,
                    target.modelId,
                    target.name,
                    paymentMethodId,
                    addonIds.filterIsInstance<Int>(),
                    selectedPricingPackage?.id?.takeIf { it >= 0 },
                    null,
                ),
            )
        }
    }

    /**
     * Pauses or resumes the vehicle of the ride in progress; on the card of a vehicle that the
     * rider hasn't taken it is the hold button, which opens the vehicle's reservation.
     */
    fun onPauseClick(vehicle: SharingVehicle, isSubscriptionVehicle: Boolean) {
        if (!vehicle.isActiveRide) {
            viewModelScope.launch { reserve(vehicle, isSubscriptionVehicle) }
            return
        }
        runRequest(viewModelScope) {
            val answer = if (vehicle.isPaused) zoneRepository.unpauseVehicle(vehicle.id) else zoneRepository.pauseVehicle(vehicle.id)
            uiStateMutable.emit(answer)
            // A done pause or continue reaches the home's ride; a refused one opens the funds dialog
            // or the server's message, as the more-actions sheet's steps (PauseStateEnabler,
            // ContinueRideResultHandler) do.
            when {
                answer !is ContinueRideResponseError ->
                    navigator.setResult("VehiclePauseStateUpdatedResult", "homeRoute", VehiclePauseStateUpdatedResult(vehicle.id, !vehicle.isPaused))
                answer.insufficientFunds ->
                    navigator.navigate(createInsufficientFundsRoute(InsufficientFundsArgs(answer.paymentMethodFlow, "SHARING", answer.amount)))
                !answer.message.isNullOrEmpty() -> navigator.navigate(apiErrorDestination(DialogArgs(answer.message)))
            }
        }
    }

    /** Opens the damage report of the vehicle. */
    fun onReportClick(vehicle: SharingVehicle) {
        navigateWithArgs(
            "reportDamageRoute/{argumentPlaceholder}",
            ReportDamageArgs::class.java,
            ReportDamageArgs(vehicle.id),
        )
    }

    /**
     * Shows the ride card's locker code [message] in the manual unlock dialog, as the ride's start
     * shows it (UnlockVehicleCoroutine; the compiled form is app.map2.CallbackDispatcher kind 1).
     */
    fun onManualLockInfoClick(message: String) {
        navigator.navigate(apiErrorDestination(DialogArgs(message = message, icon = EmojiDialogIcon(emoji = "\ud83d\udd12"), title = "alert.manual.unlock.title")))
    }

    /** Opens the sheet with the vehicle's further actions. */
    fun openMoreActions(args: MoreVehicleActionsArgs) {
        navigateWithArgs(
            "moreVehicleActionsRoute/{argumentPlaceholder}",
            MoreVehicleActionsArgs::class.java,
            args,
        )
    }

    /** Hands the rider settings, with their subscription products, to [onProducts] on each start. */
    suspend fun observeSubscriptionProducts(lifecycle: Lifecycle, onProducts: (Any?) -> Unit) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SettingsRepository.emitSettings(settingsRepository, FlowCollector { onProducts(it) })
        }
    }

    /**
     * While [lifecycle] is STARTED, homeRoute's EndRideEvent results end the ride
     * (HomeRouteCollector, as app/map2/LifecycleRepeatCoroutine.kt runs it); the card's expanded
     * sections are cleared when [lifecycle] is destroyed.
     */
    suspend fun observeLifecycle(lifecycle: Lifecycle) = coroutineScope {
        launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                HomeRouteCollector(this@VehicleActionsViewModel, null).invoke(this, null)
            }
        }
        lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            try {
                kotlinx.coroutines.awaitCancellation()
            } finally {
                reservationExpandedMutable.value = false
                detailsExpandedMutable.value = false
            }
        }
    }

    /**
     * Runs a card request through [actionRunner]: a failure (the network gone, the server's
     * refusal) goes on to its error handler, which shows it.
     */
    private fun runRequest(scope: CoroutineScope, block: suspend () -> Unit) {
        actionRunner.launchRequest(
            scope,
            onStart = { loadingState.value = true; errorState.value = false },
            block = block,
            onError = { errorState.value = true; actionRunner.errorHandler.handleError(it) },
            onFinally = { loadingState.value = false },
        )
    }

    private fun <T> navigateWithArgs(template: String, type: Class<T>, args: T) {
        val json = moshi.adapter(type).toJson(args)
        val route = template.replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8"),
        )
        navigator.navigate(NavigateTo(route, null, null))
    }

    private companion object {
        val moshi: Moshi = Moshi.Builder().build()
    }
}
