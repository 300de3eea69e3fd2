/*
 * Seeds two bookings on the stub backend for the signed-in rider, one ahead and one already over,
 * and checks that BookingsViewModel's shared state lists only the one ahead.
 */
package app.booking

import androidx.lifecycle.viewModelScope
import app.rental.RentDataSource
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
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The rider's upcoming rental bookings: the server's upcoming ones are listed, a finished one is not. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingsViewModelTest {
    @get:Rule val rider = SignedInRider("bookings-test")

    @Test
    fun onlyTheUpcomingBookingsAreListed() {
        val data = rider.backend.data
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
        val car = data.rentalCars.values.first()
        // Each booking starts fromDays from now and returns a day later, in the yyyy-MM-dd HH:mm
        // form. With -5 it ran from five days ago to four days ago.
        fun book(fromDays: Long) = BackendData.Booking().apply {
            id = data.nextId()
            userId = data.users.values.single().id
            carId = car.id
            modelId = car.modelId
            pickUpDate = LocalDateTime.now().plusDays(fromDays).format(format)
            returnDate = LocalDateTime.now().plusDays(fromDays + 1).format(format)
            data.bookings[id] = this
        }
        val upcoming = book(2)
        book(-5)
        val viewModel = BookingsViewModel(
            RentDataSource(rider.api(), EventRouter(rider.repository, rider.navigation), Moshi.Builder().build(), rider.database.zoneDao(), rider.preferences),
            rider.repository,
        )
        // Collects the shared state in the view model's own scope, as the screen would, so that
        // the await can read a loaded value.
        viewModel.viewModelScope.launch { viewModel.bookingsSharedState.collect {} }

        // The cast fails the test if the awaited value is not the success response.
        val listed = rider.await { viewModel.bookingsSharedState.value } as UpcomingBookingsResponseSuccess
        // There must be exactly one entry, the upcoming booking's id; the past booking must be
        // left out.
        assertEquals(listOf(upcoming.id), listed.bookings.map { it.rental.id })
    }
}
