package app.taxi

import android.location.Location
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import app.ui.StringResolver
import app.ui.base.LocalStringResolver
import app.ui.components.BraveVanScreen
import org.robolectric.Robolectric
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import backendstub.BackendData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import java.net.URLDecoder
import java.net.URLEncoder
import androidx.lifecycle.SavedStateHandle
import app.ride2.BraveVanViewModel
import ride.ui.RideScreens
import app.navigation.LocalNavigator
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.location2.RideScreenState
import app.map.flow.MapFragmentState
import app.startup3.AppRemoteSource
import app.startup3.SettingsRepository
import app.taxi2.TaxiRepository
import androidx.lifecycle.viewModelScope
import core.EventRouter
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import status.StatusRepository
import testsupport.SignedInRider
import testsupport.MapsOnDevice
import com.google.android.gms.internal.maps.zzx
import com.google.android.gms.maps.model.GroundOverlay
import tormevan.core.data.map.Coordinates
import tormevan.rider.data.taxi.TaxiVehicle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.model.LatLng
import settings.LocalSettings
import tormevan.rider.data.app.RiderSettings

/**
 * The taxi home (taxiMainRoute): its where-to button reports the click at the rider's place to the
 * server, and with a taxi free and no ride going asks to open the where-to-go screen; a ride that a
 * driver has taken opens the ride screen over it. Back on it from a taxi card, the map keeps the
 * home's own bottom padding. Its vehicles show once the map is zoomed in, asked around the map's
 * centre while the rider's place is unknown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiViewModelTest {
    @get:Rule val rider = SignedInRider("taxi-home-test")

    private val events = EventRouter(rider.repository, rider.navigation)
    private val taxi = TaxiRepository(rider.api(), events, rider.moshi)
    private val location = LocationObserver(AppRemoteSource(rider.context, rider.api(), events))
    private val launcher = CoroutineUtils(0) { throw it }
    private val taxiState = RideScreenState(rider.preferences, location, rider.navigation, taxi, launcher,
        DispatchChannel(launcher, StatusRepository(rider.api(), events), SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }, 5))

    @After
    fun stopTaxiState() = taxiState.viewModelScope.cancel()

    @Test
    fun theWhereToButtonOpensWhereToGoWhenATaxiIsFree() {
        val place = rider.backend.data.places.values.first()
        location.lastLocationMutable.value = Location("fused").apply { latitude = place.latitude; longitude = place.longitude }
        val home = TaxiViewModel(MapFragmentState(), location, taxi, launcher, rider.navigation)

        home.chooseDestination(taxiState)

        assertEquals(OpenWhereToGoDummy, rider.await { home.statusChannel.tryReceive().getOrNull() })
        // The button's spinner ends after the answer's short pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(false, home.isLoading.value)
    }

    /** The taxi home's vehicles are asked again once their answer's next_request_seconds have passed. */
    @Test
    fun theTaxiVehiclesAreAskedAgainWhenTheirAnswersTimeRunsOut() {
        val place = rider.backend.data.places.values.first()
        location.permissionMutable.value = true
        location.lastLocationMutable.value = Location("fused").apply { latitude = place.latitude; longitude = place.longitude }
        val home = TaxiViewModel(MapFragmentState(), location, taxi, launcher, rider.navigation)
        val car = rider.backend.data.taxiCars.values.first()
        home.viewModelScope.launch { home.uiStateFlow.collect {} }
        fun carLatitude() = home.uiStateFlow.value?.vehicles?.single { it.id == car.id }?.coordinates?.latitude
        val first = rider.await { carLatitude() }!!

        car.latitude = first + 0.01

        assertEquals(first + 0.01, rider.await { carLatitude()?.takeIf { it != first } })
        home.viewModelScope.cancel()
    }

    /** The taxi home drawn after a card's height was the map's bottom padding: its own padding is the map's again. */
    @Test
    fun theTaxiHomeGivesTheMapItsOwnBottomPaddingAgain() {
        framesAt60Hz()
        taxiState.intState.value = 640
        val home = TaxiViewModel(MapFragmentState(), location, taxi, launcher, rider.navigation)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

        activity.setContent { CompositionLocalProvider(LocalStringResolver provides StringResolver()) { BraveVanScreen(taxiState, null, home, 120) {} } }

        WindowFrames { activity.window.decorView }.await("the home's bottom padding") { taxiState.mapPadding.value.takeIf { it == 120 } }
        home.viewModelScope.cancel()
    }

    /**
     * The taxi map opened over the world hides its vehicles (hide_taxi_pins_if_radius_above_meters);
     * the rider zooms in on the place and they show, without the home starting again.
     */
    @Test
    fun theTaxiVehiclesShowWhenTheRiderZoomsIn() {
        val place = rider.backend.data.places.values.first()
        val (home, frames) = drawTheTaxiHomeOnTheMap(LatLng(0.0, 0.0), 2f)
        frames.idle(1)
        assertEquals(true, home.vehicleUpdatesPaused.value)

        MapsOnDevice.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(place.latitude, place.longitude), 15f))
        (MapsOnDevice.listeners["setOnCameraMoveListener"] as zzt).zzb()

        frames.await("the vehicles shown") { home.vehicleUpdatesPaused.value.takeIf { !it } }
        home.viewModelScope.cancel()
        MapsOnDevice.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 2f))
    }

    /**
     * The rider zooms out over the taxi home's drawn vehicles: the move hides them (the vehicles'
     * signal) and their overlays leave the map (DelayedDismissTask on the hidden flag).
     */
    @Test
    fun theTaxiVehiclesLeaveTheMapWhenTheRiderZoomsOut() {
        val place = rider.backend.data.places.values.first()
        val (home, frames) = drawTheTaxiHomeOnTheMap(LatLng(place.latitude, place.longitude), 15f)
        frames.await("the vehicles drawn") { home.refreshVehicles().takeIf { it.isNotEmpty() } }

        MapsOnDevice.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 2f))
        (MapsOnDevice.listeners["setOnCameraMoveListener"] as zzt).zzb()

        frames.await("the vehicles hidden") { home.vehicleUpdatesPaused.value.takeIf { it } }
        frames.await("the overlays gone") { home.refreshVehicles().takeIf { it.isEmpty() } }
        home.viewModelScope.cancel()
    }

    /** Without the rider's location, the taxi home asks for the vehicles around the map's centre, where the rider looks. */
    @Test
    fun withoutTheRidersLocationTheVehiclesAreAskedAtTheMapsCentre() {
        val place = rider.backend.data.places.values.first()

        val (home, frames) = drawTheTaxiHomeOnTheMap(LatLng(place.latitude, place.longitude), 15f)

        frames.await("the vehicles' answer") { home.uiStateFlow.value }
        assertEquals(LatLng(place.latitude, place.longitude), home.pickupLocation.value)
        home.viewModelScope.cancel()
        MapsOnDevice.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 2f))
    }

    /** The taxi home drawn with the server's settings on the map as Play services hands it, its camera at [target] and [zoom]. */
    private fun drawTheTaxiHomeOnTheMap(target: LatLng, zoom: Float): Pair<TaxiViewModel, WindowFrames> {
        framesAt60Hz()
        val settings = SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }
        val loaded = rider.await { settings.state().value as RiderSettings? }!!
        val map = MapsOnDevice.map
        CameraUpdateFactory.zza(MapsOnDevice.delegate(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(MapsOnDevice.delegate(zzk::class.java))
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, zoom))
        val home = TaxiViewModel(MapFragmentState().apply { stateFlow.value = map }, location, taxi, launcher, rider.navigation)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalStringResolver provides StringResolver(), LocalSettings provides loaded) { BraveVanScreen(taxiState, null, home, 120) {} }
        }
        return home to WindowFrames { activity.window.decorView }
    }

    /**
     * The taxi map's vehicle overlays, as its vehicles layer keeps them, leave the map when the
     * home shows another flow (the map state's reset, which MapViewModel.onFlowSelected runs).
     */
    @Test
    fun theTaxiVehiclesLeaveTheMapWhenTheHomeShowsAnotherFlow() {
        val state = MapFragmentState()
        val home = TaxiViewModel(state, location, taxi, launcher, rider.navigation)
        val vehicle = TaxiVehicle(1, Coordinates(54.68, 25.28), "", 0)
        home.onVehicleMoved(GroundOverlay(MapsOnDevice.delegate(zzx::class.java)), vehicle)
        home.selectVehicle(ScreenValueProvider(home, 0).invoke() as Map<*, *>)

        state.reset()

        assertEquals(emptyMap<Any, Any>(), home.refreshVehicles())
    }

    /**
     * The taxi home back (resumed, started) with the server out of reach: its ride notices stay
     * as they were and nothing fails.
     */
    @Test
    fun theTaxiHomeBackWithoutTheServerKeepsItsNotices() {
        runBlocking { taxiState.loadRide() }
        val notices = taxiState.ride.value
        rider.stop()

        runBlocking { taxiState.loadRide(); taxiState.refreshScheduledRides() }

        assertEquals(notices, taxiState.ride.value)
    }

    /**
     * The ride screen (braveVanRoute) with the rider's ride on a ready map before a driver has
     * it: the ride's sheet shows (its collapsed height is the map's padding) and nothing fails on
     * the main thread.
     */
    @Test
    fun aRideWithoutADriverYetShowsOnTheRideScreen() {
        framesAt60Hz()
        val data = rider.backend.data
        val ride = BackendData.TaxiRide().apply {
            id = data.nextId(); userId = data.users.values.single().id; status = "requested"
            classId = data.taxiClasses.keys.first()
            waypoints = data.places.values.take(2).toMutableList()
        }
        data.taxiRides[ride.id] = ride
        runBlocking { taxiState.loadRide() }
        CameraUpdateFactory.zza(MapsOnDevice.delegate(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(MapsOnDevice.delegate(zzk::class.java))
        val rideScreen = BraveVanViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"rideId\":${ride.id}}", "utf-8"))),
            rider.navigation,
            MapFragmentState().apply { stateFlow.value = MapsOnDevice.map },
            location,
        )
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // What fails on the main thread (a composition's or an effect's exception) is kept.
        val failures = mutableListOf<String>()
        Thread.currentThread().setUncaughtExceptionHandler { _, error -> failures += error.toString() }

        try {
            activity.setContent {
                CompositionLocalProvider(LocalStringResolver provides StringResolver(), LocalNavigator provides StringResolver()) { RideScreens.showRideScreen(taxiState, {}, rideScreen) }
            }

            val frames = WindowFrames { activity.window.decorView }
            frames.await("the ride's sheet or a failure") { taxiState.mapPadding.value.takeIf { it > 0 } ?: failures.firstOrNull() }
            frames.idle(1)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
            rideScreen.viewModelScope.cancel()
            controller.pause().stop().destroy()
        }
        assertEquals(emptyList<String>(), failures)
        assertEquals(true, taxiState.mapPadding.value > 0)
    }

    @Test
    fun aRideThatADriverTookOpensTheRideScreen() {
        val data = rider.backend.data
        val ride = BackendData.TaxiRide().apply {
            id = data.nextId(); userId = data.users.values.single().id; status = "driver_assigned"
            classId = data.taxiClasses.keys.first(); carId = data.taxiCars.keys.first()
            waypoints = data.places.values.take(2).toMutableList()
        }
        data.taxiRides[ride.id] = ride
        val taxiGraph = NavHostController(rider.context).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            graph = createGraph(startDestination = "taxiMainRoute", route = "taxiRootGraph") {
                composable("taxiMainRoute") {}
                composable("taxiLookingDriverRoute/{argumentPlaceholder}") {}
                composable("braveVanRoute/{argumentPlaceholder}") {}
            }
        }
        runBlocking { taxiState.loadRide() }

        runBlocking { (RideStateHandler(taxiGraph, mutableStateOf(taxiState.rideAnswer.value), null) as suspend CoroutineScope.() -> Unit).invoke(this) }

        val opened = taxiGraph.currentBackStackEntry!!
        assertEquals("braveVanRoute/{argumentPlaceholder}", opened.destination.route)
        assertEquals("{\"rideId\":${ride.id}}", URLDecoder.decode(opened.arguments!!.getString("argumentPlaceholder"), "utf-8"))
    }
}
