package app.booking

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.fetch.CachedFetcher
import app.rental.RentDataSource
import app.rental.UpcomingBookingsResult
import app.ui.payment.FlowConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class BookingsViewModel(
    rentDataSource: RentDataSource,
    val bookingRepository: AuthRepository
) : ViewModel() {

    /**
     * Held as a public field so error handling can invalidate the cache from outside.
     */
    val bookingsState: CachedFetcher<UpcomingBookingsResult?> = CachedFetcher(
        rentDataSource.getUpcomingRequest(),
        Dispatchers.IO,
        rentDataSource.getRentalFetch(2),
        rentDataSource.getUpcomingSource()
    )

    init {
        // A failed load opens the rentals' event router's error dialog.
        bookingsState.onError = rentDataSource.eventRouter::handleNetworkError
    }
    /**
     * Starts as null before the first fetch result and stops sharing five seconds after the last
     * subscriber leaves.
     */
    val bookingsSharedState: StateFlow<UpcomingBookingsResult?> = FlowConverter.convert(bookingsState.flow).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        null
    )

    /**
     * Acts on a new upcoming bookings result (the screen calls it each time the result changes): a
     * refusal without fleets fetches the bookings again; a refusal that carries the rider's rental
     * fleets stores them and then leaves the bookings list ([NavigateUpcoming]), so that the rental
     * home reads the new fleets. Other results change nothing.
     */
    suspend fun onStateChanged(result: UpcomingBookingsResult?, onEvent: (BookingEvent) -> Unit) {
        UpcomingBookingsErrorHandler(this, { onEvent(NavigateUpcoming) }, mutableStateOf(result)).handle()
    }
}
