package app.taxi2

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.startup3.AppRemoteSource
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.StateWrapper
import testsupport.SignedInRider
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import java.net.URLEncoder

/** The taxi request: the classes of the route between the chosen places come from the server, with the rider's payment method. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiRequestRideViewModelTest {
    private val rider = SignedInRider("taxi-request-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun theRoutesClassesAreOfferedForTheChosenPlaces() {
        val (from, to) = rider.backend.data.places.values.take(2)
        val places = listOf(from, to).joinToString(",", "[", "]") {
            "{\"title\":\"${it.title}\",\"longitude\":${it.longitude},\"latitude\":${it.latitude},\"token\":\"${it.token}\"}"
        }
        val events = EventRouter(rider.repository, rider.navigation)
        val viewModel = TaxiRequestRideViewModel(
            rider.navigation,
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"placeWaypoints\":$places}", "utf-8"))),
            CoroutineUtils(0) { throw it },
            TaxiRepository(rider.api(), events, Moshi.Builder().build()),
            StateWrapper(rider.navigation),
            MapFragmentState(),
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        )
        var offered: TaxiClassesResponseSuccess? = null

        viewModel.launchRequest({ offered = it }, null)

        val response = rider.await { offered }!!
        assertEquals(rider.backend.data.taxiClasses.values.map { it.title }, response.classes.map { it.title })
        assertEquals(listOf(listOf(from.latitude, from.longitude), listOf(to.latitude, to.longitude)), response.waypoints)
        assertNotNull(viewModel.buildBounds(response))
        assertEquals(response.selectedPaymentMethod, viewModel.selectedPlace.value)
    }
}
