package ridecancel

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.taxi2.TaxiRepository
import backendstub.BackendData
import cancellation.CancelRideResult
import core.EventRouter
import navigation.NavigationResultType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider

/**
 * The scheduled taxi ride's cancel dialog (cancelTaxiBookingRoute): confirming cancels the ride on
 * the server and hands the server's message to the taxi home as the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RideCancelViewModelTest {
    private val rider = SignedInRider("cancel-taxi-booking-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun confirmingCancelsTheScheduledRide() {
        val data = rider.backend.data
        val ride = BackendData.TaxiRide().apply {
            id = data.nextId()
            userId = data.users.values.single().id
            status = "scheduled"
            classId = data.taxiClasses.keys.first()
            waypoints = data.places.values.take(2).toMutableList()
            scheduledDate = "2027-01-05"
            scheduledTime = "08:30"
        }
        data.taxiRides[ride.id] = ride
        val dialog = RideCancelViewModel(
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22bookingId%22%3A${ride.id}%7D")),
            rider.localization(),
            rider.navigation,
            CoroutineUtils(0) { throw it },
            TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), rider.moshi),
        )

        dialog.onPositiveButtonClick()

        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("cancelled", ride.status)
        assertEquals(NavigationResultType.TaxiCancelScheduledRideResult.key, closed.result?.key)
        assertEquals(CancelRideResult("The scheduled ride is cancelled."), closed.result?.value)
        assertEquals(false, dialog.isLoading.value)
    }
}
