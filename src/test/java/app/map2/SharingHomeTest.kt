package app.map2

import android.app.Application
import android.location.Location
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import app.navigation.LocalNavigator
import app.scancode.ScanCodeResult
import app.ui.StringResolver
import app.ui.payment.MapScreenHost
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import org.robolectric.Robolectric
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.semanticsNodes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.addoninfo.AddonInfoViewModel
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.core2.CompositionSetup
import app.map.flow.MapFragmentState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.internal.maps.zzao
import com.google.android.gms.maps.internal.zzbh
import com.google.android.gms.maps.model.Polygon
import app.sharing.observeMapEvents
import app.zones.ZoneEntityState
import tormevan.core.data.map.Area
import tormevan.rider.database.zone.ZoneEntity
import tormevan.rider.data.rent.PricingPackage
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import testsupport.MapsOnDevice
import app.navigation.NavigateTo
import app.pricing.SelectedPricingPackage
import app.ride.StartRideResultError
import app.ride.StartRideResultSuccess
import app.scooter.ride.VehicleRepository
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import com.squareup.moshi.Moshi
import common.CoreHelper
import core.EventRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import state.StateWrapper
import testsupport.LocationOnDevice
import testsupport.SignedInRider
import testsupport.windows
import zones.ZonesRepository
import tormevan.app.ui.screens.startride.StartRideArgs
import tormevan.rider.data.vehicle.VehicleStatusResponse
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The sharing home: the vehicles of the rider's fleet come from the server, a free vehicle's hold
 * button opens its reservation, its drawn start button the start screen (for a rider with no
 * document to verify), and an add-on chosen on its sheet is kept for the vehicle's model while the home is
 * started; the shown vehicle's chosen add-ons are those it lists. A tapped marker selects its
 * vehicle or opens its station, a tapped zone its sheet. The map draws the fleet's zones (again when they change) and
 * parking places (the chosen fleet's), its
 * filter names the vehicle types by their text keys, the ride card's second pause tap continues
 * the ride, its end refused by the server is shown, and its locker code opens the manual unlock
 * dialog. A started vehicle joins the ride that the home follows. A scanned vehicle asks a rider
 * who must verify a document for the ID check. A
 * reservation held when the home starts shows its vehicle's card, and a vehicles answer without
 * it ends it; one that ends on the server opens the reservation-ended dialog. The ride sheet's
 * payment method is asked again on the home's return.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SharingHomeTest {
    @get:Rule val rider = SignedInRider("sharing-home-test")
    /** The rider's fleet, stored once the rider's data has loaded, as the home's start loads it. */
    private val fleet = runBlocking { rider.repository.loadUser(); rider.preferences.appPreferences.first().userFleetId }
    private val home = sharingHome()

    @After
    fun stop() = home.viewModelScope.cancel()

    private fun sharingHome(): SharingViewModel {
        val events = EventRouter(rider.repository, rider.navigation)
        val zoneDao = rider.database.zoneDao()
        return SharingViewModel(
            rider.preferences,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
            rider.navigation,
            CoroutineUtils(0) { throw it },
            rider.localization(),
            rider.repository,
            events,
            zoneDao,
            events,
            MapFragmentState(),
            ZonesRepository(rider.api(), rider.preferences, zoneDao, events),
            CoreHelper(2, rider.navigation, StateWrapper(rider.navigation)),
            SavedStateHandle(),
        )
    }

    /** The card's view model as the DI builds it, with the ID verification gate. */
    private fun vehicleCard(errors: CoroutineUtils = CoroutineUtils(0) { throw it }): VehicleActionsViewModel {
        val events = EventRouter(rider.repository, rider.navigation)
        return VehicleActionsViewModel(
            rider.navigation,
            errors,
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            VehicleRepository(rider.api(), rider.repository, events, Moshi.Builder().build()),
            CompositionSetup(2, rider.navigation, rider.repository),
            CoreHelper(2, rider.navigation, StateWrapper(rider.navigation)),
            SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO },
        )
    }

    /** The vehicles answer also gives the payment method a ride would use and the packages offered. */
    @Test
    fun theVehiclesOfTheRidersFleetComeFromTheServer() {
        val free = rider.backend.data.scooters.values.filter { it.fleetId == fleet && it.reservedBy == null && it.rideId == null }

        val shown = rider.await { home.nearbyVehiclesState.value }!!

        assertTrue(shown.isNotEmpty())
        assertEquals(free.map { it.id to it.name }, shown.map { it.id to it.name })
        assertEquals("wallet", rider.await { home.paymentMethodState.value }?.paymentMethodId)
        assertEquals(rider.backend.data.pricingPackages.values.filter { it.fleetId == fleet }.map { it.id },
            home.pricingPackages.value.map { (it as PricingPackage).id })
    }

    /**
     * The ride sheet's payment method is the one of the vehicles answer: a card added while the
     * home was left (the wallet over it) shows once the home is started again.
     */
    @Test
    fun thePaymentMethodThatTheWalletChangedShowsOnTheHomesReturn() {
        rider.openRoutes("homeRoute")
        // The home route's entry, held here: its lifecycle keeps only a weak reference to it.
        val entry = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED } }
        val started = entry.lifecycle
        home.viewModelScope.launch { home.observeLifecycle(started) }
        assertEquals("wallet", rider.await { home.paymentMethodState.value }?.paymentMethodId)
        started.currentState = Lifecycle.State.CREATED
        val wallet = rider.backend.data.users.values.single()
        wallet.paymentMethods.add(backendstub.BackendData.PaymentMethod().apply { id = "pm_card_1"; customerId = wallet.customerId(); isDefault = true })

        started.currentState = Lifecycle.State.RESUMED

        assertEquals("pm_card_1", rider.await { home.paymentMethodState.value?.paymentMethodId?.takeIf { it != "wallet" } })
        java.lang.ref.Reference.reachabilityFence(entry)
    }

    /**
     * The map's zones are the fleet's parking and no-parking zones, loaded with the home; a
     * vehicles answer whose zone version differs loads them again, a paid zone with its price.
     */
    @Test
    fun theMapsZonesAreTheFleetsSharingZonesLoadedAgainWhenTheyChange() {
        val sharing = rider.backend.data.zones.values.filter { it.fleetId == fleet && it.type in setOf("parking", "no_parking") }

        val drawn = rider.await { home.zonesState.value?.takeIf { it.isNotEmpty() } }!!

        assertEquals(sharing.map { it.id }.toSet(), drawn.map { it.zone.id }.toSet())
        synchronized(rider.backend.data) {
            val paid = backendstub.BackendData.Zone().apply {
                id = rider.backend.data.nextId(); fleetId = fleet; type = "paid_parking"; price = "0.50 EUR/h"; polygon = sharing.first().polygon
            }
            rider.backend.data.zones[paid.id] = paid
            rider.backend.data.zonesUpdatedAt += 1
        }
        home.vehiclesFetcher.invalidate()
        assertEquals("0.50 EUR/h", rider.await { home.zonesState.value?.firstOrNull { it.zone.type == "PaidParkingZone" } }?.zone?.data)
    }

    /**
     * The map's parking places (the filter's parking switch) are those of the rider's fleet,
     * loaded with the home, and the chosen fleet's once the rider chooses another.
     */
    @Test
    fun theParkingPlacesAreTheRidersFleetsAndFollowTheChosenFleet() {
        val parking = rider.backend.data.zones.values.filter { it.fleetId == fleet && it.type == "parking" }

        val shown = rider.await { home.mapData.parkingPlaces.value.takeIf { it.isNotEmpty() } }

        assertEquals(parking.map { it.id }, shown?.map { (it as tormevan.rider.data.vehicle.Parking).id })
        val other = rider.backend.data.fleets.keys.first { it != fleet }
        runBlocking { rider.preferences.setUserFleetId(other) }
        assertEquals(emptyList<Any>(), rider.await { home.mapData.parkingPlaces.value.takeIf { it.isEmpty() } })
    }

    /**
     * The ride card's pause button pauses the ride the start screen handed to the home; the card
     * then shows the paused vehicle, so the next tap continues the ride, or opens the funds dialog
     * while the wallet can't pay for it.
     */
    @Test
    fun theRideCardsSecondPauseTapContinuesTheRide() {
        val scooter = rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null && it.reservedBy == null }
        val ride = rider.rideOn(scooter)
        rider.openRoutes("homeRoute")
        val started = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }).apply { currentState = Lifecycle.State.RESUMED }
        home.viewModelScope.launch { home.observeLifecycle(started) }
        // The ride is handed once the vehicles answer is stored (its vehicles show before that), so
        // that the handed ride's reload marks it stale rather than queueing a fetch behind it.
        val riding = rider.await { home.nearbyVehiclesState.value?.firstOrNull { it.id == scooter.id }?.takeIf { home.vehiclesFetcher.cacheFlow.value != null } }!!
        rider.navigation.setResult("StartRideNavigationResultSuccess", "homeRoute", StartRideResultSuccess(riding, emptyList(), 1, "SHARING"))
        home.confirmRequest.value = scooter.id
        val card = vehicleCard()
        // The handed ride is taken up, and the vehicles reload that follows it has its ride loaded.
        val homeEntry = rider.navigation.navController.getBackStackEntry("homeRoute").savedStateHandle
        rider.await {
            (!homeEntry.contains("StartRideNavigationResultSuccess") && home.pendingRegion.value == null &&
                home.vehiclesFetcher.cacheFlow.value!!.timestamp > 0 && home.rideRequestState.value?.cacheFlow?.value != null).takeIf { it }
        }

        card.onPauseClick(rider.await { home.selectedVehicle.value?.takeIf { home.rideRequestState.value != null } }!!, false)

        assertEquals(true, rider.await { home.selectedVehicle.value?.isPaused?.takeIf { it } })
        assertTrue(ride.paused)
        val wallet = rider.backend.data.users.values.single().apply { balance = 0; bonus = 0 }
        while (rider.navigation.resultChannel.tryReceive().isSuccess) Unit

        card.onPauseClick(home.selectedVehicle.value!!, false)

        val refused = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(refused.route, refused.route.startsWith("insufficientFundsRoute/"))
        assertTrue(ride.paused)
        wallet.balance = 1000

        card.onPauseClick(home.selectedVehicle.value!!, false)

        assertEquals(false, rider.await { home.selectedVehicle.value?.isPaused?.takeIf { !it } })
        assertEquals(false, ride.paused)
        card.viewModelScope.cancel()
    }

    /**
     * A started vehicle joins the ride that the home follows (UnlockVehicleCoroutine, the start
     * screen's result): the first alone, a group ride's second beside it, each with its id among
     * the vehicles whose active ride the home's loader asks for. The stand-in is down, so no
     * vehicles answer sets them instead.
     */
    @Test
    fun aStartedVehicleJoinsTheRideThatTheHomeFollows() {
        val (first, second) = rider.await { home.nearbyVehiclesState.value?.takeIf { it.size > 1 } }!!
        rider.stop()
        @Suppress("UNCHECKED_CAST")
        fun start(vehicle: tormevan.rider.data.vehicle.SharingVehicle) = runBlocking {
            (UnlockVehicleCoroutine(home, null) as suspend (Any?) -> Any?).invoke(StartRideResultSuccess(vehicle, emptyList(), 2, "SHARING"))
        }
        fun followed() = (home.rideRequestState.value?.cacheFlow?.value?.data as tormevan.rider.data.vehicle.RideResponse?)?.vehicles?.map { it.id }

        start(first)

        assertEquals(listOf(first.id), home.followedVehicleIds.value)
        assertEquals(listOf(first.id), followed())

        start(second)

        assertEquals(listOf(first.id, second.id), home.followedVehicleIds.value)
        assertEquals(listOf(first.id, second.id), followed())
    }

    /**
     * A ride already running when the home starts (the app opened again mid-ride): the home
     * follows it and shows its vehicle's card, opens the funds dialog while the wallet can't pay
     * for the ride (once the sharing flow is shown, not before), and the card's pause and continue
     * reach it.
     */
    @Test
    fun aRideRunningWhenTheHomeStartsShowsItsCardWhosePauseContinues() {
        val scooter = rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null && it.reservedBy == null }
        val ride = rider.rideOn(scooter)
        val wallet = rider.backend.data.users.values.single().apply { balance = 0; bonus = 0 }
        rider.openRoutes("homeRoute")
        while (rider.navigation.resultChannel.tryReceive().isSuccess) Unit
        val reopened = sharingHome()
        // Until the home's sharing flow is shown, the ride's loader asks nothing and opens no dialog.
        rider.await { reopened.rideRequestState.value }
        Thread.sleep(1000)
        ShadowLooper.idleMainLooper()
        assertEquals(null, rider.backend.answered.firstOrNull { "ride/active" in it } ?: rider.navigation.resultChannel.tryReceive().getOrNull())
        val started = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }).apply { currentState = Lifecycle.State.RESUMED }
        reopened.viewModelScope.launch { reopened.observeLifecycle(started) }
        val card = vehicleCard()

        val unpaid = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        val riding = rider.await { reopened.selectedVehicle.value?.takeIf { it.id == scooter.id && reopened.rideRequestState.value != null } }!!
        wallet.balance = 1000
        card.onPauseClick(riding, false)
        assertEquals(true, rider.await { reopened.selectedVehicle.value?.isPaused?.takeIf { it } })
        card.onPauseClick(reopened.selectedVehicle.value!!, false)

        assertTrue(unpaid.route, unpaid.route.startsWith("insufficientFundsRoute/"))
        assertEquals(false, rider.await { reopened.selectedVehicle.value?.isPaused?.takeIf { !it } })
        assertEquals(false, ride.paused)
        card.viewModelScope.cancel()
        reopened.viewModelScope.cancel()
    }

    /**
     * A reservation held when the home starts (the app opened again): the home takes it up with its
     * time left and shows the reserved vehicle's card.
     */
    @Test
    fun aReservationHeldWhenTheHomeStartsShowsItsVehiclesCardUntilAnAnswerLacksIt() {
        val scooter = rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null && it.reservedBy == null }
        val user = rider.backend.data.users.values.single()
        scooter.reservedBy = user.id
        user.reservedScooterId = scooter.id
        user.reservedUntil = System.currentTimeMillis() + 600_000
        val reopened = sharingHome()

        val shown = rider.await { reopened.selectedVehicle.value }!!

        assertEquals(scooter.id, shown.id)
        assertEquals(scooter.id, rider.await { reopened.reservationState.value?.vehicleId })
        assertTrue(reopened.repository.hasReservationTimeLeft())
        // Ended on the server, it is gone with the next vehicles answer.
        user.reservedUntil = System.currentTimeMillis()
        reopened.vehiclesFetcher.invalidate()
        assertEquals(Unit, rider.await { Unit.takeIf { reopened.reservationState.value == null } })
        reopened.viewModelScope.cancel()
    }

    /** A reservation that ends on the server (run out), not by the rider's cancel or start, opens the reservation-ended dialog. */
    @Test
    fun aReservationThatEndsOnTheServerOpensTheReservationEndedDialog() {
        framesAt60Hz()
        val scooter = rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null && it.reservedBy == null }
        val user = rider.backend.data.users.values.single()
        scooter.reservedBy = user.id
        user.reservedScooterId = scooter.id
        user.reservedUntil = System.currentTimeMillis() + 600_000
        val (shown, card, _) = drawnHome()
        // The drawn home has taken the reservation's banner up (its ended-dialog flag raised), not only the view model.
        WindowFrames().await("the reservation's banner on the home") { shown.isRefreshing.value.takeIf { it } }

        user.reservedUntil = System.currentTimeMillis()
        shown.vehiclesFetcher.invalidate()

        val opened = WindowFrames().await("the reservation-ended dialog") {
            // A vehicles answer asked for before the server's end, stored after the entry was marked stale, keeps the
            // reservation (the cache is a StateFlow, so that mark can be passed over): asked again, as a later load would.
            if (shown.banner.value is app.map.Reservation && (shown.vehiclesFetcher.cacheState.value?.timestamp ?: 0L) > 0L) shown.vehiclesFetcher.invalidate()
            generateSequence { rider.navigation.resultChannel.tryReceive().getOrNull() }.filterIsInstance<NavigateTo>().firstOrNull { it.route.startsWith("apiErrorRoute/") }
        }
        assertTrue(opened.route, URLDecoder.decode(opened.route, "utf-8").contains("\"titleKey\":\"alert.reserve.end.title\""))
        card.viewModelScope.cancel()
        shown.viewModelScope.cancel()
    }

    /** The ride card's end of a ride that the server has ended already: its refusal is shown. */
    @Test
    fun theRideCardsEndThatTheServerRefusesIsShown() {
        val scooter = rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null }
        val failures = mutableListOf<Throwable>()
        val card = vehicleCard(CoroutineUtils(0) { failures += it })

        card.onEndRide(card.viewModelScope, scooter.id, false)

        assertTrue(rider.await { failures.singleOrNull() } is retrofit2.HttpException)
        assertEquals(false, card.loadingState.value)
        card.viewModelScope.cancel()
    }

    @Test
    fun theHoldButtonOfAFreeVehicleOpensItsReservationForTheServersTime() {
        val vehicle = rider.await { home.nearbyVehiclesState.value }!!.first()
        val card = vehicleCard()

        card.onPauseClick(vehicle, false)

        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(opened.route, opened.route.startsWith("reservationRoute/"))
        assertTrue(URLDecoder.decode(opened.route, "utf-8"), URLDecoder.decode(opened.route, "utf-8").contains("\"vehicleId\":${vehicle.id},\"vehicleName\":\"${vehicle.name}\",\"reservationMinutes\":15"))
        card.viewModelScope.cancel()
    }

    @Test
    fun anAddonChosenOnItsSheetIsKeptForTheVehiclesModel() {
        val scooter = rider.backend.data.scooters.values.first()
        val helmet = rider.backend.data.addons.getValue(scooter.addonIds.single())
        rider.openRoutes("homeRoute", "addonInfoRoute")
        val started = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }).apply { currentState = Lifecycle.State.RESUMED }
        home.viewModelScope.launch { home.observeLifecycle(started) }
        val args = "{\"addon\":{\"id\":${helmet.id},\"name\":\"${helmet.title}\",\"description\":\"${helmet.description}\"}," +
            "\"selected\":false,\"vehicleModelId\":${scooter.modelId},\"enabled\":true}"
        val sheet = AddonInfoViewModel(rider.navigation, SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))), rider.localization())

        sheet.onAddonCheckChange(true)

        assertEquals(setOf(helmet.id to scooter.modelId), rider.await { home.filterState.value.takeIf { it.isNotEmpty() } })
    }

    /** A ride starts with the chosen add-ons of the shown vehicle's model that the vehicle lists. */
    @Test
    fun theShownVehiclesChosenAddonsAreThoseItLists() {
        val vehicle = rider.await { home.nearbyVehiclesState.value }!!.first()
        val listed = vehicle.addonIds.single()
        home.filterState.value = setOf(listed to vehicle.modelId, listed + 1000 to vehicle.modelId, listed to vehicle.modelId + 1000)

        home.confirmRequest.value = vehicle.id

        assertEquals(setOf(listed), rider.await { home.reservedVehicleIds.value.takeIf { it.isNotEmpty() } })
    }

    /**
     * The card's start button opens the start screen with the card's add-ons and payment method (a
     * negative package id as none); a rider who must verify a document gets the ID check instead.
     */
    @Test
    fun theCardsStartOpensTheStartScreenOnlyForAVerifiedRider() {
        val vehicle = rider.await { home.nearbyVehiclesState.value }!!.first()
        val card = vehicleCard()
        val noPackage = SelectedPricingPackage(-1, "", vehicle.modelId, "en")

        runBlocking { card.startRide(vehicle, setOf(vehicle.addonIds.single()), "pm-1", noPackage, home) }

        val started = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals(
            "{\"controlFlow\":\"SHARING\",\"vehicleId\":${vehicle.id},\"vehicleModelId\":${vehicle.modelId},\"title\":\"${vehicle.name}\"," +
                "\"paymentMethodId\":\"pm-1\",\"addonsIds\":[${vehicle.addonIds.single()}]}",
            URLDecoder.decode(started.route.removePrefix("startRideRoute/"), "utf-8"),
        )
        rider.backend.data.settings["is_document_verification_enabled"] = true
        runBlocking { rider.repository.loadUser() }

        runBlocking { card.startRide(vehicle, emptySet<Int>(), null, null, home) }

        val asked = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(asked.route, asked.route.startsWith("idVerificationRequiredRoute/"))
        card.viewModelScope.cancel()
    }

    /**
     * The confirming tap on a shown vehicle (the second on the same one) opens the start screen
     * with the pricing package chosen for the vehicle's model.
     */
    @Test
    fun theConfirmingTapStartsTheRideWithThePackageChosenForTheVehiclesModel() {
        val vehicle = rider.await { home.nearbyVehiclesState.value }!!.first()
        val offered = rider.backend.data.pricingPackages.values.first { it.fleetId == fleet }
        home.selectedPricingPackages = listOf(SelectedPricingPackage(offered.id, offered.title, vehicle.modelId, "en"))
        home.confirmRequest.value = vehicle.id

        runBlocking { StartSharingRideAction(home, false, null, VehicleStatusResponse(), null).invoke(vehicle) }

        val started = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        val args = rider.moshi.adapter(StartRideArgs::class.java).fromJson(URLDecoder.decode(started.route.removePrefix("startRideRoute/"), "utf-8"))!!
        assertEquals(vehicle.id to offered.id, args.vehicleId to args.pricingPackageId)
    }

    /**
     * A start refused because the chosen package doesn't apply (pricing_pkg_not_applies, handed
     * back to the home with the vehicle's model) leaves the vehicle's card shown.
     */
    @Test
    fun aStartRefusedForItsPackageKeepsTheVehiclesCard() {
        val vehicle = rider.await { home.nearbyVehiclesState.value }!!.first()
        home.confirmRequest.value = vehicle.id
        rider.await { home.selectedVehicle.value }
        rider.openRoutes("homeRoute")
        val entry = rider.navigation.navController.getBackStackEntry("homeRoute")
        entry.savedStateHandle["StartRideNavigationResultError"] = StartRideResultError("pricing_pkg_not_applies", vehicle.modelId)

        home.onBackStackEntryChanged(entry)

        assertEquals(vehicle.id, home.confirmRequest.value)
        assertEquals(vehicle.id, rider.await { home.selectedVehicle.value }?.id)
    }

    /**
     * Location allowed only once the home had started (the permission dialog answered over it):
     * the home's return to resumed asks for the location updates, and the device's place comes.
     */
    @Test
    @Config(shadows = [LocationOnDevice::class], instrumentedPackages = ["com.google.android.gms.location"])
    fun locationAllowedAfterTheHomeStartedIsFollowedOnResume() {
        val observer = home.locationObserver.apply { context = rider.context; dispatcher = Dispatchers.IO }
        LocationOnDevice.place = Location("fused").apply { latitude = 54.69; longitude = 25.28 }
        val owner = object : LifecycleOwner { override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.STARTED } }
        observer.onStart(owner)
        Shadows.shadowOf(rider.context as Application).grantPermissions("android.permission.ACCESS_FINE_LOCATION")

        observer.onResume(owner)

        assertEquals(54.69, rider.await { observer.lastLocationFlow.value }?.latitude)
    }

    /**
     * A scanned vehicle's status asks a rider who must verify a document for the ID check (the
     * server's action_document_verification_required) in place of the vehicle's card.
     */
    @Test
    fun aScannedVehicleOpensTheIdCheckForARiderWhoMustVerifyADocument() {
        val scooter = rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null && it.reservedBy == null }
        rider.backend.data.users.values.forEach { it.balance = 10_000 }
        rider.backend.data.settings["is_document_verification_enabled"] = true

        RequestRideCoroutine(home, home.viewModelScope, null).invoke(ScanCodeResult(scooter.nr, "QR_CODE", true), null)

        val asked = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertTrue(asked.route, asked.route.startsWith("idVerificationRequiredRoute/"))
        assertEquals(null, home.selectedVehicle.value)
    }

    /**
     * A tap on a vehicle's marker selects that vehicle; a tap on a docking station's marker hands
     * the station's id to the screen's marker callback, which opens the station's sheet.
     */
    @Test
    fun aTappedMarkerSelectsItsVehicleOrOpensItsStation() {
        val vehicle = rider.await { home.nearbyVehiclesState.value }!!.first()
        val vehicleMarker = Marker(MapsOnDevice.delegate(zzaj::class.java))
        val stationMarker = Marker(MapsOnDevice.delegate(zzaj::class.java))
        home.mapFragmentState.polylineMap = mapOf(vehicleMarker to vehicle)
        home.mapFragmentState.markerMap = mapOf(stationMarker to 7)
        var station: Int? = null
        val onStation: (Int?) -> Unit = { station = it }
        val card = vehicleCard()
        val taps = ActionListener(home.viewModelScope, home, MapsOnDevice.map, { _: Any? -> }, card, null, mutableStateOf(null), onStation)

        taps.onMarkerClick(vehicleMarker)
        taps.onMarkerClick(stationMarker)

        assertEquals(vehicle.id, rider.await { home.selectedVehicle.value }!!.id)
        assertEquals(7, rider.await { station })
        card.viewModelScope.cancel()
    }

    /** A tap on the map, while no card request runs, closes the shown vehicle's card; the vehicles stay drawn. */
    @Test
    fun aTapOnTheMapClosesTheVehiclesCard() {
        val vehicles = rider.await { home.nearbyVehiclesState.value }!!
        home.confirmRequest.value = vehicles.first().id
        rider.await { home.selectedVehicle.value }
        val card = vehicleCard()

        MapLocationListener(home.viewModelScope, card, home).onMapClick(LatLng(54.0, 25.0))

        rider.await { (home.selectedVehicle.value == null).takeIf { it } }
        assertEquals(vehicles, home.nearbyVehiclesState.value)
        card.viewModelScope.cancel()
    }

    /**
     * A tap on a drawn zone hands the zone and its polygon to the screen's zone callback, which
     * opens the zone's sheet.
     */
    @Test
    fun aTappedZoneOpensItsSheet() {
        val zone = ZoneEntity(
            primaryKey = "SHARING-1", id = 1, type = "PARKING",
            area = Area("Polygon", listOf(listOf(listOf(25.0, 54.0), listOf(25.1, 54.0), listOf(25.0, 54.1)))),
            color = "00FF00", priority = 1, vehicleTypes = listOf("SCOOTER"), workHours = listOf(listOf(1, 480, 1200)),
            timezone = "Europe/Vilnius", controlFlow = "SHARING", returnZoneIds = listOf(7),
        )
        home.mapFragmentState.lifecycleHelper.syncZones(MapsOnDevice.map, rider.context, listOf(ZoneEntityState(zone, true)))
        var opened: Pair<ZoneEntity, Polygon>? = null
        val onZone: (Pair<ZoneEntity, Polygon>?) -> Unit = { opened = it }
        val card = vehicleCard()
        runBlocking { observeMapEvents(MapsOnDevice.map, home.viewModelScope, card, home, onZone, null, mutableStateOf(null), { _: Int? -> }) }
        val polygon = home.mapFragmentState.lifecycleHelper.polygons.getValue("SHARING-1")
        val remote = Polygon::class.java.getDeclaredField("zza").apply { isAccessible = true }.get(polygon) as zzao

        (MapsOnDevice.listeners["setOnPolygonClickListener"] as zzbh).zzb(remote)

        assertEquals(zone to polygon, opened)
        card.viewModelScope.cancel()
    }

    /**
     * The home map's scan button spins, taking no taps, while a scanned code's vehicle is asked for
     * (the request's flag isSharing, which RequestRideCoroutine raises and SharingStateGetter kind 0
     * lowers), and is back once the answer is in.
     */
    @Test
    fun theScanButtonSpinsWhileTheScannedCodesVehicleIsAskedFor() {
        framesAt60Hz()
        rider.backend.putSettings(mapOf("scan_button_bottom" to true))
        val scooter = rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null && it.reservedBy == null }
        val (scanning, card, window) = drawnHome()
        val frames = WindowFrames()
        val nodes = { semanticsNodes(window) }
        val ready = { nodes().any { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.shows("qr.scan.text") && SemanticsProperties.Disabled !in it.config }.takeIf { it } }
        frames.await("the scan button", ready)

        synchronized(rider.backend.data) {
            rider.navigation.setResult("ScanCodeNavigationResult", "homeRoute", ScanCodeResult(scooter.nr, "QR_CODE", true))
            frames.await("the spinning scan button") {
                nodes().takeIf { all -> all.none { it.shows("qr.scan.text") } && all.any { SemanticsProperties.ProgressBarRangeInfo in it.config } &&
                    all.any { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Disabled in it.config } }
            }
        }

        frames.await("the scan button back", ready)
        card.viewModelScope.cancel()
        scanning.viewModelScope.cancel()
    }

    /**
     * The map filter, opened by the home's filter button (its icon button at the bottom), names
     * each vehicle type around the rider by its "vehicle_type_" key, as the vehicle card does.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun theMapFilterNamesTheVehicleTypesAsTheCardDoes() {
        framesAt60Hz()
        rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null && it.reservedBy == null }.type = "E_BIKE"
        val (filtering, card, window) = drawnHome()
        val frames = WindowFrames { window }
        val nodes = { semanticsNodes(window) }

        frames.await("the filter button") {
            val all = nodes()
            val height = all.maxOfOrNull { it.boundsInRoot.bottom } ?: 0f
            all.firstOrNull { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && SemanticsProperties.Text !in it.config && it.boundsInRoot.top > height / 2 }
        }.config[SemanticsActions.OnClick].action!!()

        val rows = frames.await("the filter's rows") {
            windows().flatMap { semanticsNodes(it) }.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.singleOrNull()?.text }
                .filter { it.startsWith("vehicle_type_") || it in filtering.vehicleTypes.value }.takeIf { it.size > 1 }
        }
        assertEquals(listOf("vehicle_type_scooter", "vehicle_type_e_bike").sorted(), rows.sorted())
        card.viewModelScope.cancel()
        filtering.viewModelScope.cancel()
    }

    /** The drawn card of a free vehicle: its start button ("start.ride") opens the start screen for that vehicle. */
    @Test
    fun theDrawnCardsStartButtonOpensTheStartScreen() {
        framesAt60Hz()
        val (shown, card, window) = drawnHome()
        val vehicle = rider.await { shown.nearbyVehiclesState.value }!!.first()
        // The rider's pick of the vehicle, made again if the home's start drops it (a region or
        // language that the stored preferences bring after the first vehicles, ReservationCollector).
        WindowFrames().await("the vehicle's card") { shown.confirmRequest.value = vehicle.id; semanticsNodes(window).firstOrNull { it.shows("start.ride") } }

        val opened = tapAndFollow(window, "start.ride", "startRideRoute/")

        assertTrue(opened.route, URLDecoder.decode(opened.route, "utf-8").contains("\"vehicleId\":${vehicle.id},"))
        card.viewModelScope.cancel()
        shown.viewModelScope.cancel()
    }

    /**
     * The drawn ride card of a vehicle unlocked by hand shows its locker code, whose tap opens the
     * manual unlock dialog with the code, as the ride's start does.
     */
    @Test
    fun theRideCardsLockerCodeOpensTheManualUnlockDialog() {
        framesAt60Hz()
        val scooter = rider.backend.data.scooters.values.first { it.fleetId == fleet && it.rideId == null && it.reservedBy == null }
        scooter.manualLockerCode = "4711"
        rider.rideOn(scooter)
        val (riding, card, window) = drawnHome()

        val opened = tapAndFollow(window, "locker.code.info", "apiErrorRoute/")

        val args = URLDecoder.decode(opened.route.substringAfter("/"), "utf-8")
        assertTrue(args, args.contains("\"message\":\"4711\"") && args.contains("\"title\":\"alert.manual.unlock.title\""))
        card.viewModelScope.cancel()
        riding.viewModelScope.cancel()
    }

    /**
     * The home's map screen drawn on a started sharing home, its card view model held where the
     * screen asks for it (as the DI holds it): the home, the card and the screen's window.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    private fun drawnHome(): Triple<SharingViewModel, VehicleActionsViewModel, View> {
        rider.openRoutes("homeRoute")
        val drawn = sharingHome()
        val started = LifecycleRegistry.createUnsafe(object : LifecycleOwner {
            override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
        }).apply { currentState = Lifecycle.State.RESUMED }
        drawn.viewModelScope.launch { drawn.observeLifecycle(started) }
        val store = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        val card = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vehicleCard() as T
        })[VehicleActionsViewModel::class.java]
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val nav = rider.navigation.navController as NavHostController
        activity.setContent {
            CompositionLocalProvider(LocalNavigator provides StringResolver(), LocalViewModelStoreOwner provides store) {
                MapScreenHost({}, 0, null, {}, rememberMultiplePermissionsState(emptyList()), {}, drawn, nav, nav.getBackStackEntry("homeRoute")) {}
            }
        }
        return Triple(drawn, card, activity.window.decorView)
    }

    /** Taps the drawn control of [window] that shows [text], once it shows; the navigation to a route starting with [route] that follows. */
    private fun tapAndFollow(window: View, text: String, route: String): NavigateTo {
        WindowFrames().await(text) {
            semanticsNodes(window).firstOrNull { it.shows(text) && SemanticsActions.OnClick in it.config }
        }.config[SemanticsActions.OnClick].action!!()
        return rider.await {
            generateSequence { rider.navigation.resultChannel.tryReceive().getOrNull() }.filterIsInstance<NavigateTo>().firstOrNull { it.route.startsWith(route) }
        }!!
    }

    private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    /**
     * A rider with no card and an empty wallet (nothing to verify) sees the banner that asks for
     * a top-up, the user answer's show_add_balance_bar; its tap opens the wallet.
     */
    @Test
    fun theTopUpBannerOfARiderWithNothingToPayWithOpensTheWallet() {
        framesAt60Hz()
        val (shown, card, window) = drawnHome()

        val opened = tapAndFollow(window, "add.balance.to.ride", "walletRoute/")

        assertTrue(opened.route, URLDecoder.decode(opened.route, "utf-8").contains("SHARING"))
        card.viewModelScope.cancel()
        shown.viewModelScope.cancel()
    }
}
