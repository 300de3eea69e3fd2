package app.taxi2

import rider.taxi.api.TaxiRequestRideResponse

/**
 * The ride request of the request screen (`POST /user/taxi/request`): [taxiClassToken] is the token of
 * the chosen taxi class, [paymentMethodId] the payment method's id and [comment] the rider's comment; the
 * date and time are those of a scheduled ride, or null for a ride now.
 */
class TaxiScheduleRequest(
    private val repository: TaxiRepository,
    private val taxiClassToken: String?,
    private val scheduledDate: String?,
    private val scheduledTime: String?,
    private val paymentMethodId: String?,
    private val comment: String?,
) : suspend () -> TaxiRequestRideResponse {
    override suspend fun invoke(): TaxiRequestRideResponse =
        repository.api.requestRide(taxiClassToken, scheduledDate, scheduledTime, paymentMethodId, comment)
}
