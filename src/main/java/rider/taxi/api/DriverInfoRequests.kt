package rider.taxi.api

import app.taxi2.TaxiRepository
import kotlin.coroutines.Continuation
import tormevan.rider.data.taxi.TaxiDriverInfoBody
import tormevan.rider.data.taxi.TaxiDriverInfoResponse

/**
 * The driver screen's request, as its fetcher runs it: the driver info of the taxi ride
 * [driverId] (the id goes in the JSON body), from the taxi server.
 */
class DriverInfoContinuation(
    val repository: TaxiRepository,
    val driverId: Int,
    completion: Continuation<*>?,
) : suspend () -> TaxiDriverInfoResponse {
    override suspend fun invoke(): TaxiDriverInfoResponse =
        repository.api.getDriverInfo(TaxiDriverInfoBody(driverId))
}

/**
 * What the driver screen's fetcher runs when the server rejects the session: the session's event
 * router ends it, as the other repositories' fetchers do.
 */
class ObserveStateContinuation(
    val repository: TaxiRepository,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        repository.eventRouter.onUnauthorized()
    }
}
