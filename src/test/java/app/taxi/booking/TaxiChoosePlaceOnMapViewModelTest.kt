/*
 * Tests the choose-on-map stop picker under Robolectric against the rider rule's backend. Each
 * view model gets its arguments as URL-encoded JSON under "argumentPlaceholder": the route's
 * waypoints plus the index of the slot the map's place goes into. The first test reverse geocodes
 * a point, waits for the named place, confirms, and reads the TaxiClassesReady event from the view
 * model's channel. The second test composes the picker under TaxiTopBar in a real activity. It
 * then compares the last padding call that MapsOnDevice recorded with the top bar's measured
 * bottom edge and with RideScreenState's values.
 */
package app.taxi.booking

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.location2.RideScreenState
import app.startup3.SettingsRepository
import app.ui.components.PlaceSelectionScreen
import app.ui.components.TaxiTopBar
import app.ui.StringResolver
import app.ui.base.LocalStringResolver
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.robolectric.Robolectric
import status.StatusRepository
import testsupport.MapsOnDevice
import testsupport.WindowFrames
import testsupport.framesAt60Hz
import testsupport.semanticsNodes
import app.map.flow.MapFragmentState
import app.startup3.AppRemoteSource
import app.taxi2.TaxiRepository
import com.google.android.gms.maps.model.LatLng
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.SignedInRider
import tormevan.rider.data.taxi.Place
import java.net.URLEncoder

/**
 * Choosing a stop on the map (taxiChoosePlaceOnMapRoute): the map's centre is named by the server's
 * reverse geocode, and confirming it asks the server for the route's classes with the chosen place
 * in the stop's slot.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiChoosePlaceOnMapViewModelTest {
    /**
     * Each test reads its places and taxi classes from this rule's backend data, so the expected
     * titles and coordinates come from there.
     */
    @get:Rule val rider = SignedInRider("choose-place-on-map-test")

    @Test
    fun theMapsCentreIsNamedAndConfirmedIntoTheRoute() {
        val events = EventRouter(rider.repository, rider.navigation)
        // Needs at least three places or the destructuring throws. `middle` only fills the slot
        // that the chosen place will replace.
        val (from, middle, to) = rider.backend.data.places.values.take(3)
        // Hand-built JSON array with one object per place, in the same shape the route's argument
        // parser reads: title, longitude, latitude and token.
        val waypoints = listOf(from, middle).joinToString(",", "[", "]") {
            "{\"title\":\"${it.title}\",\"longitude\":${it.longitude},\"latitude\":${it.latitude},\"token\":\"${it.token}\"}"
        }
        // waypointIndex 1 points at `middle`, so confirming replaces it. With [from, middle] the
        // confirmed route becomes [from, to]. The error handler rethrows whatever it is given.
        val viewModel = TaxiChoosePlaceOnMapViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"waypoints\":$waypoints,\"waypointIndex\":1}", "utf-8"))),
            MapFragmentState(),
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            CoroutineUtils(0) { throw it },
            TaxiRepository(rider.api(), events, rider.moshi),
            rider.navigation,
        )

        viewModel.choosePlaceOnMapReverseGeocode(LatLng(to.latitude, to.longitude))
        // takeIf discards any selection that is not `to`, so the wait ends only once the geocode
        // result for `to`'s coordinates has arrived.
        val chosen = rider.await { viewModel.selectedPlace.value?.takeIf { it.token == to.token } }!!
        assertEquals(to.title, chosen.title)

        viewModel.onConfirm()
        // The cast throws if some other event is received first from the channel.
        val ready = rider.await { viewModel.channel.tryReceive().getOrNull() } as TaxiClassesReady
        // The second slot now holds `to` and not `middle`, so the order is from then to.
        assertEquals(listOf(from.title, to.title), ready.waypoints.map { (it as Place).title })
        // The response lists each waypoint as [latitude, longitude], latitude first.
        assertEquals(listOf(listOf(from.latitude, from.longitude), listOf(to.latitude, to.longitude)), ready.response.waypoints)
        // The classes must come back in the backend's own order.
        assertEquals(rider.backend.data.taxiClasses.values.map { it.title }, ready.response.classes.map { it.title })
    }

    /**
     * The choose-on-map card under the taxi home's top bar, as the taxi home draws them over the
     * map: the card's place icon stays centred between the top bar and the card (the space above it
     * is the top bar's height), where the map's padded centre, the place named, is: the map keeps
     * the top bar clear above and the card below.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePlaceIconAndTheMapsCentreSitBetweenTheTopBarAndTheCard() {
        framesAt60Hz()
        val events = EventRouter(rider.repository, rider.navigation)
        // With two places, waypointIndex 1 names the second slot, `to`.
        val (from, to) = rider.backend.data.places.values.take(2)
        val waypoints = listOf(from, to).joinToString(",", "[", "]") {
            "{\"title\":\"${it.title}\",\"longitude\":${it.longitude},\"latitude\":${it.latitude},\"token\":\"${it.token}\"}"
        }
        val taxi = TaxiRepository(rider.api(), events, rider.moshi)
        val location = LocationObserver(AppRemoteSource(rider.context, rider.api(), events))
        val launcher = CoroutineUtils(0) { throw it }
        val viewModel = TaxiChoosePlaceOnMapViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"waypoints\":$waypoints,\"waypointIndex\":1}", "utf-8"))),
            MapFragmentState(), location, launcher, taxi, rider.navigation,
        )
        // The ride state shares the view model's location observer, launcher and repository. Its
        // DispatchChannel's settings repository is switched to the IO dispatcher.
        val state = RideScreenState(rider.preferences, location, rider.navigation, taxi, launcher,
            DispatchChannel(launcher, StatusRepository(rider.api(), events), SettingsRepository(rider.api(), rider.context).apply { scope = Dispatchers.IO }, 5))
        val map = MapsOnDevice.map
        // setup() takes the activity through create, start and resume, so setContent composes into
        // a live window.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CompositionLocalProvider(LocalStringResolver provides StringResolver()) {
                // In a Box the later child draws on top, so the top bar lies over the picker just
                // as it does over the map.
                Box {
                    PlaceSelectionScreen(viewModel, state) {}
                    TaxiTopBar({}, null, {}, {}, map, state.mapEventsFlow, null, {}, state, null)
                }
            }
        }

        val frames = WindowFrames { activity.window.decorView }
        // Only a padding call made after intState turns positive, and whose last argument equals
        // it, is accepted. Earlier calls made while it was still zero are skipped.
        val padding = frames.await("the map's padding for the card") {
            MapsOnDevice.calls.lastOrNull { it.startsWith("setPadding") }?.takeIf { state.intState.value > 0 && it.endsWith(", ${state.intState.value})") }
        }
        // single throws unless exactly one node carries the "menu" tag. Its bottom edge in root
        // coordinates is the bar's height from the top.
        val topBar = semanticsNodes(activity.window.decorView).single { it.config.getOrNull(SemanticsProperties.TestTag) == "menu" }.boundsInRoot.bottom.toInt()
        // For example, a bar ending at 56 with intState 300 must give "setPadding(0, 56, 0, 300)".
        assertEquals("setPadding(0, $topBar, 0, ${state.intState.value})", padding)
        // The space above the centred place icon is the top bar's height.
        assertEquals(topBar, state.topOffset.value)
        // Cancels the ride state's coroutines so they stop with the test.
        state.viewModelScope.cancel()
    }
}
