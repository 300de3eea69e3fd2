package app.map2

import android.content.Context
import android.content.Intent
import android.location.Location
import androidx.activity.result.ActivityResult
import androidx.navigation.NavBackStackEntry
import app.endride.EndRideResult
import app.ride.StartRideResultError
import app.sharing.SharingResultHandler
import com.google.android.gms.maps.model.Marker
import app.core.RouteUtils
import app.core.routeWithArgs
import app.map.LimitHidden
import app.map.UserLimitedState
import app.map.VerificationState
import app.scooter.ride.Reservation
import app.scooter.ride.verifyCodeJob
import android.os.SystemClock
import kotlinx.coroutines.flow.filterNotNull
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import tormevan.rider.data.user.User
import tormevan.rider.data.vehicle.Station
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.AuthRepository
import app.fetch.CachedFetcher
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.StartActivity
import app.preferences.AppPreferencesRepository
import app.scooter.ride.VehicleFetcherArgs
import app.scooter.ride.VehicleRepository
import app.scooter.ride.submitListJob
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.ui.components.buildScanCodeRoute
import app.zone.dao.ZoneDao
import app.zones.ZoneEntityState
import app.zones.ZonesFetcherArgs
import common.CoreHelper
import core.EventRouter
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import app.pricing.SelectedPricingPackage
import tormevan.app.ui.screens.codescan.ScanCodeArgs
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.vehicle.HiddenVehicle
import tormevan.rider.data.vehicle.ParkingPlacesResponse
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import tormevan.rider.data.vehicle.RideResponse
import tormevan.rider.data.vehicle.SharingVehicle
import tormevan.rider.data.vehicle.VehiclesResponse
import zones.ZonesRepository

/**
 * The view model of the sharing part of the home map: the vehicles around the rider, the selected
 * vehicle, the reservation, the chosen pricing packages and the requests that start a ride.
 *
 * Screen intents go through [intentChannel]; the map collects them as [intentEvents]. The flows
 * below are written by the coroutine bodies of this package (vehicle responses, reservation and
 * ride results) and read by the home screen.
 */
class SharingViewModel(
    /** Stored preferences: settings, zone keys and the deep-link vehicle id. */
    @JvmField val riderPreferences: AppPreferencesRepository,
    /** Device location and its permission. */
    @JvmField val locationObserver: LocationObserver,
    /** Vehicle, reservation and ride calls of the sharing API. */
    @JvmField val repository: VehicleRepository,
    @JvmField val settingsStore: SettingsRepository,
    /** Navigation of the home graph. */
    @JvmField val navigator: NavigationController,
    /** Launches requests with success and failure callbacks. */
    @JvmField val launcher: CoroutineUtils,
    @JvmField val localization: LocalizationRepository,
    @JvmField val authRepository: AuthRepository,
    /** Turns API failures into error screens. */
    @JvmField val errorRouter: EventRouter,
    @JvmField val zoneDao: ZoneDao,
    /** Dispatches vehicle status responses to their handlers. */
    @JvmField val statusRouter: EventRouter,
    /** The map's shared state: layers, camera and drag flag. */
    @JvmField val mapFragmentState: MapFragmentState,
    /** Cached zones of the session. */
    @JvmField val zonesRepository: ZonesRepository,
    @JvmField val coreHelper: CoreHelper,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The same repository under the name the location loaders use. */
    @JvmField val vehicleRepository: VehicleRepository = repository

    /** Screen intents: pings, camera requests, vehicle status responses. */
    @JvmField val intentChannel = Channel<Any>(Channel.BUFFERED)
    @JvmField val intentEvents: Flow<Any> = intentChannel.receiveAsFlow()

    /** The vehicles shown on the map. */
    @JvmField val nearbyVehiclesState = MutableStateFlow<List<SharingVehicle>?>(null)
    @JvmField val availableVehiclesState: StateFlow<List<SharingVehicle>?> = nearbyVehiclesState.asStateFlow()

    /** Id of the vehicle whose card is shown, or null. */
    @JvmField val confirmRequest = MutableStateFlow<Int?>(null)
    @JvmField val selectedVehicleId: MutableStateFlow<Int?> = confirmRequest
    /** The loader of the ride in progress (its RideResponse), or null. */
    @JvmField val rideRequestState = MutableStateFlow<CachedFetcher<Any?>?>(null)

    /**
     * The shown vehicle whose id is [confirmRequest]: the ride's own vehicle as [rideRequestState]
     * holds it (paused or not) before the one of the vehicles around, as VehicleSelectionLambda
     * looks for a vehicle.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmField val selectedVehicleState: StateFlow<SharingVehicle?> =
        combine(nearbyVehiclesState, confirmRequest, rideRequestState.flatMapLatest { it?.cacheFlow ?: flowOf(null) }) { vehicles, id, ride ->
            (ride?.data as RideResponse?)?.vehicles?.firstOrNull { it.id == id } ?: vehicles?.firstOrNull { it.id == id }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    @JvmField val selectedVehicle: StateFlow<SharingVehicle?> = selectedVehicleState

    /** Ids of the vehicles chosen for a group ride. */
    @JvmField val selectedVehicleIds = MutableStateFlow<List<Int>>(emptyList())

    /** Vehicle categories shown on the map. */
    @JvmField val visibleCategoryIds = MutableStateFlow<List<String>>(emptyList())

    /** The vehicle types of the vehicles around the rider, in the order they first appear. */
    @JvmField val vehicleTypes: StateFlow<List<String>> = nearbyVehiclesState
        .map { vehicles -> vehicles.orEmpty().mapNotNull { it.type }.distinct() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** Index of the tab chosen on the vehicle sheet. */
    @JvmField val selectedIndexFlow = MutableStateFlow(0)
    @JvmField val selectedPosition = MutableStateFlow(0)
    @JvmField val isSelecting = MutableStateFlow(false)
    @JvmField val toggleState = MutableStateFlow(false)
    @JvmField val switchState = MutableStateFlow(false)

    /**
     * The zones drawn on the map with their badges: the stored sharing zones, as the rental home
     * reads its own from the zone DAO.
     */
    @JvmField val zonesState: StateFlow<List<ZoneEntityState>?> = zoneDao.zones("SHARING")
        .map { zones -> zones.map { ZoneEntityState(it, true) } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** True while a selected vehicle is checked against the chosen packages. */
    @JvmField val isCheckingSelection = MutableStateFlow(false)
    @JvmField val isRefreshing = MutableStateFlow(false)
    @JvmField val isLoading = MutableStateFlow(false)
    /** True once the home has left STARTED, until the vehicles reload on its return (observeLifecycle). */
    @JvmField val isPaused = MutableStateFlow(false)
    /** True while a scanned code's vehicle is asked for: the home map's scan buttons spin. */
    @JvmField val isSharing = MutableStateFlow(false)

    /** How many vehicles the current request needs; 1 for a single ride. */
    @JvmField val requiredCountState = MutableStateFlow(1)

    /**
     * The add-ons chosen for the next ride: (add-on id, vehicle model id) pairs, as
     * SeatSelectionToggle keeps them.
     */
    @JvmField val filterState = MutableStateFlow<Set<Pair<Int, Int>>>(emptySet())

    /** The payment method picked for the next ride. */
    @JvmField val pendingZoneState = MutableStateFlow<SelectedPaymentMethod?>(null)
    @JvmField val paymentMethodState: MutableStateFlow<SelectedPaymentMethod?> = pendingZoneState

    /** Ids of the vehicles whose active ride the home follows. */
    @JvmField val followedVehicleIds = MutableStateFlow<List<Int>>(emptyList())
    @JvmField val pricingPackages = MutableStateFlow<List<Any>>(emptyList())
    @JvmField val packagesSource = PackagesSource(pricingPackages)
    @JvmField var selectedPackageId: Int? = null

    /**
     * Packages kept for the reservation shown on the vehicle card, each with the language it was
     * offered in; a change of the app language drops them.
     */
    var selectedPricingPackages: List<SelectedPricingPackage>
        get() = selectedPricingPackagesState.value
        set(value) {
            selectedPricingPackagesState.value = value
        }
    @JvmField val selectedPricingPackagesState = MutableStateFlow<List<SelectedPricingPackage>>(emptyList())
    /** The chosen packages under the name the package collector (CombineFlowsLaunch) reads. */
    @JvmField val sharedPackagesState: MutableStateFlow<List<SelectedPricingPackage>> = selectedPricingPackagesState

    @JvmField val pendingRideState = MutableStateFlow<CachedFetcher<Any?>?>(null)

    /** The hidden vehicles of the last vehicles response (VehiclesResponse.hiddenVehicles). */
    @JvmField val hiddenVehicles = MutableStateFlow<List<HiddenVehicle>>(emptyList())
    @JvmField val hiddenList = MutableSharedFlow<List<Int>>(replay = 1)

    @JvmField val pendingError = MutableStateFlow<String?>(null)
    @JvmField val errorMessageState = MutableStateFlow<Any?>(null)
    @JvmField val pricingLoader: Any? = null

    /**
     * The vehicle types whose rides end with the damage report offered (EndRideEvent's
     * damageReportingEnabled is whether the ended vehicle's type is among them).
     */
    @JvmField val sharedSavedState = MutableStateFlow<List<String>>(emptyList())
    @JvmField val sharedSavedFlow: StateFlow<List<String>> = sharedSavedState.asStateFlow()

    /** The reservation of the repository, as the card reads it. */
    @JvmField val reservationState: StateFlow<Reservation?> =
        repository.reservationFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    @JvmField var zoneReloadJob: Job? = null
    @JvmField var zonesArgs: ZonesFetcherArgs? = null
    @JvmField var vehicleFetcherArgs: VehicleFetcherArgs? = null

    /** Parking places are fixed once per selection count. */
    @JvmField var selectedCount: Int = 0
    @JvmField var lastParkingFixKey: Int = -1

    @JvmField val mapData = MapData()

    /** The map's drawn state under the name the region collector uses. */
    @JvmField val mapState: MapData = mapData

    /** The vehicle markers drawn on the map. */
    @JvmField val vehicleMarkers: MutableStateFlow<List<SharingVehicle>> = mapData.vehicles

    /** True while the card of the selected vehicle is open. */
    @JvmField val showVehicleDetails = MutableStateFlow(false)

    /** The arguments of the vehicles request in flight, or null when none runs. */
    @JvmField val pendingRegion = MutableStateFlow<VehicleFetcherArgs?>(null)

    /**
     * The vehicles around the rider for the rider's fleet and language; each response is shown on
     * the map.
     */
    @JvmField val vehiclesFetcher: CachedFetcher<VehiclesResponse> = CachedFetcher({ fetchVehicles() }, Dispatchers.IO)

    /** The fleet whose parking places are shown, or null when none are. */
    @JvmField var parkingRegionId: Int? = null

    /** The fleet of the parking places last loaded, or null. */
    @JvmField var loadedParkingRegionId: Int? = null

    /** The parking places of the rider's fleet. */
    @JvmField val parkingPlacesFetcher: CachedFetcher<ParkingPlacesResponse> = CachedFetcher({ fetchParkingPlaces() }, Dispatchers.IO)

    /**
     * Actions for the home screen to run once the location permission is granted (the screen hands
     * each to its pending-location setter); nothing emits into it yet.
     */
    @JvmField val messagesFlow = MutableSharedFlow<() -> Unit>(extraBufferCapacity = 8)
    @JvmField val messages: Flow<() -> Unit> = messagesFlow

    /**
     * Whether the rider's fleet is not operating now, and the fleet's own text for that; the
     * banner shows them (RideStateMapper: LimitFree, NightMode).
     */
    @JvmField val notOperatingState = MutableStateFlow(false)
    @JvmField val notOperatingText = MutableStateFlow<String?>(null)

    /**
     * The banner over the map: the reservation's countdown, the document verification, the
     * verification countdown, the add-balance bar or the not-operating bar, by RideStateMapper's
     * combine body (kind 0) over the rider, the reservation and the two values above.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val banner: StateFlow<VerificationState?> = combine(
        authRepository.userFlow.filterNotNull(),
        repository.reservationFlow,
        notOperatingState,
        notOperatingText,
        RideStateMapper(5, 0, null) as suspend (User, Reservation?, Boolean, String?) -> VerificationState?,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The docking stations of the rider's fleet. */
    @JvmField val stations = MutableStateFlow<List<Station>>(emptyList())

    /**
     * The stations drawn on the map: none while the stations switch is off, else those that fit
     * the selected vehicle or the shown vehicle types (FilterStationsLambda, the compiled combine
     * body, over the zones, the types and the number of vehicles the request needs).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val mapStations: StateFlow<List<Station>> = combine(
        stations,
        nearbyVehiclesState.map { it.orEmpty() },
        selectedVehicleState,
        switchState,
        combine(mapData.zones, visibleCategoryIds, requiredCountState) { zones, types, count -> Triple(zones, types, count) },
        FilterStationsLambda(this, null) as suspend (List<Station>, List<SharingVehicle>, SharingVehicle?, Boolean, Triple<List<Any>, List<String>, Int>) -> List<Station>,
    ).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The add-ons offered with the vehicles; the ride sheet's cards list those whose id is in the
     * vehicle's addonIds.
     */
    @JvmField val activeRides = MutableStateFlow<List<Any>>(emptyList())

    /** Ids of the vehicles that the rider is riding now. */
    @JvmField val rideVehicleIds: StateFlow<List<Int>> = nearbyVehiclesState
        .map { vehicles -> vehicles.orEmpty().filter { it.isActiveRide }.map { it.id } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * True while the rider adds one more vehicle to the group ride: the ride sheet then shows the
     * group ride hint and the vehicles' tabs with no card selected.
     */
    @JvmField val rideSheetVisible = MutableStateFlow(false)

    /**
     * Ids of the add-ons chosen for the selected vehicle: the (add-on id, vehicle model id) pairs
     * that SeatSelectionToggle keeps in [filterState], for the selected vehicle's model and among
     * the add-ons that the vehicle lists (as the compiled start action, app.flow5.ComposeParamsThunk
     * kind 1, picks the add-ons that a ride starts with).
     */
    @JvmField val reservedVehicleIds: StateFlow<Set<Int>> = combine(filterState, selectedVehicleState) { chosen, vehicle ->
        (chosen as Set<*>).filterIsInstance<Pair<*, *>>()
            .filter { vehicle != null && it.second == vehicle.modelId && it.first in vehicle.addonIds }
            .mapNotNull { it.first as? Int }
            .toSet()
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * The vehicles that the map draws: those of the vehicle types shown by the filter (all of them
     * while none is chosen); null until vehicles are loaded. The vehicles' layer leaves out the
     * docked ones that are not reserved, and a station's sheet lists the docked ones of its station.
     */
    @JvmField val dockedVehicles: StateFlow<List<SharingVehicle>?> = combine(nearbyVehiclesState, visibleCategoryIds) { vehicles, types ->
        if (types.isEmpty()) vehicles else vehicles?.filter { it.type in types }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Notices about the payment method shown on the ride sheet. */
    @JvmField val paymentNotices = MutableStateFlow<List<Any>>(emptyList())

    /** Extras offered with the ride on the ride sheet. */
    @JvmField val rideExtras = MutableStateFlow<List<Any>>(emptyList())

    /** The device's location service as the map shows it. */
    @JvmField val locationService = LocationServiceState(
        locationObserver.availabilityFlow
            .map { it != false }
            .stateIn(viewModelScope, SharingStarted.Eagerly, true)
    )

    /** The home route's back stack entry, set on every change of the back stack. */
    @JvmField val homeEntry = MutableStateFlow<NavBackStackEntry?>(null)

    init {
        vehiclesFetcher.transform = { response ->
            nearbyVehiclesState.value = response.vehicles
            vehicleMarkers.value = response.vehicles
            // The payment method a ride would use, the packages offered and the fleet's taken
            // vehicles, as VehiclesResponseContinuation sets them from each answer.
            pendingZoneState.value = response.selectedPaymentMethod
            pricingPackages.value = response.pricingPackages
            hiddenVehicles.value = response.hiddenVehicles
            // The fleet's zones changed on the server (the answer's zone version differs from the
            // stored zones' one): they load again, as the continuation restarts the zone reload.
            if (response.updatedAt != riderPreferences.appPreferences.first().sharingZoneUpdateTimestamp) {
                zoneReloadJob?.cancel()
                zoneReloadJob = viewModelScope.launch { ZonesRefreshJob(this@SharingViewModel).run() }
            }
            // The vehicles of the rider's ride in progress are followed by the ride's loader; with
            // none the ride is over (VehiclesResponseContinuation's ride step).
            val rideVehicleIds = response.vehicles.filter { it.isActiveRide }.map { it.id }
            if (rideVehicleIds.isNotEmpty()) {
                startRideRequest(rideVehicleIds, null)
            } else {
                resetRide()
                requiredCountState.value = 1
            }
            // The rider's reservation where this home holds none (the app opened anew): the reserved
            // vehicle of the answer gives its time left, and the reserved vehicle's request
            // (verifyCodeJob) shows its card through ReservedVehicleLambda, as the continuation
            // does from the answer's reservation. An answer without one ends the home's (the
            // server's ran out or was ended there), as the continuation sets it from each answer.
            val reserved = response.vehicles.firstOrNull { (it.leftReservationSeconds ?: 0) > 0 }
            if (reserved == null) repository.reservationState.value = null
            if (reserved != null && repository.reservationState.value == null) {
                repository.reservationState.value = Reservation(reserved.leftReservationSeconds!!, SystemClock.elapsedRealtime(), null)
                pendingRideState.value = CachedFetcher<Any?>({ verifyCodeJob(repository) }, Dispatchers.IO).apply {
                    onError = ErrorForwarder(this@SharingViewModel)::forward
                    @Suppress("UNCHECKED_CAST")
                    transform = ReservedVehicleLambda(this@SharingViewModel, null) as suspend (Any?) -> Unit
                }
            }
        }
        parkingPlacesFetcher.transform = { response -> mapData.parkingPlaces.value = response.places }
        // A failed vehicles or parking call shows the API's error screen instead of failing the map.
        vehiclesFetcher.onError = ErrorForwarder(this)::forward
        parkingPlacesFetcher.onError = ErrorForwarder(this)::forward
        // The vehicles around the rider load with the map; a change of fleet or language then
        // clears or refreshes them through the preferences collector.
        viewModelScope.launch { vehiclesFetcher.flow.collect { } }
        // So does the reserved vehicle taken up from a vehicles answer.
        viewModelScope.launch { pendingRideState.collectLatest { it?.flow?.collect { } } }
        // So do the fleet's parking places, which the map's filter offers to show.
        viewModelScope.launch { parkingPlacesFetcher.flow.collect { } }
        // The sharing zones load with the map too, through LoadRideFlow; a change of
        // fleet or language reloads them through the preferences collector.
        zoneReloadJob = viewModelScope.launch { ZonesRefreshJob(this@SharingViewModel).run() }
        launchCollectors()
    }

    /**
     * Loads the vehicles around the last known location; the arguments count as pending while the
     * call runs and as the loaded ones once it returns.
     */
    private suspend fun fetchVehicles(): VehiclesResponse {
        val location = locationObserver.lastLocationFlow.value
        val preferences = riderPreferences.appPreferences.first()
        val args = VehicleFetcherArgs(
            location?.longitude,
            location?.latitude,
            ((location?.time ?: 0L) / 1000).toInt(),
            preferences.userFleetId,
            preferences.appLanguageCode,
        )
        pendingRegion.value = args
        try {
            val response = repository.api.fetchVehicles(args.userLongitude, args.userLatitude, args.userLocationTimestamp, args.userFleetId)
            vehicleFetcherArgs = args
            return response
        } finally {
            if (pendingRegion.value == args) pendingRegion.value = null
        }
    }

    /**
     * Loads the parking places of the rider's fleet, kept as the shown fleet before the call (as
     * IntResultCoroutine stores it) and as the loaded one after, so that a change of fleet drops
     * them and they load again (ReservationCollector).
     */
    private suspend fun fetchParkingPlaces(): ParkingPlacesResponse {
        val fleetId = riderPreferences.appPreferences.first().userFleetId
        parkingRegionId = fleetId
        val response = repository.api.fetchParkingPlaces(fleetId)
        loadedParkingRegionId = fleetId
        return response
    }

    /** Sends an intent to the map. */
    fun onIntent(intent: Any) {
        viewModelScope.launch { intentChannel.send(intent) }
    }

    /** Asks the map for a refresh. */
    suspend fun dispatchIntentAction() {
        intentChannel.send(SharingIntent.Ping)
    }

    /** Sharing is shown when the rider is not restricted and the flag says so. */
    fun isSharingEnabled(force: Boolean): Boolean = force || !isSharing.value

    /** A sheet action is taken only while no ride request or selection check runs. */
    fun isActionAllowed(force: Boolean): Boolean =
        force || (rideRequestState.value == null && !isCheckingSelection.value)

    /** A ride can go on when sharing is enabled and no ride request is in flight. */
    fun canProceedWithRide(force: Boolean): Boolean = isSharingEnabled(force) && isActionAllowed(force)

    /**
     * Drops the selected vehicle; a tap on the map while no card request runs does this
     * (BooleanCheckedCall), as the rental map's tap drops its vehicle.
     */
    fun clearSelection() {
        confirmRequest.value = null
        isCheckingSelection.value = false
    }

    /** Selects the vehicle tapped on the map or in the list. */
    fun onVehicleSelected(vehicle: SharingVehicle?) {
        confirmRequest.value = vehicle?.id
    }

    /** A vehicle tapped in a docking station's sheet: its card opens. */
    fun onVehicleClickInStation(vehicleId: Int) {
        confirmRequest.value = vehicleId
    }

    fun onVehicleMarkerClick(vehicle: SharingVehicle?, centerMap: Boolean) {
        onVehicleSelected(vehicle)
        if (vehicle != null && centerMap) onIntent(SharingIntent.VehicleMarkerClicked(vehicle))
    }

    /**
     * The filter sheet's vehicle type check: shows or hides [type] on the map. A selected vehicle
     * whose type is no longer shown is deselected first.
     */
    fun onVehicleItemClickInFilter(type: String, visible: Boolean) {
        val selectedType = selectedVehicle.value?.type
        val types = if (visible) {
            val shown = visibleCategoryIds.value + type
            if (selectedType != null && !shown.contains(selectedType)) clearSelection()
            shown
        } else {
            if (selectedType != null && selectedType == type) clearSelection()
            visibleCategoryIds.value - type
        }
        visibleCategoryIds.value = types
    }

    /** The filter sheet's clear button: every vehicle type shows again. */
    fun onClearAllSelectedVehicleTypes() {
        visibleCategoryIds.value = emptyList()
    }

    /**
     * The home map is on screen: the first time, the map's intents start with a ping, and the
     * map's state keeps it from starting twice.
     */
    fun onMapShown() {
        viewModelScope.launch(block = StartLoadingCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The scan button: opens the code scanner to start a ride. */
    fun onScanCodeButtonClick() {
        navigator.navigate(NavigateTo(buildScanCodeRoute(ScanCodeArgs(false, true)), null, null))
    }

    /** The filter sheet's parking points switch: whether the map shows that layer. */
    fun onShowParkingPointsChange(show: Boolean) {
        toggleState.value = show
    }

    /** The filter sheet's stations switch: whether the map shows the docking stations. */
    fun onShowStationsChange(show: Boolean) {
        switchState.value = show
    }

    /** Opens directions to a docking station in the device's maps app. */
    @Suppress("UNCHECKED_CAST")
    fun onNavigateButtonClickInStation(coordinates: Coordinates) {
        navigator.navigate(StartActivity(CoordinatesMapper(0, coordinates) as (Context) -> Intent))
    }

    /** The back stack changed while the home route is on it. */
    fun onBackStackEntryChanged(entry: NavBackStackEntry) {
        homeEntry.value = entry
        // The results handed to the home entry (ActionDispatcher kind 21): every end-ride result
        // goes to the end-ride handler and is then removed; a start refusal is removed once
        // checked, and only a "pricing_pkg_not_applies" one reopens the vehicle's card.
        val handle = entry.savedStateHandle
        val onEndRide = SharingResultHandler(this, 2)
        val endRide = handle.get<Any>("EndRideNavigationResult")
        if (endRide != null) {
            onEndRide.invoke(endRide)
            handle["EndRideNavigationResult"] = null
        }
        val startError = handle.get<Any>("StartRideNavigationResultError")
        if (startError != null) {
            val error = startError as StartRideResultError
            if (error.error == "pricing_pkg_not_applies") {
                val vehicle = selectedVehicleState.value?.takeIf { it.modelId == error.vehicleModelId }
                    ?: nearbyVehiclesState.value?.firstOrNull { it.modelId == error.vehicleModelId }
                if (vehicle != null) onVehicleClickInStation(vehicle.id)
            }
            handle["StartRideNavigationResultError"] = null
        }
    }

    /**
     * A ride ended (the end-ride result at home): the ended vehicle's card closes, the ride request
     * is dropped and the vehicles are loaded again.
     */
    fun onEndRideResult(@Suppress("UNUSED_PARAMETER") result: EndRideResult) {
        clearSelection()
        resetRide()
        vehiclesFetcher.invalidate()
    }

    /** Back from the system's location settings: the location service is checked again. */
    @Suppress("UNUSED_PARAMETER")
    fun onActivityResult(context: Context, result: ActivityResult) {
        locationObserver.checkLocationAvailability(viewModelScope, null)
    }

    /** Back from the location settings dialog: the location service is checked again. */
    @Suppress("UNUSED_PARAMETER")
    fun onIntentSenderResult(result: ActivityResult) {
        locationObserver.checkLocationAvailability(viewModelScope, null)
    }

    /** The location button: with the location permission the map goes back to the rider. */
    suspend fun onLocationButtonClick(permissionGranted: Boolean) {
        if (permissionGranted) {
            intentChannel.send(SharingIntent.ReCenterMap)
        }
    }

    /**
     * A tap on the banner: the reservation's banner opens the reserved vehicle's card, the
     * add-balance bar opens the wallet.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun onBannerAction(banner: VerificationState, context: Context) {
        when (banner) {
            is app.map.Reservation -> confirmRequest.value = banner.vehicleId
            LimitHidden.INSTANCE -> navigator.navigate(
                NavigateTo(routeWithArgs("walletRoute/{argumentPlaceholder}", WalletArgs("SHARING")), null, null)
            )
            else -> Unit
        }
    }

    /** The banner changed: a blocking banner (document verification) drops the selected vehicle. */
    fun onBannerChanged(banner: VerificationState?) {
        if (banner is UserLimitedState) clearSelection()
    }

    /** A vehicle's tab on the group ride sheet: its card shows. */
    fun onGroupRideVehicleClick(vehicleId: Int) {
        rideSheetVisible.value = false
        confirmRequest.value = vehicleId
    }

    /** The group ride sheet's add button: no card is selected while one more vehicle is chosen. */
    fun onAddRideClick() {
        clearSelection()
        rideSheetVisible.value = true
    }

    /** The ride sheet's payment method: the payment methods open; the choice comes back as SelectedPaymentMethodResult. */
    fun onPaymentMethodClick() {
        navigator.navigate(RouteUtils.buildPaymentMethodRouteDefault(PaymentMethodArgs("SHARING", null, true)))
    }

    /**
     * A vehicle marker drawn on the map is kept with its vehicle in the map state's vehicle markers
     * (a new map, so earlier readers keep theirs).
     */
    fun addVehicleMarker(marker: Marker, vehicle: SharingVehicle) {
        mapFragmentState.polylineMap = mapFragmentState.polylineMap + Pair(marker, vehicle)
    }

    /** A vehicle marker taken off the map leaves the map state's vehicle markers. */
    fun removeVehicleMarker(marker: Marker) {
        mapFragmentState.polylineMap = mapFragmentState.polylineMap - marker
    }

    /** The rider's last known location, or null. */
    fun lastLocation(): Location? = locationObserver.lastLocationFlow.value

    /** The vehicle whose marker the map last drew as selected, or null. */
    val highlightedVehicle: SharingVehicle?
        get() = mapData.highlightedVehicle.value

    /** The map drew [vehicle]'s marker as the selected one (null: none). */
    fun onHighlightedVehicleChanged(vehicle: SharingVehicle?) {
        mapData.highlightedVehicle.value = vehicle
    }

    /**
     * Follows the ride on the vehicles [vehicleIds]: its loader asks for their active ride
     * (submitListJob), each answer applied by ProcessRideLambda (the ride's vehicle shown, the funds
     * dialog while the ride can't be paid), and holds [response], the ride known already, when one
     * is given.
     */
    fun startRideRequest(vehicleIds: List<Int>, response: Any?) {
        followedVehicleIds.value = vehicleIds
        val ride = CachedFetcher<Any?>({ submitListJob(repository, vehicleIds) }, Dispatchers.IO)
        ride.onError = ErrorForwarder(this)::forward
        @Suppress("UNCHECKED_CAST")
        ride.transform = ProcessRideLambda(this, vehicleIds, null) as suspend (Any?) -> Unit
        if (response != null) ride.store(response)
        rideRequestState.value = ride
    }

    /** Drops the ride request and the selection. */
    fun resetRide() {
        rideRequestState.value = null
        pendingRideState.value = null
        isCheckingSelection.value = false
        followedVehicleIds.value = emptyList()
    }

    /**
     * The home screen's collectors (ScreenEventCollector: the packages, the deep-link vehicle, the
     * stored preferences, the navigation results and the reservation's clock) run while the
     * screen is STARTED and start again on each return to it (LifecycleStartedLaunch); returns
     * when the caller is cancelled. So does the ride in progress's current loader, whose answer may
     * open the funds dialog: not while another flow of the home is shown.
     */
    suspend fun observeLifecycle(lifecycle: Lifecycle) {
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = lifecycle
        }
        coroutineScope {
            launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { rideRequestState.collectLatest { it?.flow?.collect { } } } }
            // The home left (below STARTED) marks the map paused; started again, BothTrueResetCollector
            // reloads the vehicles, whose answer holds the payment method a ride would use (a top-up
            // or a card added meanwhile), and clears the mark.
            val started = MutableStateFlow(false)
            launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED) { started.value = true; try { awaitCancellation() } finally { started.value = false; isPaused.value = true } } }
            @Suppress("UNCHECKED_CAST")
            launch { combine(isPaused, started, BothTrueResetCollector(this@SharingViewModel, null) as suspend (Boolean, Boolean) -> Unit).collect { } }
            LifecycleStartedLaunch(owner, this@SharingViewModel)(this)
        }
    }

    /** Starts the collectors of the stored preferences: the rider's region and the app language. */
    fun launchCollectors() {
        viewModelScope.launch { CollectStateJob(this@SharingViewModel).run() }
        // Chosen packages whose texts are in another language than the app's are dropped.
        viewModelScope.launch { riderPreferences.appPreferences.collect(ReservationCollector(this@SharingViewModel, 1)) }
    }

    /** Picks the vehicle with the earliest free slot among the shown ones. */
    fun findEarliestAvailable() {
        val vehicles = nearbyVehiclesState.value ?: return
        val first = vehicles.firstOrNull { !it.isActiveRide } ?: return
        confirmRequest.value = first.id
    }

    /** Shows the reservation card with its remaining time. */
    fun onReservationFlowUpdated(reservation: Any?, time: String) {
        mapData.reservationTime.value = if (reservation == null) null else time
    }

    /** Vehicles, zones, parking places and filters as the map draws them. */
    class MapData {
        @JvmField val vehicles = MutableStateFlow<List<SharingVehicle>>(emptyList())
        @JvmField val zones = MutableStateFlow<List<Any>>(emptyList())
        @JvmField val parkingPlaces = MutableStateFlow<List<Any>>(emptyList())
        @JvmField val filters = MutableStateFlow<Set<String>>(emptySet())
        @JvmField val reservationTime = MutableStateFlow<String?>(null)
        /** The vehicle drawn highlighted, or null. */
        @JvmField val highlightedVehicle = MutableStateFlow<SharingVehicle?>(null)
    }

    /** The location service: [isEnabled] is false once a check finds it off. */
    class LocationServiceState(@JvmField val isEnabled: StateFlow<Boolean>)

    /** The pricing packages offered for the shown vehicles. */
    class PackagesSource(@JvmField val updates: StateFlow<List<Any>>)

    companion object {
        /** The delegated properties of the view model, in declaration order. */
        @JvmField val propertyDelegates: Array<KProperty<*>> = arrayOf(SharingViewModel::selectedPricingPackages)
        @JvmField val delegatedProperties: Array<KProperty<*>> = propertyDelegates

        /** A dialog held back while a ride was being checked is let through. */
        @JvmStatic
        fun commitPendingDialog(viewModel: SharingViewModel) {
            viewModel.isCheckingSelection.value = false
            viewModel.isRefreshing.value = false
        }

        /**
         * The vehicle types allowed by the chosen filters: the types of the vehicles in the given
         * zones whose ids are allowed. An empty result leaves the vehicles unfiltered.
         */
        @JvmStatic
        fun filterVehicleNames(
            viewModel: SharingViewModel,
            vehicles: List<*>,
            zoneIds: List<*>,
            allowedIds: List<*>,
            count: Int,
        ): List<String> {
            val filters = viewModel.visibleCategoryIds.value.toSet()
            if (filters.isEmpty() && allowedIds.isEmpty()) return emptyList()
            val types = LinkedHashSet<String>()
            for (item in vehicles) {
                val vehicle = item as? SharingVehicle ?: continue
                if (allowedIds.isNotEmpty() && vehicle.id !in allowedIds) continue
                val type = vehicle.type ?: continue
                if (filters.isEmpty() || type in filters) types.add(type)
            }
            return types.toList()
        }
    }
}
