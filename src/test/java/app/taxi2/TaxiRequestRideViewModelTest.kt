/*
 * Drives the taxi request view model against the signed-in rider's backend data. requestScreen
 * builds the view model with the first two backend places as its route argument. offeredClasses
 * starts the class request and waits for the success callback. taxiState builds the ride screen
 * state that requestRide reports into. The tests check the offered classes and waypoints, the
 * booked and charged ride, the wallet and error routes shown when the balance is short, and the
 * vehicles a composed request screen reports over the shared device map.
 */
package app.taxi2

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.startup3.AppRemoteSource
import app.location2.RideScreenState
import app.startup3.SettingsRepository
import androidx.lifecycle.viewModelScope
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import status.StatusRepository
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.StateWrapper
import testsupport.SignedInRider
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import java.net.URLDecoder
import java.net.URLEncoder
import app.navigation.NavigateTo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.theme2.BrandColors
import app.theme2.ThemeProvider
import app.ui.StringResolver
import app.ui.base.LocalStringResolver
import app.ui.components.RequestRideScreen
import com.google.android.gms.internal.maps.zzk
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Robolectric
import settings.LocalSettings
import testsupport.MapsOnDevice
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import tormevan.rider.data.app.RiderSettings

/**
 * The taxi request: the classes of the route between the chosen places come from the server, with
 * the rider's payment method, and requesting one books the ride on the server and goes on to
 * looking for a driver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiRequestRideViewModelTest {
    /**
     * Each property below reads rider.backend or rider.api(), so the rule must be declared first;
     * Kotlin runs property initialisers in declaration order.
     */
    @get:Rule val rider = SignedInRider("taxi-request-test")

    /**
     * One router is handed to both the taxi repository and the location source, so both report
     * through the same rider repository and navigation.
     */
    private val events = EventRouter(rider.repository, rider.navigation)
    private val taxi = TaxiRepository(rider.api(), events, rider.moshi)
    private val location = LocationObserver(AppRemoteSource(rider.context, rider.api(), events))
    /**
     * Places are taken by position from the backend's map values, so at least two places must be
     * seeded, and elementAt throws otherwise. The map's iteration order decides which place is the
     * pick-up and which is the destination.
     */
    private val from = rider.backend.data.places.values.elementAt(0)
    private val to = rider.backend.data.places.values.elementAt(1)

    private fun requestScreen(): TaxiRequestRideViewModel {
        // Each place becomes an object such as
        // {"title":"A","longitude":21.0,"latitude":52.2,"token":"t"}, joined with commas inside
        // square brackets.
        val places = listOf(from, to).joinToString(",", "[", "]") {
            "{\"title\":\"${it.title}\",\"longitude\":${it.longitude},\"latitude\":${it.latitude},\"token\":\"${it.token}\"}"
        }
        // The whole JSON object is URL-encoded under argumentPlaceholder, so the view model
        // receives it the way a route argument arrives. The lambda given to CoroutineUtils
        // rethrows whatever it is handed.
        return TaxiRequestRideViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"placeWaypoints\":$places}", "utf-8"))),
            CoroutineUtils(0) { throw it },
            taxi,
            StateWrapper(rider.navigation),
            MapFragmentState(),
            location,
        )
    }

    /**
     * launchRequest's first argument captures the success, and its second is passed as null.
     * rider.await then polls until the captured value is non-null, and the !! turns a null from
     * await into a test failure.
     */
    private fun TaxiRequestRideViewModel.offeredClasses(): TaxiClassesResponseSuccess {
        var offered: TaxiClassesResponseSuccess? = null
        launchRequest({ offered = it }, null)
        return rider.await { offered }!!
    }

    @Test
    fun theRoutesClassesAreOfferedForTheChosenPlaces() {
        val viewModel = requestScreen()

        val response = viewModel.offeredClasses()

        // Titles are compared as ordered lists, so the offered classes must keep the backend map's
        // order.
        assertEquals(rider.backend.data.taxiClasses.values.map { it.title }, response.classes.map { it.title })
        // Waypoints come back as [latitude, longitude] pairs, which is the reverse of the
        // longitude-first fields in the argument JSON.
        assertEquals(listOf(listOf(from.latitude, from.longitude), listOf(to.latitude, to.longitude)), response.waypoints)
        // This only checks that bounds can be built from the response, not their extent.
        assertNotNull(viewModel.buildBounds(response))
        assertEquals(response.selectedPaymentMethod, viewModel.selectedPlace.value)
    }

    /**
     * The state and its DispatchChannel share one CoroutineUtils. Each caller cancels the returned
     * state's viewModelScope when it is done.
     */
    private fun taxiState(): RideScreenState {
        val launcher = CoroutineUtils(0) { throw it }
        return RideScreenState(rider.preferences, location, rider.navigation, taxi, launcher,
            DispatchChannel(launcher, StatusRepository(rider.api(), events), SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }, 5))
    }

    @Test
    fun requestingAClassBooksTheRideAndLooksForADriver() {
        // The only seeded user's balance is raised before the request. The short-wallet test below
        // keeps the seeded balance and is refused.
        rider.backend.data.users.values.single().balance = 1000
        val viewModel = requestScreen()
        val response = viewModel.offeredClasses()
        val taxiState = taxiState()

        // offeredClasses must have finished first, because the class and payment method come from
        // its response.
        viewModel.requestRide(response.classes.first(), response.selectedPaymentMethod, "Gate 3", taxiState)

        // tryReceive inside await polls the channel without suspending. The cast fails if the
        // first event sent is not RideRequested.
        val requested = rider.await { viewModel.requestChannel.tryReceive().getOrNull() } as RideRequested
        // getValue throws if the server stored no ride under the reported id.
        val ride = rider.backend.data.taxiRides.getValue(requested.rideId)
        assertEquals(rider.backend.data.taxiClasses.values.first().id to "Gate 3", ride.classId to ride.comment)
        assertEquals(listOf(from.title, to.title), ride.waypoints.map { it.title })
        // The ride, on the wallet that the classes answer selected, is paid from the wallet when it ends.
        val wallet = rider.backend.data.users.getValue(ride.userId)
        val before = wallet.balance
        // The backend ride is moved to finished. The charge is then checked only by the balance
        // dropping, not by its amount.
        rider.backend.taxiDriverUpdate(ride.id, "finished")
        assertEquals("wallet" to true, ride.paymentMethodId to (wallet.balance < before))
        // Cancelling the state's scope stops the work it launched, so that work does not outlive
        // this test.
        taxiState.viewModelScope.cancel()
    }

    /** A ride on a wallet that doesn't cover its price is refused: the wallet opens, the server's message over it. */
    @Test
    fun aRideOnAWalletShortOfItsPriceOpensTheWalletUnderTheMessage() {
        val viewModel = requestScreen()
        val response = viewModel.offeredClasses()
        val taxiState = taxiState()

        viewModel.requestRide(response.classes.first(), response.selectedPaymentMethod, "", taxiState)

        // Each call takes the next navigation result, so the two checks below require the wallet
        // route to be sent before the error route.
        fun opened() = URLDecoder.decode((rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo).route, "utf-8")
        assertTrue(opened().let { it.startsWith("walletRoute/") && it.contains("\"controlFlow\":\"TAXI\"") })
        assertTrue(opened().let { it.startsWith("apiErrorRoute/") && it.contains("Not enough funds") })
        assertTrue(rider.backend.data.taxiRides.isEmpty())
        taxiState.viewModelScope.cancel()
    }

    /** The request screen's map shows the taxis near the pick-up that the server answers, beside the route. */
    @Test
    fun theRequestMapShowsTheTaxisNearThePickUp() {
        framesAt60Hz()
        rider.openRoutes("homeRoute")
        val settings = SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }
        // Settings load asynchronously, so the test waits for a non-null RiderSettings before
        // LocalSettings can provide it.
        val loaded = rider.await { settings.state().value as RiderSettings? }!!
        CameraUpdateFactory.zza(MapsOnDevice.delegate(ICameraUpdateFactoryDelegate::class.java))
        BitmapDescriptorFactory.zza(MapsOnDevice.delegate(zzk::class.java))
        // The shared map is centred on the pick-up at zoom 15. The test's last line moves it back
        // to (0, 0) at zoom 2, because MapsOnDevice.map outlives this test.
        MapsOnDevice.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(from.latitude, from.longitude), 15f))
        val viewModel = requestScreen()
        // The map is placed in the view model's MapFragmentState flow before the screen is
        // composed.
        viewModel.mapFragmentState.stateFlow.value = MapsOnDevice.map
        val taxiState = taxiState()
        // The ride state gets the same classes response the view model loaded.
        taxiState.classesState.value = viewModel.offeredClasses()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup()

        activity.get().setContent {
            CompositionLocalProvider(LocalStringResolver provides StringResolver(), LocalSettings provides loaded, ThemeProvider.ThemeLocal provides BrandColors(0, 0, 0, 0, 0, 0, 0, 0, 0)) { RequestRideScreen({}, taxiState, viewModel) }
        }

        // Waits frame by frame until onVehiclesRefresh returns a non-empty map. takeIf turns an
        // empty map into null, so await keeps waiting.
        val shown = WindowFrames { activity.get().window.decorView }.await("the taxis' overlays") { viewModel.onVehiclesRefresh().takeIf { it.isNotEmpty() } }
        // Ids are compared as sets, so every backend car must be shown, in any order.
        assertEquals(rider.backend.data.taxiCars.keys, shown.values.map { (it as tormevan.rider.data.taxi.TaxiVehicle).id }.toSet())
        // Teardown destroys the activity first, then cancels both scopes, then restores the
        // camera.
        activity.destroy()
        viewModel.viewModelScope.cancel()
        taxiState.viewModelScope.cancel()
        MapsOnDevice.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(0.0, 0.0), 2f))
    }
}
