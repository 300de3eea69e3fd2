/*
 * Puts a taxi ride with an assigned car into the backend data and lets the ride screen's view
 * model turn a driver tap into a navigation event. The route argument of that event then builds
 * the driver info view model, and its state is collected in the view model's own scope while the
 * test waits for the first non-null value.
 */
package app.taxidriver

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.navigation.NavigateTo
import app.navigation.routes.TaxiDriverInfoViewModel
import app.ride2.BraveVanViewModel
import app.startup3.AppRemoteSource
import app.taxi2.TaxiRepository
import backendstub.BackendData
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The taxi driver sheet, opened by a tap on the driver on the taxi ride screen (braveVanRoute):
 * the driver and car of the rider's taxi ride come from the server while the sheet is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiDriverInfoViewModelTest {
    @get:Rule val rider = SignedInRider("taxi-driver-info-test")
    /**
     * Set once the sheet is built below, which hands it to rider.cancelledAfter.
     */
    private var sheet by rider.cancelledAfter<TaxiDriverInfoViewModel>()

    @Test
    fun theDriverAndCarOfTheRideAreShown() {
        val car = rider.backend.data.taxiCars.values.first()
        // The ride belongs to the only seeded user, and single() throws if there are none or
        // several. Its carId ties the first car to the ride.
        val ride = BackendData.TaxiRide().apply {
            id = rider.backend.data.nextId()
            userId = rider.backend.data.users.values.single().id
            status = "driver_assigned"
            carId = car.id
        }
        rider.backend.data.taxiRides[ride.id] = ride
        val events = EventRouter(rider.repository, rider.navigation)
        val rideScreen = BraveVanViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode("{\"rideId\":${ride.id}}", "utf-8"))),
            rider.navigation,
            MapFragmentState(),
            LocationObserver(AppRemoteSource(rider.context, rider.api(), events)),
        )
        // The tap must send a NavigateTo, or the cast below fails.
        rideScreen.onDriverClick(car.driverName)
        val opened = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        // The route's prefix is stripped, and the rest is URL-decoded once before it becomes the
        // sheet's argument.
        val sheet = TaxiDriverInfoViewModel(
            TaxiRepository(rider.api(), events, rider.moshi),
            SavedStateHandle(mapOf("argumentPlaceholder" to URLDecoder.decode(opened.route.removePrefix("taxiDriverInfoRoute/"), "utf-8"))),
            rider.navigation,
        ).also { sheet = it }

        // The collector does nothing with the values; it only keeps the state flow collected while
        // the test waits.
        sheet.viewModelScope.launch { sheet.state.collect {} }

        val info = rider.await { sheet.state.value }!!
        // Order matters: the Driver item comes before the Car item, and the car text is the name,
        // a comma and space, then the plate.
        assertEquals(listOf("Driver" to car.driverName, "Car" to "${car.carName}, ${car.carPlate}"), info.infoItems.map { it.title to it.text })
    }
}
