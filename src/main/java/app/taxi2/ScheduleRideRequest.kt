package app.taxi2

import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first

/**
 * Sends one schedule request for the session and returns only the first value emitted by the
 * fetcher's flow.
 */
class ScheduleRideRequest(
    private val viewModel: TaxiRequestRideViewModel,
    private val sessionId: String,
    private val scheduledDateTime: ScheduledDateTime?,
    private val note: String,
    private val reference: String
) {

    suspend operator fun invoke(): Any {
        val repository = this.viewModel.rideRepository
        return CachedFetcher(
            fetcher = TaxiScheduleRequest(
                repository = repository,
                sessionId = this.sessionId,
                scheduledDate = this.scheduledDateTime?.date?.value,
                scheduledTime = this.scheduledDateTime?.time?.value,
                note = this.note,
                reference = this.reference
            ),
            dispatcher = Dispatchers.IO,
            condition = TaxiUnauthorizedHandler(repository = repository, type = 3),
            handler = TaxiErrorHandler(repository = repository, callback = null)
        ).flow.first()
    }

}
