package scheduledride

import app.navigation.NavigateTo
import app.taxi2.TaxiRepository
import backendstub.BackendData
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLDecoder

/** The scheduled taxi rides: the rider's scheduled rides come from the server, and cancelling one opens its cancel dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduledRideViewModelTest {
    private val rider = SignedInRider("scheduled-rides-test")

    @After
    fun stop() = rider.stop()

    @Test
    fun theScheduledRidesAreListedAndOneCanBeCancelled() {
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
        val viewModel = ScheduledRideViewModel(rider.localization(), rider.navigation, TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), Moshi.Builder().build()))

        val listed = rider.await { viewModel.scheduledRides.value }!!
        assertEquals(listOf(ride.id), listed.map { it.id })

        viewModel.onCancelRide(ride.id)
        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("cancelTaxiBookingRoute/{\"bookingId\":${ride.id}}", URLDecoder.decode(request.route, "utf-8"))
    }
}
