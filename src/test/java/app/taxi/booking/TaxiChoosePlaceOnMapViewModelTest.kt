package app.taxi.booking

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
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
    @get:Rule val rider = SignedInRider("choose-place-on-map-test")

    @Test
    fun theMapsCentreIsNamedAndConfirmedIntoTheRoute() {
        val events = EventRouter(rider.repository, rider.navigation)
        val (from, middle, to) = rider.backend.data.places.values.take(3)
        val waypoints = listOf(from, middle).joinToString(",", "[", "]") {
            "{\"title\":\"${it.title}\",\"longitude\":${it.longitude},\"latitude\":${it.latitude},\"token\":\"${it.token}\"}"
        }
        val viewModel = TaxiChoosePlaceOnMapViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"waypoints\":$waypoints,\"waypointIndex\":1}", "utf-8"))),
            MapFragmentState(),
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
            CoroutineUtils(0) { throw it },
            TaxiRepository(rider.api(), events, rider.moshi),
            rider.navigation,
        )

        viewModel.choosePlaceOnMapReverseGeocode(LatLng(to.latitude, to.longitude))
        val chosen = rider.await { viewModel.selectedPlace.value?.takeIf { it.token == to.token } }!!
        assertEquals(to.title, chosen.title)

        viewModel.onConfirm()
        val ready = rider.await { viewModel.channel.tryReceive().getOrNull() } as TaxiClassesReady
        assertEquals(listOf(from.title, to.title), ready.waypoints.map { (it as Place).title })
        assertEquals(listOf(listOf(from.latitude, from.longitude), listOf(to.latitude, to.longitude)), ready.response.waypoints)
        assertEquals(rider.backend.data.taxiClasses.values.map { it.title }, ready.response.classes.map { it.title })
    }
}
