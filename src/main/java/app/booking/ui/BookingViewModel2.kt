package app.booking.ui

import N7.W4_2
import O7.Q3_2
import P7.K3_2
import appsettings.SettingsProvider
import clock.ServerClock
import clock.ServerTime
import config.ConfigRepository
import flows.MappedFlow
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.net.URLEncoder
import mapaction.FitBounds
import mapaction.MoveCamera
import mapping.ValueMappers
import navigation.DefaultValues
import navigation.NavigationCommand
import navigation.Navigator
import polling.Poller
import rental.PendingRentalFetch
import rental.PendingRentalStop
import rental.RentalRepository
import tormevan.app.ui.screens.zoneinfo.ZoneInfoArgs
import tormevan.rider.data.app.RiderSettings
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.RentalVehicle
import tormevan.rider.database.zone.ZoneEntity
import routes.Routes
import session.UserSession
import timeconversion.toLocalDateTime
import tracking.LocationTracker
import app.zone.dao.ZoneDao_Impl
import app.zone.dao.ZoneEntityQueryCallable
import zones.ZoneRepository

class BookingViewModel2(
    val rentalRepository: RentalRepository,
    val preferencesStore: ServerClock,
    val locationTracker: LocationTracker,
    val configRepository: ConfigRepository,
    val settingsProvider: SettingsProvider,
    val navigator: Navigator,
    val analyticsTracker: g7.i_2,
    val timeProvider: i0.d_2,
    val userSession: UserSession,
    val bookingService: Z7.H0_2,
    val zoneRepository: ZoneRepository,
    zoneDao: ZoneDao_Impl,
    savedStateHandle: androidx.lifecycle.n0_2
) : androidx.lifecycle.w0() {

    private var bookingJob: Bh.z0_2? = null
    private var selectedVehicle: RentalVehicle? = null
    private var mainJob: Bh.z0_2? = null
    private var isPaused = false

    private val _eventChannel = W4_2.c(-2, 0, 6)
    val events = Eh.C_2.B(_eventChannel)

    val selectedZone = kotlinx.coroutines.flow.MutableStateFlow<ZoneEntity?>(null)
    val pendingZone = kotlinx.coroutines.flow.MutableStateFlow<ZoneEntity?>(null)
    val rentalStep = kotlinx.coroutines.flow.MutableStateFlow(0)
    val currentVehicle = kotlinx.coroutines.flow.MutableStateFlow<RentalVehicle?>(null)
    val zoneList = kotlinx.coroutines.flow.MutableStateFlow(emptyList<ZoneEntity>())

    val zoneListFlow = Eh.D0_2(zoneList)
    val vehicleList = kotlinx.coroutines.flow.MutableStateFlow(emptyList<RentalVehicle>())
    val vehicleListFlow = Eh.D0_2(vehicleList)
    val bookingResponse = kotlinx.coroutines.flow.MutableStateFlow<AvailableBookingResponseSuccess?>(null)
    val returnZoneState = kotlinx.coroutines.flow.MutableStateFlow<List<Int>?>(null)
    val filteredZones = Eh.C_2.E(
        Eh.x0(Eh.q0_2(zoneListFlow, 0), returnZoneState) { list, returns ->
            if (returns == null) list else list.filter { it.id in returns }
        },
        androidx.lifecycle.p0_2.i(this), Eh.L0_2.a(3, 0L), null
    )

    private val poller = Poller(
        PendingRentalFetch(rentalRepository, BookingStateProvider(this, 7), null),
        Ih.c_2.c,
        null,
        PendingRentalStop(rentalRepository, null),
        20
    ).apply {
        intervalMillis = 60000
        onResult = PollResultHandler(this@BookingViewModel2, null)
    }
    val pendingRequest = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)
    val isLoading = kotlinx.coroutines.flow.MutableStateFlow(false)
    val pickupZoneId = kotlinx.coroutines.flow.MutableStateFlow<Int?>(null)
    val returnZoneId = kotlinx.coroutines.flow.MutableStateFlow<Int?>(null)
    val startHour = kotlinx.coroutines.flow.MutableStateFlow<Int?>(null)
    val endHour = kotlinx.coroutines.flow.MutableStateFlow<Int?>(null)

    // Rental zones from the local database, emptied while a request or booking is pending
    val zones = Eh.C_2.E(
        Eh.C_2.k(
            Eh.J_2(
                Eh.E0_2(
                    r4.d_2(
                        zoneDao.database,
                        arrayOf("zoneentity"),
                        ZoneEntityQueryCallable(
                            zoneDao,
                            r4.t_2.c(0, "SELECT * FROM zoneentity WHERE controlFlow = 'RENTAL'"),
                            1
                        ),
                        null
                    )
                ),
                ZoneListUpdater(this, null),
                4
            ),
            pendingRequest,
            bookingResponse
        ) { zones, pendingRequest, hours ->
            if (pendingRequest == null && hours == null) zones else emptyList()
        },
        androidx.lifecycle.p0_2.i(this), Eh.L0_2.a(2, 5000L), emptyList<ZoneEntity>()
    )

    val timeRange =
        kotlinx.coroutines.flow.MutableStateFlow(TimeRangeUiState())
    val timeRangeFlow = Eh.D0_2(timeRange)
    val selectedTimeSlot =
        kotlinx.coroutines.flow.MutableStateFlow(TimeRangeUiState())
    val isSubmitting = kotlinx.coroutines.flow.MutableStateFlow(false)
    val returnZoneIds = kotlinx.coroutines.flow.MutableStateFlow(emptyList<Int>())
    val errorMessage = kotlinx.coroutines.flow.MutableStateFlow(null)
    val warningState = kotlinx.coroutines.flow.MutableStateFlow(emptyMap<Any?, Any?>())
    private var _selectedPackageId: Int by K3_2.a(savedStateHandle, DefaultValues(24))
    val currentZone = Eh.C_2.E(
        D0.d_2.c0(BookingStateProvider(this, 8)),
        androidx.lifecycle.p0_2.i(this),
        Eh.L0_2.a(2, 5000L),
        null
    )
    val availabilityFlow = Eh.C_2.E(
        Eh.J_2(
            Eh.C_2.F(
                Eh.C_2.p(preferencesStore.time(), ValueMappers(26)),
                Eh.c0_2(null, this, 7)
            ),
            TimeFlowHandler(this, null)
        ),
        androidx.lifecycle.p0_2.i(this),
        Eh.L0_2.a(2, 5000L),
        null
    )
    val rentalError = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)

    private val actionChannel = W4_2.c(-1, 0, 6)
    val actions = Eh.C_2.B(actionChannel)

    val nearbyZones = Eh.C_2.E(
        MappedFlow(7, Eh.C_2.p(Eh.q0_2(userSession.userState, 0), ValueMappers(27))),
        androidx.lifecycle.p0_2.i(this),
        Eh.L0_2.a(2, 5000L),
        null
    )

    init {
        gb.d_2.a().addTrigger("screen", "rent")
        startObserving(androidx.lifecycle.p0_2.i(this))
    }

    fun getSelectedPackageId(): Int = _selectedPackageId

    fun setSelectedPackageId(id: Int) {
        _selectedPackageId = id
    }

    fun sendParkZoneBadges() {
        val filtered = (zones.value as List<ZoneEntity>).filter {
            it.type == "ParkZone" && it.badge != null
        }
        if (filtered.isNotEmpty()) {
            val builder = W7.j_2()
            for (zone in filtered) {
                builder.b(zone.badge!!.coordinates.toLatLng())
            }
            actionChannel.l(FitBounds(builder.a()))
        }
    }

    fun sendCurrentCenterMarker() {
        val location = locationTracker.location.value
        if (location != null) {
            actionChannel.l(MoveCamera(location))
        } else {
            sendParkZoneBadges()
        }
    }

    fun openZoneInfo(zone: ZoneEntity) {
        val args = ZoneInfoArgs(
            zone.primaryKey,
            zone.type,
            zone.timezone,
            zone.data,
            zone.workHours
        )
        val route = yh.v_2.n(
            "zoneInfoRoute/{argumentPlaceholder}",
            "{argumentPlaceholder}",
            URLEncoder.encode(
                yh.v_2.n(
                    yh.v_2.n(Rc.B_2(Rc.y_2(0)).a(ZoneInfoArgs::class.java).d(args), "%", "%25", false),
                    "+", "%2B", false
                ), "utf-8"
            ),
            false
        )
        navigator.navigate(NavigationCommand(route, f4.J_2(true, false, -1, false, false, -1, -1, -1, -1), null))
    }

    fun handleRentalAction(onCenter: Boolean, onViewMap: Boolean) {
        if (!navigateToVehicle(currentVehicle.value)) {
            if (onCenter) {
                sendCurrentCenterMarker()
            } else if (onViewMap) {
                navigator.navigate(Routes.fallbackRoute())
            }
        }
    }

    fun resetState() {
        pendingZone.o(null)
        selectedZone.o(null)
        pickupZoneId.o(null)
        returnZoneId.o(null)
        startHour.o(null)
        endHour.o(null)
        warningState.value = emptyMap()
        currentVehicle.o(null)
        pendingRequest.o(null)
        returnZoneState.o(null)
        bookingResponse.o(null)
        isPaused = false
        rentalError.o(null)
        poller.reset()
        Bh.E_2.y(androidx.lifecycle.p0_2.i(this), null, 0, ResetCompletionTask(this, null), 3)
    }

    fun startBooking(scope: kotlinx.coroutines.CoroutineScope) {
        val startTime = startHour.value
        if (startTime != null) {
            val endTime = endHour.value
            if (endTime != null) {
                val timeRangeState = selectedTimeSlot.value
                val response = bookingResponse.value
                if (response != null) {
                    val bookingId = response.booking.id
                    if (!timeRangeState.start.isEmpty()) {
                        bookingJob?.b(null)
                        bookingJob = i0.d_2.E(
                            timeProvider,
                            scope,
                            null,
                            BookingRequestTask(this, startTime, endTime, timeRangeState, bookingId, null),
                            BookingErrorHandler(this, null),
                            null,
                            null,
                            50
                        )
                    }
                }
            }
        }
    }

    fun navigateToVehicle(vehicle: RentalVehicle?): Boolean {
        if (vehicle != null && !vehicle.locationHidden) {
            val location = vehicle.coordinates
            if (!(location.latitude == 0.0 && location.longitude == 0.0)) {
                val userLoc = locationTracker.location.value
                val currentActions = actionChannel
                if (userLoc != null && locationTracker.locationEnabled.value as Boolean) {
                    val builder = W7.j_2()
                    builder.b(location.toLatLng())
                    builder.b(Q3_2.b(userLoc))
                    currentActions.l(FitBounds(builder.a()))
                } else {
                    currentActions.l(MoveCamera(location.toLocation()))
                }
                return true
            }
        }
        return false
    }

    fun selectReturnZone(zoneId: Int?, isPickupStep: Boolean) {
        val parkZones = (zones.value as List<ZoneEntity>).filter { it.type == "ParkZone" }

        if (isPickupStep) {
            pickupZoneId.o(zoneId)
            val activeReturnZone = parkZones.find { it.id == zoneId }
            val autoReturnZoneId = activeReturnZone?.returnZoneIds
            val singleReturnId =
                if (autoReturnZoneId != null && autoReturnZoneId.size == 1) autoReturnZoneId[0]
                else null

            if (singleReturnId != null) {
                returnZoneId.o(parkZones.first { it.id == singleReturnId }.id)
            } else {
                returnZoneId.o(null)
            }
        } else {
            val validPickupZones = parkZones.filter {
                it.returnZoneIds.contains(zoneId)
            }
            val singlePickupZone = if (validPickupZones.size == 1) validPickupZones.first() else null
            pickupZoneId.o(singlePickupZone?.id)
            returnZoneId.o(zoneId)
        }
    }

    fun startObserving(scope: X2.a_2) {
        mainJob?.b(null)
        mainJob = Bh.E_2.y(scope, null, 0, TimeWindowWatcher(this, null), 3)
    }

    suspend fun computeTimeWindow() {
        val now = (Eh.C_2.t(preferencesStore.time()) as ServerTime).toLocalDateTime()
            .atZone(ZoneId.systemDefault())
        val settings = Eh.C_2.t(Eh.q0_2(settingsProvider.settings(), 0)) as RiderSettings
        val buffer = settings.bookingSlotMinutes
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
        val end = start1.plusMinutes(settings.bookingDurationMinutes.toLong())

        val format = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val range = TimeRangeUiState(start1.format(format), end.format(format))
        timeRange.value = range
    }

    // Recomputes the time window once its start has passed
    suspend fun validateTimeWindow() {
        if (isPaused) {
            return
        }
        val start = timeRange.value
        val selectedCurrentTime = (Eh.C_2.t(preferencesStore.time()) as ServerTime).toLocalDateTime()
            .atZone(ZoneId.systemDefault())
        if (start.start.isNotEmpty() &&
            !LocalDateTime.parse(start.start).isBefore(selectedCurrentTime.toLocalDateTime())
        ) {
            return
        }
        computeTimeWindow()
    }
}
