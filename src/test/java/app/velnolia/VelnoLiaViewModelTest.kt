package app.velnolia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.rental.RentDataSource
import app.startup3.SettingsRepository
import backendstub.BackendData
import com.squareup.moshi.Moshi
import core.EventRouter
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLEncoder

/** The rental calendar: for the car and dates it is opened with, the server's booked days come back split into full and partial. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VelnoLiaViewModelTest {
    @get:Rule val rider = SignedInRider("calendar-test")
    private var screen by rider.cancelledAfter<VelnoLiaViewModel>()

    @Test
    fun theCalendarShowsTheCarsFullyAndPartlyBookedDays() {
        val car = rider.backend.data.rentalCars.values.first()
        rider.backend.data.bookings[9001] = BackendData.Booking().apply {
            id = 9001
            carId = car.id
            modelId = car.modelId
            pickUpDate = "2030-05-02 00:00:00"
            returnDate = "2030-05-03 12:00:00"
        }
        // Opened from the rental home, which gives the pick-up and return zones too.
        val zone = rider.backend.data.zones.values.first().id
        val args = "{\"startDate\":\"2030-05-01T10:00\",\"endDate\":\"2030-05-05T10:00\",\"vehicleId\":${car.id},\"startZoneId\":$zone,\"endZoneId\":$zone}"
        val viewModel = VelnoLiaViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to URLEncoder.encode(args, "utf-8"))),
            rider.localization(),
            SettingsRepository(rider.api(), rider.context),
            rider.preferences,
            RentDataSource(rider.api(), EventRouter(rider.repository, rider.navigation), Moshi.Builder().build(), rider.database.zoneDao(), rider.preferences),
            CoroutineUtils(0) { throw it },
        ).apply { navigationController = rider.navigation }
        screen = viewModel
        viewModel.viewModelScope.launch { viewModel.uiState.collect {} }

        val calendar = rider.await { viewModel.uiState.value }!!
        assertEquals(listOf("2030-05-02"), calendar.fullyBookedDates)
        assertEquals(listOf("2030-05-03"), calendar.partiallyBookedDates)
    }
}
