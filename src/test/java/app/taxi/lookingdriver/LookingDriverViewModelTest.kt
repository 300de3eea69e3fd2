/*
 * Tests the looking-for-driver screen and the taxi flow that follows a ride's status. The first
 * test builds a NavHostController whose graph has the taxi home, the looking-driver screen and the
 * cancel dialog. It navigates to the screen, builds LookingDriverViewModel from the entry's raw
 * argument, and checks that LookingDriverCancel pushes the dialog for the ride. The second test
 * seeds a ride on the backend and runs startedStateCollector under a lifecycle held at STARTED.
 * After each driver update it advances the main looper and reads the next screen request from
 * RideScreenState, ending with the rating route sent on the navigation's result channel.
 */
package app.taxi.lookingdriver

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.location2.RideScreenState
import app.location2.startedStateCollector
import app.navigation.NavigateTo
import app.navigation.PopBackStackUpTo
import app.startup3.SettingsRepository
import app.taxi2.TaxiRepository
import backendstub.BackendData
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import status.StatusRepository
import java.time.Duration
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.createGraph
import androidx.test.core.app.ApplicationProvider
import app.core.routeWithArgs
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.startup3.AppRemoteSource
import com.google.android.gms.maps.model.LatLng
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs
import java.net.URLDecoder

/**
 * Looking for a driver (taxiLookingDriverRoute): the screen waits on the ride that its route names,
 * and its card's cancel opens the cancel-ride dialog for that ride over it. While the taxi flow is
 * started its ride is followed: a requested ride shows this screen, a driver taking it the ride
 * screen, and its end the rating, the taxi graph going back to the taxi home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LookingDriverViewModelTest {
    @get:Rule val rider = SignedInRider("looking-driver-test")

    @Test
    fun theCardsCancelAsksToCancelTheAwaitedRide() {
        val (from, to) = rider.backend.data.places.values.take(2)
        // 41 is the ride id; the dialog argument must carry it back.
        val args = TaxiLookingDriverArgs(41, listOf(LatLng(from.latitude, from.longitude), LatLng(to.latitude, to.longitude)), 0, 0)
        // Substitutes the encoded args into the placeholder of the route pattern.
        val route = routeWithArgs("taxiLookingDriverRoute/{argumentPlaceholder}", args)
        // The controller gets a ViewModelStore and both navigators before its graph is assigned.
        // The DialogNavigator is what the dialog destination in the graph runs on.
        val taxi = NavHostController(ApplicationProvider.getApplicationContext()).apply {
            setViewModelStore(ViewModelStore())
            navigatorProvider.addNavigator(ComposeNavigator())
            navigatorProvider.addNavigator(DialogNavigator())
            graph = createGraph(startDestination = "taxiMainRoute") {
                composable("taxiMainRoute") {}
                composable("taxiLookingDriverRoute/{argumentPlaceholder}") {}
                dialog("cancelBraveVanRoute/{argumentPlaceholder}") {}
            }
            navigate(route)
        }
        val entry = taxi.currentBackStackEntry!!
        val events = EventRouter(rider.repository, rider.navigation)
        // The view model gets the argument exactly as navigation stored it, so the check below
        // covers the whole round trip from args to route and back to args.
        val viewModel = LookingDriverViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to entry.arguments!!.getString("argumentPlaceholder"))),
            MapFragmentState(), LocationObserver(AppRemoteSource(rider.context, rider.api(), events)))
        assertEquals(args, viewModel.args)

        LookingDriverCancel(taxi, viewModel).invoke(CancelRideRequest)

        val dialog = taxi.currentBackStackEntry!!
        assertEquals("cancelBraveVanRoute/{argumentPlaceholder}", dialog.destination.route)
        // Only the ride id is passed on to the dialog; the waypoints and the two zeros are
        // dropped.
        assertEquals("{\"rideId\":41}", URLDecoder.decode(dialog.arguments!!.getString("argumentPlaceholder"), "utf-8"))
    }

    @Test
    fun aDriverTakingTheRideOpensTheRideScreenAndItsEndTheRating() {
        val data = rider.backend.data
        // The ride is written straight into the backend data. Its payment method id must match the
        // one added to the user below, so that the rating can name the card.
        val ride = BackendData.TaxiRide().apply {
            id = data.nextId(); userId = data.users.values.single().id
            classId = data.taxiClasses.keys.first(); waypoints = data.places.values.take(2).toMutableList(); paymentMethodId = "pm_card_4242"
        }
        data.users.values.single().paymentMethods.add(BackendData.PaymentMethod().apply { id = "pm_card_4242" })
        data.taxiRides[ride.id] = ride
        rider.openRoutes("homeRoute")
        val events = EventRouter(rider.repository, rider.navigation)
        val taxi = TaxiRepository(rider.api(), events, rider.moshi)
        val launcher = CoroutineUtils(0) { throw it }
        val state = RideScreenState(rider.preferences, LocationObserver(AppRemoteSource(rider.context, rider.api(), events)), rider.navigation, taxi, launcher,
            DispatchChannel(launcher, StatusRepository(rider.api(), events), SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }, 5))
        // createUnsafe skips the registry's main-thread checks. Holding it at STARTED lets the
        // collector follow the ride.
        val started = LifecycleRegistry.createUnsafe(ProcessLifecycleOwner.get()).apply { currentState = Lifecycle.State.STARTED }
        // Runs in the ride state's scope, so cancelling that scope at the end stops it.
        state.viewModelScope.launch { startedStateCollector(started, state) }
        fun taxiScreen() = rider.await { state.screenRequests.tryReceive().getOrNull() }
        // Advances the main looper by five seconds and runs everything scheduled up to then, so
        // the backend's change is picked up before the next screen request is read.
        fun nextAnswer() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))

        // The seeded ride alone is enough for the first request to be the looking-driver screen.
        assertEquals("taxiLookingDriverRoute", (taxiScreen() as NavigateTo).route.substringBefore('/'))
        rider.backend.taxiDriverUpdate(ride.id, "driver_assigned")
        nextAnswer()
        // A driver taking the ride opens the ride screen for that ride id.
        assertEquals("braveVanRoute/{\"rideId\":${ride.id}}", URLDecoder.decode((taxiScreen() as NavigateTo).route, "utf-8"))
        rider.backend.taxiDriverUpdate(ride.id, "finished")
        nextAnswer()
        // When the ride ends, the taxi graph pops back to the taxi home. The rating then arrives
        // separately on the navigation's result channel.
        assertEquals(PopBackStackUpTo("taxiMainRoute"), taxiScreen())
        val rating = URLDecoder.decode((rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo).route, "utf-8")
        assertEquals("rateRideRoute", rating.substringBefore('/'))
        // The rating's route carries the ride id, the amount paid as a string, and the TAXI
        // control flow.
        assertTrue(rating, rating.contains("\"rideId\":${ride.id}") && rating.contains("\"totalPaid\":\"") && rating.contains("\"controlFlow\":\"TAXI\""))
        // The rating shows the ride's card by its name.
        assertTrue(rating, rating.contains("\"paymentInfo\":\"Card \u2022\u2022\u2022\u2022 4242\""))
        // Stops the collector and the rest of the ride state's coroutines.
        state.viewModelScope.cancel()
    }
}
