package rider.taxi.api

import app.taxi2.TaxiRepository as BookingViewModel
import tormevan.rider.data.taxi.TaxiVehiclesBody
import tormevan.rider.data.taxi.TaxiVehiclesResponse

/**
 * The body is built lazily, so its contents reflect state at call time.
 */
suspend fun BookingViewModel.getVehicles(
    snapshot: suspend () -> TaxiVehiclesBody
): TaxiVehiclesResponse {
    // Suspends until the snapshot is produced; a thrown exception aborts the request.
    val body = snapshot()
    return api.getVehicles(body)
}

/**
 * The vehicles request of a taxi screen's fetcher: each call builds the body with [requestBuilder]
 * and sends it through [repository]'s getVehicles.
 */
class VehiclesContinuation(
    private val repository: BookingViewModel,
    private val requestBuilder: suspend () -> TaxiVehiclesBody
) : suspend () -> TaxiVehiclesResponse {
    override suspend fun invoke(): TaxiVehiclesResponse = repository.getVehicles(requestBuilder)
}
