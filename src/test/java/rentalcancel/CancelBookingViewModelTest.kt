/*
 * Puts one upcoming booking into the backend stub, under the id that the dialog's URL-encoded
 * argument names. The test then confirms the dialog. Finally it checks the pop request on the
 * navigation channel, the stub booking's status and the loading flag.
 */
package rentalcancel

import androidx.lifecycle.SavedStateHandle
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.rental.RentDataSource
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
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The cancel-booking dialog: its confirm cancels the upcoming rental booking on the server and closes the dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CancelBookingViewModelTest {
    @get:Rule val rider = SignedInRider("cancel-booking-test")

    @Test
    fun confirmingCancelsTheUpcomingBookingAndClosesTheDialog() {
        // Pick-up is two days ahead and return three days ahead, so the booking lies in the
        // future.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val booking = BackendData.Booking().apply {
            id = 77
            // single() fails unless the stub holds exactly one user.
            userId = rider.backend.data.users.values.single().id
            pickUpDate = LocalDateTime.now().plusDays(2).format(format)
            returnDate = LocalDateTime.now().plusDays(3).format(format)
        }
        // The status is later read from this same object, so the stub must change it in place.
        rider.backend.data.bookings[booking.id] = booking
        // The launcher rethrows any error, so a failed cancel fails the test instead of being
        // handled quietly.
        val viewModel = CancelBookingViewModel(
            rider.localization(),
            rider.navigation,
            RentDataSource(rider.api(), EventRouter(rider.repository, rider.navigation), Moshi.Builder().build(), rider.database.zoneDao(), rider.preferences),
            CoroutineUtils(0) { throw it },
            SavedStateHandle(mapOf("argumentPlaceholder" to "%7B%22bookingId%22%3A77%7D")),
        )

        viewModel.onPositiveButtonClick()

        val request = rider.await { rider.navigation.resultChannel.tryReceive().getOrNull() } as PopBackStackUpTo
        assertEquals("cancelBookingRoute/{argumentPlaceholder}", request.route)
        assertEquals("cancelled", booking.status)
        assertEquals(false, viewModel.loadingState.value)
    }
}
