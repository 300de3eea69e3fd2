package app.booking.ui

import android.content.Context
import android.content.Intent
import android.location.Location
import app.map2.CoordinatesMapper
import app.navigation.StartActivity
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.rider.data.vehicle.ContinueRideResponseError
import tormevan.rider.data.vehicle.VehicleStatusResponse
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.navigation.NavBackStackEntry
import app.carlist.flow.CarListResult
import app.endride.EndRideResult
import app.ride.StartRideResultError
import app.core.routeWithArgs
import app.map.flow.NoOpLatLngListener
import app.map.icons.MapIconLoader
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.velnolia.CalendarDialogArgs
import tormevan.app.ui.screens.wallet.WalletArgs
import kotlinx.coroutines.channels.Channel
import app.ui.payment.LocationMapper
import androidx.lifecycle.viewmodel.compose.saveable
import app.startup3.SettingsRepository
import app.preferences.AppPreferencesRepository
import app.session.serverNow
import app.scooter.ride.VehicleRepository
import kotlinx.coroutines.flow.map
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.net.URLEncoder
import app.map.AnimateCameraLatLngBounds
import app.map.AnimateCamera
import app.map.MapEvent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.fetch.CachedFetcher
import app.rental.CurrentRideLambda
import app.rental.StopSourceLambda
import app.rental.RentDataSource
import app.rental.RentZonesSync
import app.rental.BookVehicleResponse
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import tormevan.app.ui.screens.rentalselectlocation.RentSelectLocationArgs
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.database.zone.ZoneEntity
import tormevan.rider.data.rent.Rental
import tormevan.rider.data.vehicle.Addon
import tormevan.rider.data.rent.CurrentRideResponse
import tormevan.rider.data.rent.RentVehicleModel
import tormevan.rider.data.vehicle.SelectedPaymentMethod
import app.rental.AvailableBookingResponse
import app.core.singleTopNavOptions
import app.core.navigateToRoute
import androidx.compose.runtime.snapshots.Snapshot
import androidx.navigation.navOptions
import tormevan.app.ui.screens.rentalcarlist.CarListArgs
import app.location.LocationObserver
import app.auth.AuthRepository
import app.coroutines.CoroutineUtils
import app.rental.AvailableCarsResponse
import app.zone.dao.ZoneDao
import app.map.flow.MapFragmentState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import com.google.android.gms.maps.model.LatLngBounds
import com.onesignal.OneSignal
import state.StateWrapper
import kotlin.reflect.KProperty

class BookingViewModel2(
    @JvmField val rentalRepository: RentDataSource,
    @JvmField val preferencesRepository: AppPreferencesRepository,
    @JvmField val locationTracker: LocationObserver,
    @JvmField val configRepository: VehicleRepository,
    @JvmField val settingsProvider: SettingsRepository,
    @JvmField val navigator: NavigationController,
    @JvmField val analyticsTracker: StateWrapper,
    @JvmField val timeProvider: CoroutineUtils,
    @JvmField val zoneRepository: AuthRepository,
    @JvmField val bookingService: EventRouter,
    @JvmField val mapFragmentState: MapFragmentState,
    zoneDao: ZoneDao,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    @JvmField var bookingJob: Job? = null
    @JvmField var selectedVehicle: RentalVehicle? = null
    private var mainJob: Job? = null
    @JvmField var isPaused = false

    @JvmField val eventFlow = Channel<Any>(Channel.BUFFERED)
    val events = eventFlow.receiveAsFlow()

    @JvmField val selectedZone = MutableStateFlow<Int?>(null)
    @JvmField val pendingZone = MutableStateFlow<Boolean?>(null)
    @JvmField val rentalStep = MutableStateFlow(0)
    @JvmField val currentVehicle = MutableStateFlow<RentalVehicle?>(null)
    @JvmField val zoneList = MutableStateFlow(emptyList<RentalVehicle>())

    val zoneListFlow = zoneList.asStateFlow()
    @JvmField val vehicleList = MutableStateFlow(emptyList<RentVehicleModel>())
    val vehicleListFlow = vehicleList.asStateFlow()
    @JvmField val bookingResponse = MutableStateFlow<AvailableBookingResponseSuccess?>(null)
    @JvmField val returnZoneState = MutableStateFlow<Int?>(null)
    val filteredZones = combine(zoneListFlow.filterNotNull(), returnZoneState) { list, returns ->
            if (returns == null) list else list.filter { it.id == returns }
        }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(), null
    )

    @JvmField val poller = CachedFetcher(
        CurrentRideLambda(rentalRepository, StateProvider(this, 7)),
        Dispatchers.IO,
        null,
        StopSourceLambda(rentalRepository),
        20
    ).apply {
        maxAge = 60
        // An answer to a fetch begun before the lock's last answer is older than the vehicle it shows, and is not applied
        onStart = { lockAnsweredDuringFetch = false }
        transform = { if (!lockAnsweredDuringFetch) RentalStateUpdater(this@BookingViewModel2)(it) }
        // A failed load opens the rentals' event router's error dialog.
        onError = rentalRepository.eventRouter::handleNetworkError
    }
    @Volatile private var lockAnsweredDuringFetch = false
    @JvmField val pendingRequest = MutableStateFlow<Rental?>(null)
    @JvmField val isLoading = MutableStateFlow(false)
    @JvmField val pickupZoneId = MutableStateFlow<Int?>(null)
    @JvmField val returnZoneId = MutableStateFlow<Int?>(null)
    @JvmField val startHour = MutableStateFlow<Int?>(null)
    @JvmField val endHour = MutableStateFlow<Int?>(null)

    // Rental zones from the local database, emptied while a request or booking is pending
    @Suppress("UNCHECKED_CAST")
    val zones = combine(
            zoneDao.rentalZones().distinctUntilChanged().onEach(
                ZoneIdUpdater(this, null) as suspend (List<ZoneEntity>) -> Unit
            ),
            pendingRequest,
            bookingResponse
        ) { zones, pendingRequest, hours ->
            if (pendingRequest == null && hours == null) zones else emptyList()
        }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList<ZoneEntity>()
    )

    @JvmField val timeRange =
        MutableStateFlow(RentalDates())
    val timeRangeFlow = timeRange.asStateFlow()
    @JvmField val selectedTimeSlot =
        MutableStateFlow(RentalDates())
    @JvmField val isSubmitting = MutableStateFlow(false)
    @JvmField val returnZoneIds = MutableStateFlow(emptyList<Addon>())
    @JvmField val errorMessage = MutableStateFlow<SelectedPaymentMethod?>(null)
    @JvmField val warningState = MutableStateFlow(emptySet<Int>())
    // The rental map's top bar banner, the vehicle of an available booking, the zones drawn on the
    // rental map, whether the location button shows, and the booking's duration
    @JvmField val dialog = MutableStateFlow<RentalDialog?>(null)
    @JvmField val bookingVehicle = MutableStateFlow<RentalVehicle?>(null)
    @JvmField val mapZones = MutableStateFlow(emptyList<ZoneEntity>())
    @JvmField val showLocationButton = MutableStateFlow(true)
    @JvmField val bookingDuration = MutableStateFlow<Int?>(null)
    private var _selectedPackageId: Int by savedStateHandle.saveable { mutableStateOf(-1) }
    val currentZone = snapshotFlow(StateProvider(this, 8)).map { it as Int? }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )
    // The rider's current rental, fetched again whenever the rental fleet changes
    val availabilityFlow = preferencesRepository.appPreferences.distinctUntilChangedBy { it.rentalFleetId }.transformLatest {
                poller.invalidate()
                emitAll(poller.flow)
            }.onEach { ride ->
            CurrentRideCoroutine(this@BookingViewModel2, ride).invokeSuspend()
        }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )
    @JvmField val rentalError = MutableStateFlow<CarListArgs?>(null)

    private val actionChannel = Channel<MapEvent>(Channel.CONFLATED)
    val actions = actionChannel.receiveAsFlow()

    val nearbyZones = zoneRepository.userFlowReader.filterNotNull().distinctUntilChangedBy { it.rentalFleets }.map { it.rentalFleets }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    companion object {
        /** The view model's delegated properties (the saved pricing package id). */
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(BookingViewModel2::_selectedPackageId)
    }

    init {
        OneSignal.InAppMessages.addTrigger("screen", "rent")
        launchMainJob(viewModelScope)
    }

    fun getSelectedPackageId(): Int = _selectedPackageId

    fun setSelectedPackageId(id: Int) {
        _selectedPackageId = id
    }

    fun sendParkZoneBadges() {
        val filtered = zones.value.filter {
            it.type == "ParkZone" && it.badge != null
        }
        if (filtered.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            for (zone in filtered) {
                builder.include(zone.badge!!.coordinates.toLatLng())
            }
            actionChannel.trySend(AnimateCameraLatLngBounds(builder.build()))
        }
    }

    fun sendCurrentLocation() {
        val location = locationTracker.lastLocationFlow.value
        if (location != null) {
            actionChannel.trySend(AnimateCamera(location))
        } else {
            sendParkZoneBadges()
        }
    }

    fun openZoneInfo(zone: ZoneEntity) {
        val args = ZoneInfoArgs(
            zone.primaryKey,
            zone.type,
            zone.workHours,
            zone.timezone,
            zone.data
        )
        val route = (
            "zoneInfoRoute/{argumentPlaceholder}").replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(
                (
                    Moshi.Builder().build().adapter(ZoneInfoArgs::class.java).toJson(args).replace("%", "%25", false)).replace(
                    "+", "%2B", false
                ), "utf-8"
            ),
            false
        )
        navigator.navigate(NavigateTo(route, singleTopNavOptions(), null))
    }

    // Unless a request is running, cancels the booking, drops the chosen vehicle, offer and package
    // and reopens the car list that was open, without the horizontal slide
    fun onBackButtonClick() {
        if (rentalStep.value == 0) {
            bookingJob?.cancel()
            currentVehicle.value = null
            bookingResponse.value = null
            Snapshot.withMutableSnapshot {
                setSelectedPackageId(-1)
            }
            val carListArgs: CarListArgs? = rentalError.value
            if (carListArgs != null) {
                navigator.getBackStackEntry("homeRoute")["slideHorizontallyKey"] = true
                navigator.navigate(
                    navigateToRoute(
                        "carListRoute/{argumentPlaceholder}",
                        carListArgs,
                        navOptions {
                            launchSingleTop = true
                            restoreState = true
                        }
                    )
                )
            }
        }
    }

    // Unless the rental is paused, opens the location sheet for the pickup (true) or the return
    // location (false)
    fun onLocationClick(isPickup: Boolean) {
        if (isPaused) return
        val args = RentSelectLocationArgs(isPickup)
        val route = "rentSelectLocationRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(
                Moshi.Builder().build().adapter(RentSelectLocationArgs::class.java).toJson(args)
                    .replace("%", "%25").replace("+", "%2B"),
                "utf-8"
            )
        )
        navigator.navigate(NavigateTo(route, singleTopNavOptions(), null))
    }

    fun handleRentalAction(onCenter: Boolean, onViewMap: Boolean) {
        if (!navigateToVehicle(currentVehicle.value)) {
            if (onCenter) {
                sendCurrentLocation()
            } else if (onViewMap) {
                navigator.navigate(NavigateTo("locationRationaleRoute", null, null))
            }
        }
    }

    fun resetState() {
        pendingZone.value = null
        selectedZone.value = null
        pickupZoneId.value = null
        returnZoneId.value = null
        startHour.value = null
        endHour.value = null
        warningState.value = emptySet()
        currentVehicle.value = null
        pendingRequest.value = null
        returnZoneState.value = null
        bookingResponse.value = null
        isPaused = false
        rentalError.value = null
        poller.invalidate()
        viewModelScope.launch { InitialLoader(this@BookingViewModel2).load() }
    }

    fun startBooking(scope: CoroutineScope) {
        val startTime = startHour.value
        if (startTime != null) {
            val endTime = endHour.value
            if (endTime != null) {
                val timeRangeState = selectedTimeSlot.value
                val response = bookingResponse.value
                if (response != null) {
                    val bookingId = response.rentVehicleModel.id
                    if (!timeRangeState.startDate.isEmpty()) {
                        bookingJob?.cancel(null)
                        bookingJob = CoroutineUtils.launchRequest(
                            timeProvider,
                            scope,
                            null,
                            { submitBooking(startTime, endTime, timeRangeState, bookingId) as AvailableBookingResponse },
                            { handleBookingResponse(it) },
                            null,
                            null,
                            50
                        )
                    }
                }
            }
        }
    }

    /**
     * The rental sheet's button: the cars free for the chosen pickup and return zones and dates
     * (loadCarSearch), then the car list or the answer's error dialog (handleCarSearchResponse);
     * isSubmitting holds while the request runs.
     */
    fun showAvailableCars(scope: CoroutineScope) {
        val pickupId = pickupZoneId.value
        val returnId = returnZoneId.value
        val dates = timeRange.value
        timeProvider.launchRequest(
            scope,
            { isSubmitting.value = true },
            { loadCarSearch(pickupId, returnId, dates) as AvailableCarsResponse },
            { handleCarSearchResponse(it, pickupId, returnId, dates) },
            null,
            { isSubmitting.value = false },
        )
    }

    fun navigateToVehicle(vehicle: RentalVehicle?): Boolean {
        if (vehicle != null) {
            val location = vehicle.coordinates
            if (!(location.latitude == 0.0 && location.longitude == 0.0)) {
                val userLoc = locationTracker.lastLocationFlow.value
                val currentActions = actionChannel
                if (userLoc != null && locationTracker.permissionFlow.value) {
                    val builder = LatLngBounds.Builder()
                    builder.include(location.toLatLng())
                    builder.include(LocationMapper.toLatLng(userLoc))
                    currentActions.trySend(AnimateCameraLatLngBounds(builder.build()))
                } else {
                    currentActions.trySend(AnimateCamera(location.toLocation()))
                }
                return true
            }
        }
        return false
    }

    fun selectReturnZone(zoneId: Int?, isPickupStep: Boolean) {
        val parkZones = zones.value.filter { it.type == "ParkZone" }

        if (isPickupStep) {
            pickupZoneId.value = zoneId
            val activeReturnZone = parkZones.find { it.id == zoneId }
            val autoReturnZoneId = activeReturnZone?.returnZoneIds
            val singleReturnId =
                if (autoReturnZoneId != null && autoReturnZoneId.size == 1) autoReturnZoneId[0]
                else null

            if (singleReturnId != null) {
                returnZoneId.value = parkZones.first { it.id == singleReturnId }.id
            } else {
                returnZoneId.value = null
            }
        } else {
            val validPickupZones = parkZones.filter {
                it.returnZoneIds.orEmpty().contains(zoneId)
            }
            val singlePickupZone = if (validPickupZones.size == 1) validPickupZones.first() else null
            pickupZoneId.value = singlePickupZone?.id
            returnZoneId.value = zoneId
        }
    }

    fun launchMainJob(scope: CoroutineScope) {
        mainJob?.cancel(null)
        // The rental zones are loaded beside the time window watch (again after the stored ones
        // were marked outdated)
        mainJob = scope.launch {
            launch { RentZonesSync(rentalRepository.api, rentalRepository.riderDao, preferencesRepository, rentalRepository.eventRouter).load() }
            TimeWindowWatcher(this@BookingViewModel2).watch()
        }
    }

    suspend fun computeTimeWindow() {
        val now = (preferencesRepository.appPreferences.first().serverNow())
            .atZone(ZoneId.systemDefault())
        val settings = settingsProvider.dataStore.filterNotNull().first()
        val buffer = settings.velnoLiaMinuteIncrement
        val intervalsPerDay = 1440 / buffer
        val currentMinutesOfDay = now.hour * 60 + now.minute

        val defaultNextSlotIndex = (currentMinutesOfDay / buffer) + 1
        var start = now

        val nextSlotIndex = if (defaultNextSlotIndex > intervalsPerDay) {
            start = start.plusDays(1L)
            0
        } else {
            defaultNextSlotIndex
        }

        // Start of the next booking slot; past the last slot of the day it moves to the next day
        val start1 = start.truncatedTo(ChronoUnit.DAYS).plusMinutes((nextSlotIndex * buffer).toLong())

        // End time: start plus the booking duration from the settings
        val end = start1.plusMinutes(settings.velnoLiaMinMinutes.toLong())

        val format = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val range = RentalDates(start1.format(format), end.format(format))
        timeRange.value = range
    }

    // Recomputes the time window once its start has passed
    suspend fun validateTimeWindow() {
        if (isPaused) {
            return
        }
        val start = timeRange.value
        val selectedCurrentTime = (preferencesRepository.appPreferences.first().serverNow())
            .atZone(ZoneId.systemDefault())
        if (start.startDate.isNotEmpty() &&
            !LocalDateTime.parse(start.startDate).isBefore(selectedCurrentTime.toLocalDateTime())
        ) {
            return
        }
        computeTimeWindow()
    }

    // The location sheet's options from the rental zones: the badged park zones as (id, badge
    // text) in ParkZoneBadgeCollector's order; a return lists only the pickup zone's return zones.
    // No zones (the zones flow is emptied while an offer or a rental shows, and a sheet's options
    // stay shared in the view model's scope after it closes) give no options.
    suspend fun toLocationOptions(zones: List<ZoneEntity>, isPickup: Boolean): List<Pair<Int, String>> {
        var options = emptyList<Pair<Int, String>>()
        if (zones.isNotEmpty()) ParkZoneBadgeCollector({ options = it }, isPickup, this).emit(zones)
        return options
    }

    // The rental map screen's back stack entry, passed on at every back stack change
    @JvmField val homeEntry = MutableStateFlow<NavBackStackEntry?>(null)

    // The rental vehicle whose marker is drawn as selected; the map content highlights it and
    // hands it to onVehicleClick
    var lastBookingVehicle: RentalVehicle? by mutableStateOf(null)

    // The car chosen in the car list (or the closest-availability sheet), kept as the selected and
    // the confirmed car
    @JvmField val selectedCarIdFlow = MutableStateFlow<Int?>(null)
    @JvmField val confirmedCarIdFlow = MutableStateFlow<Int?>(null)

    // A rental that ended (a "rental_ended" refusal or an ended rental ride) clears the rental state
    fun onRentalEnded() {
        resetState()
    }

    /**
     * The results handed to the home entry (ActionDispatcher kind 15): each one is read from the
     * entry's saved state and removed once handled, so it is acted on only once. An extended
     * booking reloads the current rental; a "rental_ended" start refusal or an ended rental ride
     * ends the rental; a car chosen in the car list brings its booking, payment method, car and
     * period into the booking sheet.
     */
    fun onBackStackChanged(entry: NavBackStackEntry) {
        // A rental started on the start-ride screen reloads the current rental (RentalStateCollector)
        if (homeEntry.value == null) app.navigation.collectResult<app.ride.StartRideResultSuccess>(entry.savedStateHandle, navigation.NavigationResultType.StartRideNavigationResultSuccess, viewModelScope, RentalStateCollector(this)::collect)
        // An add-on checked or unchecked on its sheet changes the chosen add-ons and asks the offer again (ToggleVehicleIdLambda)
        @Suppress("UNCHECKED_CAST")
        if (homeEntry.value == null) app.navigation.collectResult(entry.savedStateHandle, navigation.NavigationResultType.AddonInfoNavigationCheckChangeResult, viewModelScope, ToggleVehicleIdLambda(this, viewModelScope, null) as suspend (Any?) -> Boolean)
        homeEntry.value = entry
        val handle = entry.savedStateHandle
        if (handle.get<Any>("BookingExtendedCalendarResult") != null) {
            poller.invalidate()
            handle["BookingExtendedCalendarResult"] = null
        }
        val startError = handle.get<Any>("StartRideNavigationResultError")
        if (startError != null) {
            if ((startError as StartRideResultError).error == "rental_ended") {
                onRentalEnded()
            }
            handle["StartRideNavigationResultError"] = null
        }
        val carList = handle.get<Any>("CarListNavigationResult")
        if (carList != null) {
            val carListResult = carList as CarListResult
            val booking = carListResult.booking
            bookingResponse.value = booking
            errorMessage.value = booking.selectedPaymentMethod
            selectedCarIdFlow.value = carListResult.carId
            confirmedCarIdFlow.value = carListResult.carId
            selectedTimeSlot.value = RentalDates(carListResult.startDate, carListResult.endDate)
            // The booking's zones are those the car list's offer was asked for (BookingBodyBuilder)
            rentalError.value?.let { startHour.value = it.startZoneId; endHour.value = it.endZoneId }
            handle["CarListNavigationResult"] = null
        }
        val endRide = handle.get<Any>("EndRideNavigationResult")
        // Only a rental's end-ride result is handled here; any other stays in the saved state.
        if (endRide != null && (endRide as EndRideResult).controlFlow == "RENTAL") {
            onRentalEnded()
            handle["EndRideNavigationResult"] = null
        }
    }

    // The top bar's banner action is a map event, handed to the map's event channel in the
    // screen's scope
    @Suppress("UNUSED_PARAMETER")
    fun onDialogAction(action: Any, scope: CoroutineScope, context: Context) {
        scope.launch { actionChannel.send(action as MapEvent) }
    }

    // The rental card's requests: the wallet, the calendar for the pickup or return date (or, for a
    // booking, its extension), the booking's cancel dialog, pausing or resuming the vehicle, starting
    // and ending the rental, the way to the vehicle in a maps app and its damage report
    @Suppress("UNCHECKED_CAST")
    fun onVehicleSheetUiEvent(event: MapActions) {
        when (event) {
            is RentCardAction.CancelBooking -> if (event.bookingId != null) navigator.navigate(
                NavigateTo(routeWithArgs("cancelBookingRoute/{argumentPlaceholder}", CancelBookingArgs(event.bookingId)), singleTopNavOptions(), null)
            )
            is RentCardAction.ToggleLock, is RentalVehicleChanged -> toggleLock()
            is RentalPaymentRequested -> startRental()
            is RentalLocationChanged -> endRental()
            is RentCardAction.Navigate -> if (rentalStep.value == 0 && event.vehicle != null) navigator.navigate(
                StartActivity(CoordinatesMapper(0, event.vehicle.coordinates) as (Context) -> Intent)
            )
            is RentCardAction.Report -> if (event.vehicle != null) navigator.navigate(
                NavigateTo(routeWithArgs("reportDamageRoute/{argumentPlaceholder}", ReportDamageArgs(event.vehicle.id)), null, null)
            )
            is RentalBookingStarted -> bookVehicle()
            is RentalWalletRequested -> navigator.navigate(
                NavigateTo(routeWithArgs("walletRoute/{argumentPlaceholder}", WalletArgs("RENTAL")), null, null)
            )
            is RentCardAction.OpenCalendar -> openCalendar(
                CalendarDialogArgs(event.dates.startDate, event.dates.endDate, null, null, event.vehicleId, event.startZoneId, event.endZoneId)
            )
            is RentCardAction.OpenCalendarRange -> openCalendar(
                CalendarDialogArgs(event.dates.startDate, event.dates.endDate, event.bookingId, event.rentalMaxExtensionDate, null, null, null)
            )
        }
    }

    /**
     * The rental card's book button: with both locations, the dates and the chosen car's booking
     * known, books it on the backend (BookVehicleLambda) while isSubmitting holds, and applies the
     * answer (BookingResultLambda).
     */
    fun bookVehicle() {
        val pickupId = startHour.value ?: return
        val returnId = endHour.value ?: return
        val dates = selectedTimeSlot.value
        val packageId = getSelectedPackageId()
        val response = bookingResponse.value ?: return
        timeProvider.launchRequest(
            scope = viewModelScope,
            onStart = { isSubmitting.value = true },
            block = BookVehicleLambda(this, pickupId, returnId, dates, response, packageId),
            onSuccess = { BookingResultLambda(this)(it as BookVehicleResponse) },
            onFinally = { isSubmitting.value = false },
        )
    }

    /**
     * The card's lock button: unless a request runs (rentalStep 2 while it does), pauses the
     * rental's vehicle or resumes a paused one. A refused resume opens the insufficient-funds screen
     * or the refusal's message (ContinueRideHandler); a rental that has ended resets the rental state.
     */
    fun toggleLock() {
        val vehicle = currentVehicle.value
        if (rentalStep.value != 0 || vehicle == null || !vehicle.allowPause) return
        timeProvider.launchRequest(
            scope = viewModelScope,
            onStart = { ClearTimerAction(this, null).invoke(null) },
            block = { if (vehicle.isPaused) configRepository.unpauseVehicle(vehicle.id) else saveSelectedStation(vehicle.id) },
            onSuccess = {
                if (vehicle.isPaused || it is ContinueRideResponseError) ContinueRideHandler(this, null).invoke(it, null)
                else RefreshRentalVehicleLambda(this, null).invoke(Unit, null)
                lockAnsweredDuringFetch = true
            },
            onError = { if (!handleRentalEndedError(it, this)) timeProvider.errorHandler.handleError(it) },
            onFinally = { rentalStep.value = 0 },
        )
    }

    /**
     * The card's start: the rental vehicle's status with the chosen payment method
     * (RecordRentalLocationLambda), then the start-ride screen or what the answer asks for first
     * (handleVehicleStatus); a rental that has ended resets the rental state. rentalStep is 1
     * while the request runs.
     */
    fun startRental() {
        val location = locationTracker.lastLocationFlow.value
        val paymentMethodId = errorMessage.value?.paymentMethodId
        val rental = pendingRequest.value ?: return
        timeProvider.launchRequest(
            scope = viewModelScope,
            onStart = { rentalStep.value = 1 },
            block = RecordRentalLocationLambda(this, rental, location, paymentMethodId),
            onSuccess = { handleVehicleStatus(it as VehicleStatusResponse, this, rental, paymentMethodId) },
            onError = { if (!handleRentalEndedError(it, this)) timeProvider.errorHandler.handleError(it) },
            onFinally = { rentalStep.value = 0 },
        )
    }

    /**
     * The card's end: unless a request runs, asks whether the rental vehicle can be returned where
     * the rider is; the answer opens the end-ride screen, ends the rental or shows its message
     * (EndRideResponseLambda).
     */
    fun endRental() {
        val location = locationTracker.lastLocationFlow.value
        val rental = pendingRequest.value
        if (rentalStep.value != 0 || rental == null) return
        timeProvider.launchRequest(
            scope = viewModelScope,
            onStart = { rentalStep.value = 1 },
            block = { configRepository.api.fetchEndingRideStatus(rental.vehicleId, 1, location?.longitude, location?.latitude, rental.id) },
            onSuccess = EndRideResponseLambda(this, rental),
            onFinally = { rentalStep.value = 0 },
        )
    }

    fun openCalendar(args: CalendarDialogArgs) {
        navigator.navigate(NavigateTo(routeWithArgs("calendarRoute/{argumentPlaceholder}", args), singleTopNavOptions(), null))
    }

    // The map's setup for the rental screen: no map click listener, then the map's camera events
    // are applied for as long as the calling scope runs (ZoneScreenSetup)
    suspend fun attachMap(map: GoogleMap, context: Context) {
        map.setOnMapClickListener(NoOpLatLngListener())
        ZoneBadgeLoader(this, map, context)
    }

    // The selected rental's vehicle on the map, above the other markers, with its model's icon in
    // the app's color; none while either is unknown or the vehicle has no position
    fun showRentalOnMap(map: GoogleMap, context: Context, rental: Rental?, vehicle: RentalVehicle?): Marker? {
        if (vehicle == null || rental == null) return null
        val coordinates = vehicle.coordinates
        // A vehicle at exactly (0, 0) is taken as having no position
        if (coordinates.longitude == 0.0 && coordinates.latitude == 0.0) return null
        val marker = map.addMarker(
            MarkerOptions()
                .position(coordinates.toLatLng())
                .anchor(0.5f, 1.0f)
                .zIndex(99.0f)
                .draggable(false)
        ) ?: return null
        marker.tag = "vehicleMarker"
        val colorHex = settingsProvider.dataStore.value?.primaryAppColor ?: "000000"
        MapIconLoader.setMarkerIcon(marker, context, vehicle, rental.vehicleModel.mapIcons, {}, colorHex, true)
        return marker
    }

    // A tap on the map clears the selected vehicle
    fun onMapClick() {
        lastBookingVehicle = null
    }

    fun onZoneClick(zone: ZoneEntity) {
        openZoneInfo(zone)
    }

    // A tap on a vehicle's marker selects it, a second tap on the selected one clears it
    fun onMarkerClick(vehicleId: Int, selected: Boolean) {
        lastBookingVehicle = if (selected) null else zoneList.value.firstOrNull { it.id == vehicleId }
    }

    // A tap on any other marker moves the camera to it
    fun onClusterClick(marker: Marker) {
        val location = Location("").also {
            it.latitude = marker.position.latitude
            it.longitude = marker.position.longitude
        }
        actionChannel.trySend(AnimateCamera(location))
    }

    // The vehicle drawn as selected is the one the sheet shows
    fun onVehicleClick(vehicle: RentalVehicle?) {
        bookingVehicle.value = vehicle
    }
}
