package app.taxidriver

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.routes.TaxiDriverInfoViewModel
import app.taxi2.TaxiRepository
import backendstub.BackendData
import core.EventRouter
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/**
 * The taxi driver sheet: the driver and car of the rider's taxi ride come from the server while
 * the sheet is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TaxiDriverInfoViewModelTest {
    private val rider = SignedInRider("taxi-driver-info-test")
    private var sheet: TaxiDriverInfoViewModel? = null

    @After
    fun stop() {
        sheet?.viewModelScope?.cancel()
        rider.stop()
    }

    @Test
    fun theDriverAndCarOfTheRideAreShown() {
        val car = rider.backend.data.taxiCars.values.first()
        val ride = BackendData.TaxiRide().apply {
            id = rider.backend.data.nextId()
            userId = rider.backend.data.users.values.single().id
            status = "driver_assigned"
            carId = car.id
        }
        rider.backend.data.taxiRides[ride.id] = ride
        val args = "{\"driverId\":${ride.id},\"driverName\":\"${car.driverName}\"}"
        val sheet = TaxiDriverInfoViewModel(
            TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi),
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            rider.navigation,
        ).also { sheet = it }

        sheet.viewModelScope.launch { sheet.state.collect {} }

        val info = rider.await { sheet.state.value }!!
        assertEquals(listOf("Driver" to car.driverName, "Car" to "${car.carName}, ${car.carPlate}"), info.infoItems.map { it.title to it.text })
    }
}
