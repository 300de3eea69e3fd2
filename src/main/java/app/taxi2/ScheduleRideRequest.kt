/*
 * Builds a schedule request from the view model's repository and the ride's class token, date,
 * time, payment method id and comment. The request is wrapped in a CachedFetcher that runs on the
 * IO dispatcher, reloads state when unauthorized and parses errors with TaxiErrorHandler.
 * requestRide runs this as its block and casts the result to TaxiRequestRideResponse for
 * RequestRideResponseHandler.
 */
package app.taxi2

import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation
import rider.taxi.api.ReloadStateContinuation

/**
 * Sends one schedule request for the taxi class and returns only the first value emitted by the
 * fetcher's flow.
 */
class ScheduleRideRequest(
    private val viewModel: TaxiRequestRideViewModel,
    private val taxiClassToken: String,
    private val scheduledDateTime: ScheduledDateTime?,
    private val paymentMethodId: String?,
    private val comment: String
) : suspend () -> Any {

    /** The form that compiled callers use, with the continuation they pass (null). */
    constructor(
        viewModel: TaxiRequestRideViewModel, taxiClassToken: String, scheduledDateTime: ScheduledDateTime?, paymentMethodId: String?,
        comment: String, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    ) : this(viewModel, taxiClassToken, scheduledDateTime, paymentMethodId, comment)

    /**
     * first() suspends until the fetcher emits and then stops collecting. A date without a time
     * sends a null scheduledTime.
     */
    override suspend operator fun invoke(): Any {
        val repository = this.viewModel.rideRepository
        return CachedFetcher(
            request = TaxiScheduleRequest(
                repository = repository,
                taxiClassToken = this.taxiClassToken,
                scheduledDate = this.scheduledDateTime?.date?.value,
                scheduledTime = this.scheduledDateTime?.time?.value,
                paymentMethodId = this.paymentMethodId,
                comment = this.comment
            ),
            dispatcher = Dispatchers.IO,
            onUnauthorized = ReloadStateContinuation(repository = repository),
            parser = TaxiErrorHandler(repository = repository, callback = null)
        ).flow.first()
    }

}
