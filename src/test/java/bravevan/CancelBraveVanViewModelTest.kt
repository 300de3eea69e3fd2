package bravevan

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.taxi2.TaxiRepository
import backendstub.BackendData
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The cancel-taxi-ride dialog: confirming cancels the ride that still looks for a driver on the
 * server and asks the taxi screen to refresh; a ride already under way can't be cancelled, and the
 * server's refusal goes to the app's error handling.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CancelBraveVanViewModelTest {
    @get:Rule val rider = SignedInRider("cancel-taxi-ride-test")
    private val handledErrors = mutableListOf<Throwable>()

    private fun cancel(status: String): BackendData.TaxiRide {
        val data = rider.backend.data
        val ride = BackendData.TaxiRide().apply {
            id = data.nextId()
            userId = data.users.values.single().id
            this.status = status
            data.taxiRides[id] = this
        }
        CancelBraveVanViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22rideId%22%3A${ride.id}%7D")),
            rider.localization(),
            CoroutineUtils(0) { handledErrors += it },
            TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi),
        ).apply {
            onPositiveButtonClick()
            if (status == "requested") rider.await { cancelChannel.tryReceive().getOrNull() }
        }
        return ride
    }

    @Test
    fun aRideLookingForADriverIsCancelledAndTheTaxiScreenRefreshes() {
        assertEquals("cancelled", cancel("requested").status)
    }

    @Test
    fun aRideUnderWayStaysAndTheRefusalIsHandled() {
        val ride = cancel("driving")

        rider.await { handledErrors.singleOrNull() }
        assertEquals("driving", ride.status)
    }
}
