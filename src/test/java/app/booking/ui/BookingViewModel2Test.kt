package app.booking.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import app.addoninfo.AddonInfoViewModel
import app.navigation.LocalNavigator
import app.payment.RouteNavigationHandler
import settings.LocalSettings
import tormevan.app.ui.screens.velnolia.CalendarDialogArgs
import tormevan.rider.data.app.RiderSettings
import app.ui.StringResolver
import app.ui.payment.rentalScreen
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import org.robolectric.Robolectric
import testsupport.WindowFrames
import testsupport.semanticsNodes
import testsupport.framesAt60Hz
import androidx.lifecycle.viewModelScope
import app.carlist.flow.CarListFunctionAdapter
import app.carlist.flow.CarListViewModel
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.rental.RentDataSource
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import app.navigation.NavigateTo
import backendstub.BackendData
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.rent.RentalVehicle
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.StateWrapper
import testsupport.SignedInRider
import tormevan.rider.database.zone.ZoneEntity
import java.net.URLDecoder
import java.net.URLEncoder
import tormevan.app.ui.screens.startride.StartRideArgs
import app.endride.EndRideViewModel
import app.ride.StartRideViewModel
import app.ui.payment.StartRideScreenAction
import rides.RideRepository
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The rental location sheet (rentSelectLocationRoute): the rental screen loads the rental fleet's
 * locations from the server into the device's zones; the pickup lists them by name, a pickup with
 * a single return location sets it as the return too, and the return lists only the pickup's
 * return locations.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingViewModel2Test {
    @get:Rule val rider = SignedInRider("rent-select-location-test")

    private fun rentalHome(): BookingViewModel2 {
        val events = EventRouter(rider.repository, rider.navigation)
        val fleetId = rider.backend.data.fleets.values.first { it.rental }.id
        runBlocking { rider.preferences.setRentalFleetId(fleetId) }
        return BookingViewModel2(
            RentDataSource(rider.api(), events, rider.moshi, rider.database.zoneDao(), rider.preferences),
            rider.preferences,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            VehicleRepository(rider.api(), rider.repository, events, rider.moshi),
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            rider.navigation,
            StateWrapper(rider.navigation),
            CoroutineUtils(0) { throw it },
            rider.repository,
            events,
            MapFragmentState(),
            rider.database.zoneDao(),
            SavedStateHandle(),
        )
    }

    /** [rent]'s zones, collected in its scope, once the seeded three have loaded. */
    private fun loadedZones(rent: BookingViewModel2): List<ZoneEntity> {
        rent.viewModelScope.launch { rent.zones.collect {} }
        @Suppress("UNCHECKED_CAST")
        return rider.await { (rent.zones.value as List<ZoneEntity>).takeIf { it.size == 3 } }!!
    }

    /** The server's rental locations' ids: the airport's, then the station's. */
    private fun rentalLocationIds() = rider.backend.data.zones.values.filter { it.type == "rental_location" }.map { it.id }

    @Test
    fun aPickupWithOneReturnLocationSetsItAndNarrowsTheReturnList() {
        val rent = rentalHome()
        val zones = loadedZones(rent)
        val (airport, station) = rentalLocationIds()

        assertEquals(listOf(airport to "Airport", station to "Central station"), runBlocking { rent.toLocationOptions(zones, true) })
        rent.selectReturnZone(station, true)
        assertEquals(station to station, rent.pickupZoneId.value to rent.returnZoneId.value)
        assertEquals(listOf(station to "Central station"), runBlocking { rent.toLocationOptions(zones, false) })
        // The zones emptied while an offer shows: a return sheet's options, still shared, are none.
        assertEquals(emptyList<Pair<Int, String>>(), runBlocking { rent.toLocationOptions(emptyList(), false) })
        rent.viewModelScope.cancel()
    }

    /**
     * A pickup location that comes back in the rental zones without its badge (so the sheets
     * don't list it): the return sheet still lists the pickup's badged return locations.
     */
    @Test
    fun aPickupThatLostItsBadgeStillListsItsReturnLocations() {
        val rent = rentalHome()
        val loaded = loadedZones(rent)
        val (airport, station) = rentalLocationIds()
        rent.selectReturnZone(airport, true)
        val zones = loaded.map { if (it.id == airport) it.copy(badge = null) else it }

        assertEquals(listOf(station to "Central station"), runBlocking { rent.toLocationOptions(zones, false) })
        rent.viewModelScope.cancel()
    }

    /**
     * The pickup sheet opened on a fresh rental screen, before the rental locations have loaded
     * into the device's zones: the locations show in it once they load.
     */
    @Test
    fun thePickupSheetListsTheLocationsThatLoadAfterItOpens() {
        framesAt60Hz()
        val rent = rentalHome()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalNavigator provides StringResolver()) { app.ui.payment.LocationSheet(true, rent) {} }
        }
        WindowFrames().await("the Airport row") { semanticsNodes(activity.window.decorView).firstOrNull { it.shows("Airport") } }
        rent.viewModelScope.cancel()
    }

    /**
     * The search sheet drawn with the settings in but before its booking time window is set (the
     * dates still empty): it shows, with its search button off.
     */
    @Test
    fun theSearchSheetBeforeItsTimeWindowShowsWithItsButtonOff() {
        framesAt60Hz()
        val rent = rentalHome()
        val settings = rider.await { rent.settingsProvider.dataStore.value }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalNavigator provides StringResolver()) {
                RentSheetContent(0, StringResolver(), rent, rent.viewModelScope, {}, settings, mutableStateOf(null), mutableStateOf(emptyList()),
                    mutableStateOf(null), {}, mutableStateOf(RentalDates()), mutableStateOf(false))
            }
        }
        val button = WindowFrames().await("the search button") { semanticsNodes(activity.window.decorView).firstOrNull { it.shows("rent.sheet.show.available.cars") } }
        assertEquals(true, SemanticsProperties.Disabled in button.config)
        rent.viewModelScope.cancel()
    }

    /**
     * The rental zones follow the server's zone version: a current-rental answer of the stored
     * version leaves them, one of another version loads them again (a location added shows).
     */
    @Test
    fun theRentalZonesLoadAgainOnlyWhenTheAnswersZoneVersionDiffers() {
        val rent = rentalHome()
        rent.viewModelScope.launch { rent.zones.collect {} }
        rent.viewModelScope.launch { rent.availabilityFlow.collect {} }
        rider.await { (rent.zones.value as List<*>).takeIf { it.size == 3 } }
        val zoneLoads = { repeat(50) { org.robolectric.shadows.ShadowLooper.idleMainLooper(); Thread.sleep(20) }; rider.backend.answered.count { "user/zones" in it } }
        val loads = zoneLoads()
        rent.poller.invalidate()
        rider.await { rider.backend.answered.count { "rental/current/ride" in it }.takeIf { it == 2 } }
        assertEquals(loads, zoneLoads())

        synchronized(rider.backend.data) {
            val station = rider.backend.data.zones.values.last { it.type == "rental_location" }
            val harbour = BackendData.Zone().apply {
                id = rider.backend.data.nextId(); fleetId = station.fleetId; type = station.type; title = "Harbour"; polygon = station.polygon
            }
            rider.backend.data.zones[harbour.id] = harbour
            rider.backend.data.zonesUpdatedAt += 1
        }
        rent.poller.invalidate()
        rider.await { (rent.zones.value as List<*>).takeIf { it.size == 4 } }
        rent.viewModelScope.cancel()
    }

    /**
     * The rental home whose search (at the fleet's last rental location, for two days) went into the
     * car list, where [model] was chosen: the car comes home with the rider's payment method.
     */
    private fun aCarChosenInTheCarList(model: BackendData.RentalModel): BookingViewModel2 {
        val rent = rentalHome()
        rent.viewModelScope.launch { rent.zones.collect {} }
        rider.await { (rent.zones.value as List<*>).takeIf { it.size == 3 } }
        val location = rider.backend.data.zones.values.last { it.type == "rental_location" }.id
        rent.selectReturnZone(location, true)
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val from = LocalDateTime.now().plusDays(2).withHour(10).withMinute(0).withSecond(0).withNano(0)
        rent.timeRange.value = RentalDates(from.format(format), from.plusDays(2).format(format))
        rent.showAvailableCars(rent.viewModelScope)
        val search = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        rider.openRoutes("homeRoute", "carListRoute/{argumentPlaceholder}", closed = listOf("addonInfoRoute/{argumentPlaceholder}"))
        val list = CarListViewModel(rider.repository, rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to search.route.substringAfter("/"))), CoroutineUtils(0) { throw it },
            rider.preferences, rent.rentalRepository)
        CarListFunctionAdapter(4, list, CarListViewModel::class.java, "onListItemClick",
            "onListItemClick(ILjava/lang/Integer;Ljava/lang/String;Ljava/lang/String;)V", 0, 0)
            .invoke(model.id, null, null, null)
        rider.follow(rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() })
        rent.onBackStackChanged(rider.navigation.navController!!.getBackStackEntry("homeRoute"))
        rent.viewModelScope.launch { rent.availabilityFlow.collect {} }
        rider.await { rent.availabilityFlow.value }
        return rent
    }

    /**
     * The pickup chosen on the location sheet (a fleet of two rental locations) goes with the search
     * into the car list; the car chosen there comes home with the rider's payment method; the
     * current-rental answer that follows (no rental yet) keeps it; the card's add-on row opens the
     * add-on's sheet, whose check comes home as a chosen add-on, and the card's book button books
     * the car at the chosen location with it, paid with the rider's method.
     */
    @Test
    fun aBookedCarIsPaidWithTheRidersPaymentMethodAtTheChosenLocation() {
        framesAt60Hz()
        rider.backend.data.users.values.single().paymentMethods.add(BackendData.PaymentMethod().apply { id = "pm_rider"; isDefault = true })
        rider.backend.letPaymentsThrough()
        val model = rider.backend.data.rentalModels.values.first()
        val rent = aCarChosenInTheCarList(model)
        val location = rider.backend.data.zones.values.last { it.type == "rental_location" }.id
        val nav = rider.navigation.navController as NavHostController
        val home = RouteNavigationHandler(nav, 11)
        val card = drawTheRentalScreen(rent) { home.invoke(it) }
        val seat = rider.backend.data.addons.getValue(model.addonIds.single())

        click(card) { nodes -> nodes.firstOrNull { it.shows(seat.title) } }
        assertEquals("addonInfoRoute/{argumentPlaceholder}", nav.currentDestination?.route)
        AddonInfoViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to nav.currentBackStackEntry!!.arguments!!.getString("argumentPlaceholder"))),
            rider.localization()).onAddonCheckChange(true)
        assertEquals(setOf(seat.id), rider.await { rent.warningState.value.takeIf { it.isNotEmpty() } })
        nav.popBackStack("homeRoute", false)
        click(card) { nodes -> nodes.firstOrNull { it.shows("rent.card.book") } }

        val booking = rider.await { rider.backend.data.bookings.values.singleOrNull() }
        assertEquals(model.id to "pm_rider", booking?.modelId to booking?.paymentMethodId)
        assertEquals(listOf(seat.id), booking?.addons)
        assertEquals(location to location, booking?.pickUpLocation to booking?.returnLocation)
        rent.viewModelScope.cancel()
    }

    /**
     * A booking on a wallet short of the car's price is refused: the wallet opens, the server's
     * message over it, and no car is booked.
     */
    @Test
    fun aBookingOnAWalletShortOfThePriceOpensTheWallet() {
        val rent = aCarChosenInTheCarList(rider.backend.data.rentalModels.values.first())

        rent.onVehicleSheetUiEvent(RentalBookingStarted)

        fun opened() = URLDecoder.decode((rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo).route, "utf-8")
        assertEquals("walletRoute", opened().substringBefore('/'))
        assertEquals("apiErrorRoute", opened().substringBefore('/'))
        assertEquals(emptyList<BackendData.Booking>(), rider.backend.data.bookings.values.toList())
        rent.viewModelScope.cancel()
    }

    /**
     * The search: a model whose cars are all taken at the sheet's dates comes in the car list with
     * the closest dates of the same length that one of its cars is free for (its row opens the
     * closest-availability sheet on them, at the model's location when the search named none).
     */
    @Test
    fun aModelTakenAtTheSearchsDatesComesWithItsClosestFreeDates() {
        val rent = rentalHome()
        val data = rider.backend.data
        val model = data.rentalModels.values.last { it.fleetId == data.fleets.values.first { f -> f.rental }.id }
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
        val from = LocalDateTime.now().plusDays(2).withHour(10).withMinute(0).withSecond(0).withNano(0)
        rent.timeRange.value = RentalDates(from.format(format), from.plusDays(1).format(format))
        data.rentalCars.values.filter { it.modelId == model.id }.forEachIndexed { index, car ->
            data.bookings[700 + index] = BackendData.Booking().apply {
                id = 700 + index; carId = car.id; modelId = model.id
                pickUpDate = from.minusHours(1).format(format); returnDate = from.plusDays(2 + index.toLong()).format(format)
            }
        }

        rent.showAvailableCars(rent.viewModelScope)

        val taken = rider.await { rent.rentalError.value }!!.availableCarsResponse.vehicleModels.single { it.id == model.id }
        assertEquals(listOf(from.plusDays(2).format(format) to from.plusDays(3).format(format)), taken.dates.map { it.pickupDate to it.returnDate })
        // Searched at every location, its row opens the sheet at the model's pick-up location.
        var opened: Any? = null
        app.carlist.flow.RentalNavigation({ event: Any? -> opened = event }, taken, rent.rentalError.value, 0).invoke()
        val location = data.zones.values.first { it.fleetId == model.fleetId && it.type == "rental_location" }.id
        assertEquals(location, (opened as app.carlist.flow.CarSelected).args.pickupLocationId)
        rent.viewModelScope.cancel()
    }

    /** A booking of the rental fleet's first car from [from] hours from now, for a day. */
    private fun booking(from: Long): BackendData.Booking {
        val data = rider.backend.data
        val car = data.rentalCars.values.first { it.fleetId == data.fleets.values.first { f -> f.rental }.id }
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        return BackendData.Booking().apply {
            id = 88
            userId = data.users.values.single().id
            carId = car.id
            modelId = car.modelId
            pickUpDate = LocalDateTime.now().plusHours(from).format(format)
            returnDate = LocalDateTime.now().plusHours(from + 24).format(format)
        }.also { data.bookings[it.id] = it }
    }

    /** The rental home with the rider's rental (booked from an hour ago), [started] or not, loaded. */
    private fun rentalUnderWay(started: Boolean): Pair<BookingViewModel2, BackendData.Booking> {
        val booking = booking(-1).apply { this.started = started }
        val rent = rentalHome()
        rent.viewModelScope.launch { rent.availabilityFlow.collect {} }
        rider.await { rent.currentVehicle.value }
        return rent to booking
    }

    /**
     * The card of a rental under way: its lock button pauses the car on the server, then resumes it;
     * a resume that the wallet paying the rental no longer covers opens the insufficient funds
     * dialog with the amount due and leaves the car paused.
     */
    @Test
    fun theCardsLockButtonPausesAndResumesTheRentedCar() {
        val (rent, booking) = rentalUnderWay(true)
        rider.await { rent.currentVehicle.value?.takeIf { it.allowPause && rent.rentalStep.value == 0 } }

        rent.onVehicleSheetUiEvent(RentCardAction.ToggleLock)
        rider.await { rent.currentVehicle.value?.takeIf { it.isPaused && rent.rentalStep.value == 0 } }
        assertEquals(true, booking.paused)
        val price = rider.backend.data.rentalModels.getValue(booking.modelId).dayPrice
        rent.onVehicleSheetUiEvent(RentCardAction.ToggleLock)
        val refused = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("{\"paymentMethodFlow\":false,\"controlFlow\":\"RENTAL\",\"amount\":$price}", URLDecoder.decode(refused.route.removePrefix("insufficientFundsRoute/"), "utf-8"))
        assertEquals(true, booking.paused)
        rider.backend.data.users.values.single().balance = price
        rider.await { rent.currentVehicle.value?.takeIf { rent.rentalStep.value == 0 } }
        rent.onVehicleSheetUiEvent(RentCardAction.ToggleLock)
        rider.await { rent.currentVehicle.value?.takeIf { !it.isPaused && rent.rentalStep.value == 0 } }
        assertEquals(false to false, booking.paused to rent.currentVehicle.value?.isPaused)
        rent.viewModelScope.cancel()
    }

    /** A current-rental answer made before the lock's and arriving after it (a slow network) doesn't undo the pause. */
    @Test
    fun aCurrentRentalAnswerOutlastingTheLocksLeavesTheCarPaused() {
        val (rent, _) = rentalUnderWay(true)
        rider.await { rent.currentVehicle.value?.takeIf { it.allowPause && rent.rentalStep.value == 0 } }
        rider.backend.slowOnce["user/rental/current/ride"] = 2000L
        rent.poller.invalidate()
        rider.await { rider.backend.answered.count { it.contains("rental/current/ride") }.takeIf { it == 2 } }
        val before = rent.poller.cacheState.value

        rent.onVehicleSheetUiEvent(RentCardAction.ToggleLock)
        rider.await { rent.poller.cacheState.value?.takeIf { it !== before && it.timestamp > 0 } }
        assertEquals(true, rent.currentVehicle.value?.isPaused)
        rent.viewModelScope.cancel()
    }

    /** The card of a booking: its cancel opens the cancel dialog for it, whose confirm cancels it on the server; report opens the car's damage report. */
    @Test
    fun theCardsCancelAndReportOpenTheirScreensForTheBooking() {
        val booking = booking(48)
        val rent = rentalHome()
        rent.onVehicleSheetUiEvent(RentCardAction.CancelBooking(booking.id, 0))
        val cancel = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        rentalcancel.CancelBookingViewModel(rider.localization(), rider.navigation, rent.rentalRepository, CoroutineUtils(0) { throw it },
            SavedStateHandle(mapOf("argumentPlaceholder" to cancel.route.substringAfter("/")))).onPositiveButtonClick()
        rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }
        assertEquals("cancelled", booking.status)

        rent.onVehicleSheetUiEvent(RentCardAction.Report(RentalVehicle(booking.carId, "", coordinates = Coordinates(0.0, 0.0), modelId = 0)))
        val report = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("reportDamageRoute/" + URLEncoder.encode("{\"vehicleId\":${booking.carId}}", "utf-8"), report.route)
    }

    /** The card of a booking offers its extension (the return date's calendar) up to the car's next booking. */
    @Test
    fun aBookingsCardOffersItsExtensionUpToTheCarsNextBooking() {
        val next = booking(72).apply { userId = -1; id = 89 }.also { rider.backend.data.bookings.remove(88); rider.backend.data.bookings[it.id] = it }
        val (rent, _) = rentalUnderWay(false)
        assertEquals("${next.pickUpDate.replace(' ', 'T')}:00", rider.await { rent.pendingRequest.value?.rentalMaxExtensionDate })
        rent.viewModelScope.cancel()
    }

    /**
     * Draws the rental screen of [rent] as the home draws it and clicks the card's button with
     * [text] once it shows, after a second of the app's time (the card's buttons take no tap while
     * the clock since the device's start is below their throttle).
     */
    private fun clickOnTheCard(rent: BookingViewModel2, text: String) {
        rider.openRoutes("homeRoute")
        click(drawTheRentalScreen(rent) {}) { nodes -> nodes.firstOrNull { it.shows(text) } }
    }

    /** Draws the rental screen of [rent] as the home draws it, with the home's [onNavigate]; returns its clickable nodes. */
    @OptIn(ExperimentalPermissionsApi::class)
    private fun drawTheRentalScreen(rent: BookingViewModel2, settings: RiderSettings? = null, onNavigate: (Any?) -> Unit): () -> List<SemanticsNode> {
        val nav = rider.navigation.navController as NavHostController
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalNavigator provides StringResolver(), LocalSettings provides settings) {
                rentalScreen({}, 0, null, {}, rent, rememberMultiplePermissionsState(emptyList()), nav, nav.getBackStackEntry("homeRoute"), onNavigate)
            }
        }
        return { semanticsNodes(activity.window.decorView).filter { SemanticsActions.OnClick in it.config } }
    }

    /** Clicks the node of [nodes] that [which] picks, once one shows (within the app's time that the frames give). */
    private fun click(nodes: () -> List<SemanticsNode>, which: (List<SemanticsNode>) -> SemanticsNode?) {
        WindowFrames().apply { idle(1) }.await("the node") { which(nodes()) }.config[SemanticsActions.OnClick].action!!()
    }

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /**
     * The rental search sheet, through the home's navigation (RouteNavigationHandler kind 11): its
     * pickup date row opens the calendar on the sheet's dates, and the round button over the sheet
     * opens the upcoming bookings.
     */
    @Test
    fun theSearchSheetOpensTheCalendarAndTheUpcomingBookings() {
        framesAt60Hz()
        val rent = rentalHome()
        rent.viewModelScope.launch { rent.availabilityFlow.collect {} }
        rider.await { rent.availabilityFlow.value }
        rider.openRoutes("homeRoute", "calendarRoute/{argumentPlaceholder}", "rentalUpcomingBookingsRoute")
        val nav = rider.navigation.navController as NavHostController
        nav.popBackStack("homeRoute", false)
        val home = RouteNavigationHandler(nav, 11)
        val nodes = drawTheRentalScreen(rent, rider.await { rent.settingsProvider.dataStore.value }) { home.invoke(it) }

        click(nodes) { all -> all.firstOrNull { it.shows("rent.sheet.pickup.date") } }
        val dates = rent.timeRange.value
        assertEquals("calendarRoute/{argumentPlaceholder}", nav.currentDestination?.route)
        assertEquals(dates.startDate to dates.endDate, URLDecoder.decode(nav.currentBackStackEntry!!.arguments!!.getString("argumentPlaceholder"), "utf-8")
            .let { rider.moshi.adapter(CalendarDialogArgs::class.java).fromJson(it)!! }.let { it.startDate to it.endDate })
        nav.popBackStack("homeRoute", false)

        // The round button: the button with an icon only (the top bar's are indicators).
        click(nodes) { all -> all.firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null } }
        assertEquals("rentalUpcomingBookingsRoute", nav.currentDestination?.route)
        rent.viewModelScope.cancel()
    }

    /**
     * With several bookings enabled (the fleet's multipleBookings), the search sheet's button shows
     * its text and opens the car list: the current rental's answer puts the flag in isLoading, and
     * the button spins only while a request runs (isSubmitting).
     */
    @Test
    fun withSeveralBookingsTheSearchSheetsButtonOpensTheCarList() {
        framesAt60Hz()
        rider.backend.data.fleets.values.first { it.rental }.multipleBookings = true
        val rent = rentalHome()
        rent.viewModelScope.launch { rent.availabilityFlow.collect {} }
        rider.await { rent.availabilityFlow.value }
        assertEquals(true, rent.isLoading.value)
        rider.openRoutes("homeRoute")
        val nodes = drawTheRentalScreen(rent, rider.await { rent.settingsProvider.dataStore.value }) {}

        click(nodes) { all -> all.firstOrNull { it.shows("rent.sheet.show.available.cars") } }
        val search = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("carListRoute", search.route.substringBefore("/"))
        rent.viewModelScope.cancel()
    }

    /** A rental started on the start-ride screen comes home under way: the card's rental turns to RIDE. */
    @Test
    fun aRentalStartedOnTheStartRideScreenComesHomeUnderWay() {
        val (rent, booking) = rentalUnderWay(false)
        rider.openRoutes("homeRoute", "startRideRoute/{argumentPlaceholder}")
        rent.onBackStackChanged(rider.navigation.navController!!.getBackStackEntry("homeRoute"))
        val nr = rider.backend.data.rentalCars.getValue(booking.carId).nr
        val args = rider.moshi.adapter(StartRideArgs::class.java).toJson(StartRideArgs("RENTAL", booking.carId, booking.modelId, nr, "wallet", bookingId = booking.id))
        StartRideScreenAction(5, StartRideViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            RideRepository(rider.api(), EventRouter(rider.repository, rider.navigation)), rent.locationTracker, rent.configRepository, rider.navigation,
            rider.localization(), CoroutineUtils(0) { throw it }, StateWrapper(rider.navigation), rider.analytics)).invoke()
        rider.follow(rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() })
        assertEquals("RIDE", rider.await { rent.pendingRequest.value?.status?.takeIf { it == "RIDE" } })
        rent.viewModelScope.cancel()
    }

    /**
     * The card of a rental whose pick-up time has come: its start button asks the car's status for
     * the booking and opens the start-ride screen with the rider's payment method, whose button
     * starts the rental; the card's end then opens the end-ride screen, whose button returns the car.
     */
    @Test
    fun theCardsStartAndEndRunTheRentalFromPickUpToReturn() {
        framesAt60Hz()
        val (rent, booking) = rentalUnderWay(false)
        val events = EventRouter(rider.repository, rider.navigation)
        val argsOf = { route: String -> SavedStateHandle(mapOf("argumentPlaceholder" to route.substringAfter("/"))) }

        clickOnTheCard(rent, "rent.card.start")
        val start = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        val args = rider.moshi.adapter(StartRideArgs::class.java).fromJson(URLDecoder.decode(start.route.substringAfter("/"), "utf-8"))
        val nr = rider.backend.data.rentalCars.getValue(booking.carId).nr
        assertEquals(StartRideArgs("RENTAL", booking.carId, booking.modelId, nr, "wallet", bookingId = booking.id), args)
        StartRideScreenAction(5, StartRideViewModel(argsOf(start.route), RideRepository(rider.api(), events), rent.locationTracker,
            rent.configRepository, rider.navigation, rider.localization(), CoroutineUtils(0) { throw it }, StateWrapper(rider.navigation),
            rider.analytics)).invoke()
        rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() }
        assertEquals(true, booking.started)

        rent.onVehicleSheetUiEvent(RentalLocationChanged)
        val end = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        val endRide = EndRideViewModel(argsOf(end.route), RideRepository(rider.api(), events), rent.locationTracker, rent.configRepository,
            rider.navigation, rider.localization(), CoroutineUtils(0) { throw it }, rent.settingsProvider, rider.analytics)
        val due = booking.returnDate
        endRide.viewModelScope.launch { endRide.onSupport(rider.context) }
        assertNotEquals(null, rider.await { booking.returnDate.takeIf { it != due } })
        rent.viewModelScope.cancel()
    }
}
