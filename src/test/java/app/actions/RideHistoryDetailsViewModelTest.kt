package app.actions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigationDispatcher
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
import ride.history.data.RideHistoryRepository
import testsupport.SignedInRider

/** A ride's history details: the screen shows the server's entry for the ended ride it was opened for. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideHistoryDetailsViewModelTest {
    private val rider = SignedInRider("ride-history-details-test")
    private var screen: RideHistoryDetailsViewModel? = null

    @After
    fun stop() {
        screen?.viewModelScope?.cancel()
        rider.stop()
    }

    @Test
    fun theDetailsShowTheEndedRidesEntry() {
        val data = rider.backend.data
        val scooter = data.scooters.values.first()
        val ride = BackendData.Ride().apply {
            id = data.nextId()
            userId = data.users.values.single().id
            vehicleId = scooter.id
            startedAt = System.currentTimeMillis() - 600_000L
            ended = true
            cost = 350
            data.rides[id] = this
        }
        val details = RideHistoryDetailsViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22rideId%22%3A${ride.id}%2C%22controlFlow%22%3A%22SHARING%22%7D")),
            RideHistoryRepository(rider.context, rider.api(), EventRouter(rider.repository, rider.navigation)),
            rider.navigation,
            rider.localization(),
            CoroutineUtils(0) { throw it },
            NavigationDispatcher(),
        ).also { screen = it }
        details.viewModelScope.launch { details.uiState.collect {} }

        val entry = rider.await { details.uiState.value }!!
        assertEquals(ride.id, entry.id)
        assertEquals("user/history/invoice/INV-${ride.id}", entry.invoiceId)
        assertEquals(scooter.name, entry.vehicleInfo)
        assertEquals(data.money(350), entry.infoValue)
    }
}
