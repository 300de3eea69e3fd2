package app.scooter.ride

import tormevan.rider.data.vehicle.VehicleRingBody
import tormevan.rider.data.vehicle.VehicleRingResponseError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tormevan.rider.data.vehicle.CancelVehicleReservationResponse
import tormevan.rider.data.vehicle.ContinueRideResponseError
import tormevan.rider.data.vehicle.EndRideResponseError
import tormevan.rider.data.vehicle.ReserveVehicleResponse
import tormevan.rider.data.vehicle.StartRideResponseError
import tormevan.rider.data.vehicle.VehicleStatusResponse
import kotlin.coroutines.coroutineContext

/*
 * The server calls of VehicleRepository, each as the request of a CachedFetcher, and the parsers
 * that turn a 400 answer's body into the call's typed answer, so that the caller gets it as data.
 */

internal fun rideRequest(
    repository: VehicleRepository,
    vehicleId: Int?,
    lng: Double?,
    lat: Double?,
    pmId: String?,
    addons: List<Int>?,
    pricingPackageId: Int?,
    bookingId: Int?,
): suspend () -> Any? = {
    repository.api.startManualRide(vehicleId, lng, lat, pmId, addons, pricingPackageId, bookingId)
}

/**
 * The reservation call takes the vehicle and the rider's position; the server's reserve endpoint
 * has no booking field, so a booking id is not sent.
 */
@Suppress("UNUSED_PARAMETER")
internal fun reserveRequest(
    repository: VehicleRepository,
    id: Int,
    lng: Double?,
    lat: Double?,
    bookingId: Int?,
): suspend () -> Any? = {
    repository.api.reserveScooter(id, lng, lat)
}

/**
 * The status of a vehicle before a ride (ending_ride = 0), found by id or by a scanned code.
 */
internal fun statusRequest(
    repository: VehicleRepository,
    vehicleId: Int,
    scanCode: String?,
    lng: Double?,
    lat: Double?,
    pmId: String?,
    pricingPackageId: Int?,
    bookingId: Int?,
): suspend () -> Any? = {
    repository.api.fetchStatusByQrCode(vehicleId, scanCode, 0, lng, lat, pmId, pricingPackageId, bookingId)
}

internal fun pauseRequest(repository: VehicleRepository, id: Int?): suspend () -> Any? = {
    repository.api.pauseScooter(id)
}

internal fun unpauseRequest(repository: VehicleRepository, id: Int?): suspend () -> Any? = {
    repository.api.unpauseScooter(id)
}

internal fun ringRequest(repository: VehicleRepository, body: VehicleRingBody): suspend () -> Any? = {
    repository.api.ringVehicle(body)
}

internal fun cancelRequest(repository: VehicleRepository): suspend () -> Any? = {
    repository.api.cancelReservationRequest()
}

/**
 * A rejected session goes to the repository's error handler, which logs out.
 */
internal fun unauthorizedHandler(repository: VehicleRepository): suspend () -> Unit = {
    repository.delayer.onUnauthorized()
}

internal fun startStore(repository: VehicleRepository): (String) -> Any? = { body ->
    repository.argsDecoder.adapter(StartRideResponseError::class.java).fromJson(body)
}

/**
 * The end-ride call sends the rider's position and the time it was taken, in seconds; without a
 * location both coordinates and a zero timestamp are sent.
 */
internal fun endRequest(
    repository: VehicleRepository,
    vehicleId: Int,
    lng: Double?,
    lat: Double?,
    locationTime: Long?,
): suspend () -> Any? = {
    repository.api.endRideManually(lng, lat, ((locationTime ?: 0L) / 1000L).toInt(), vehicleId)
}

internal fun endStore(repository: VehicleRepository): (String) -> Any? = { body ->
    repository.argsDecoder.adapter(EndRideResponseError::class.java).fromJson(body)
}

internal fun reserveStore(repository: VehicleRepository): (String) -> Any? = { body ->
    repository.argsDecoder.adapter(ReserveVehicleResponse::class.java).fromJson(body)
}

internal fun statusStore(repository: VehicleRepository): (String) -> Any? = { body ->
    repository.argsDecoder.adapter(VehicleStatusResponse::class.java).fromJson(body)
}

/**
 * A refused pause answers like a refused continue: a message to show.
 */
internal fun storeHandler(repository: VehicleRepository): (String) -> Any? = { body ->
    repository.argsDecoder.adapter(ContinueRideResponseError::class.java).fromJson(body)
}

internal fun unpauseStore(repository: VehicleRepository): (String) -> Any? = { body ->
    repository.argsDecoder.adapter(ContinueRideResponseError::class.java).fromJson(body)
}

internal fun ringStore(repository: VehicleRepository): (String) -> Any? = { body ->
    repository.argsDecoder.adapter(VehicleRingResponseError::class.java).fromJson(body)
}

internal fun cancelStore(repository: VehicleRepository): (String) -> Any? = { body ->
    repository.argsDecoder.adapter(CancelVehicleReservationResponse::class.java).fromJson(body)
}

/**
 * Each new reservation state restarts its countdown: the running one is cancelled, and a
 * reservation with time left is cleared once that time has passed. The state itself is passed
 * on unchanged.
 */
internal fun reservationMapper(repository: VehicleRepository): suspend (Reservation?) -> Reservation? = { reservation ->
    repository.reservationJob?.cancel()
    val remainingMillis = reservation?.remainingMillis() ?: 0L
    if (remainingMillis > 0L) {
        repository.reservationJob = CoroutineScope(coroutineContext).launch {
            delayedClear(remainingMillis, repository)
        }
    }
    reservation
}
