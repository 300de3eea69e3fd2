/*
 * Puts one scheduled ride into the stub and waits for the list view model to show it. The cancel
 * request's route argument is then carried into a dialog view model built by hand, as the
 * navigation would hand it. The test ends by checking the dialog's pop and its result item.
 */
package scheduledride

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.NavigateTo
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import cancellation.CancelRideResult
import navigation.NavigationResultType
import ridecancel.RideCancelViewModel
import app.taxi2.TaxiRepository
import backendstub.BackendData
import com.squareup.moshi.Moshi
import core.EventRouter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.SignedInRider
import java.net.URLDecoder

/**
 * The scheduled taxi rides: the rider's scheduled rides come from the server, and cancelling one
 * opens its cancel dialog (cancelTaxiBookingRoute), whose confirmation cancels the ride on the
 * server and hands the server's message to the taxi home as the dialog closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduledRideViewModelTest {
    @get:Rule val rider = SignedInRider("scheduled-rides-test")

    @Test
    fun theScheduledRidesAreListedAndOneIsCancelled() {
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
        // One repository serves both the list and the dialog, each calling the stub's API.
        val taxi = TaxiRepository(rider.api(), EventRouter(rider.repository, rider.navigation), Moshi.Builder().build())
        val viewModel = ScheduledRideViewModel(rider.localization(), rider.navigation, taxi)

        // Waits until the list has loaded; the value is null until then.
        val listed = rider.await { viewModel.scheduledRides.value }!!
        assertEquals(listOf(ride.id), listed.map { it.id })

        // Cancelling from the list only queues the dialog's route. The server is called once the
        // dialog is confirmed.
        viewModel.onCancelRide(ride.id)
        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as NavigateTo
        assertEquals("cancelTaxiBookingRoute/{\"bookingId\":${ride.id}}", URLDecoder.decode(request.route, "utf-8"))

        // The encoded text after the first slash is the dialog's argument.
        val dialog = RideCancelViewModel(SavedStateHandle(mapOf("argumentPlaceholder" to request.route.substringAfter('/'))),
            rider.localization(), rider.navigation, CoroutineUtils(0) { throw it }, taxi)
        dialog.onPositiveButtonClick()
        val closed = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        // The status is read from the stub's own object, so the server must change it in place.
        assertEquals("cancelled", ride.status)
        // The dialog pops to homeRoute and keeps it, handing the server's message under the
        // scheduled-ride cancel key.
        assertEquals("homeRoute" to false, closed.route to closed.inclusive)
        assertEquals(NavigationResultItem(NavigationResultType.TaxiCancelScheduledRideResult.key, null, CancelRideResult("The scheduled ride is cancelled.")), closed.result)
    }
}
