/*
 * Runs the rider's vehicle operations. Each method builds a request, wraps it in a CachedFetcher
 * on the IO dispatcher with an unauthorized handler or none, and awaits the fetcher's first
 * emission. Reservation state lives in a single StateFlow that other package code writes to. A
 * successful ride start and a cancel reporting success 1 both clear it. Status lookups made with a
 * scan code also record the returned vehicle's id.
 */
package app.scooter.ride

import tormevan.rider.data.vehicle.VehicleRingBody
import android.location.Location
import app.auth.AuthRepository
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import core.EventRouter
import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import tormevan.rider.data.vehicle.CancelVehicleReservationResponse
import tormevan.rider.data.vehicle.StartRideResponseSuccess
import tormevan.rider.data.vehicle.VehicleStatusResponse

class VehicleRepository(
    internal val api: ScooterApi,
    internal val authRepository: AuthRepository,
    internal val delayer: EventRouter,
    internal val argsDecoder: Moshi,
) {
    /**
     * Every fetcher built here runs its request on this dispatcher.
     */
    private val dispatcher = Dispatchers.IO
    internal var reservationJob: Job? = null

    // Vehicle id remembered from the last status lookup made with a scan code.
    private var scannedVehicleId: Int = -1
    /**
     * StateFlow skips values equal to the current one, and Reservation is a data class, so setting
     * an identical reservation emits nothing.
     */
    @JvmField internal val reservationState =
        MutableStateFlow<Reservation?>(value = null)
    /**
     * A cold flow, so the mapper runs separately for each collector on every state change.
     */
    val reservationFlow =
        reservationState
            .map(transform = reservationMapper(repository = this))
    /**
     * A read-only view of the same state, giving raw Reservation values without mapping.
     */
    internal val countdownFlow =
        reservationState.asStateFlow()

    suspend fun startRide(
        vehicleId: Int?,
        lng: Double?,
        lat: Double?,
        pmId: String?,
        addons: List<Int>?,
        pricingPackageId: Int?,
        bookingId: Int?,
    ): Any? {
        val request =
            rideRequest(
                repository = this,
                vehicleId = vehicleId,
                lng = lng,
                lat = lat,
                pmId = pmId,
                addons = addons,
                pricingPackageId = pricingPackageId,
                bookingId = bookingId,
            )
        // first() suspends until the fetcher emits once, then stops collecting. If the flow ends
        // empty, it throws NoSuchElementException.
        val result =
            CachedFetcher(
                request = request,
                dispatcher = this.dispatcher,
                onUnauthorized = unauthorizedHandler(repository = this),
                parser = startStore(repository = this),
            ).flow.first()
        // Only a success clears the reservation. An error result leaves the reservation state as
        // it was.
        when (result) {
            is StartRideResponseSuccess ->
                reservationState.value = null
            else -> {}
        }
        return result
    }

    /**
     * Ends the ride on [vehicleId] where the rider is ([latLng], taken at [location]'s time): the
     * answer is the EndRide, or the EndRideResponseError that a refused end carries.
     */
    suspend fun endRide(vehicleId: Int, latLng: LatLng?, location: Location?): Any? {
        // A missing location passes null for both coordinates and the time.
        val request =
            endRequest(this, vehicleId, latLng?.longitude, latLng?.latitude, location?.time)
        return CachedFetcher(
            request = request,
            dispatcher = this.dispatcher,
            onUnauthorized = unauthorizedHandler(repository = this),
            parser = endStore(repository = this),
        ).flow.first()
    }

    /**
     * Passes no unauthorized handler, unlike startRide and endRide.
     */
    suspend fun reserveVehicle(id: Int, lng: Double?, lat: Double?, bookingId: Int?): Any? {
        val request =
            reserveRequest(this, id, lng, lat, bookingId)
        return CachedFetcher(
            request = request,
            dispatcher = this.dispatcher,
            onUnauthorized = null,
            parser = reserveStore(repository = this),
        ).flow.first()
    }

    suspend fun fetchVehicleStatus(
        vehicleId: Int,
        scanCode: String? = null,
        lng: Double?,
        lat: Double?,
        pmId: String?,
        pricingPackageId: Int? = null,
        bookingId: Int? = null,
    ): VehicleStatusResponse {
        val request =
            statusRequest(this, vehicleId, scanCode, lng, lat, pmId, pricingPackageId, bookingId)
        // The cast throws ClassCastException if the parser yields any other type.
        val result =
            CachedFetcher(
                request = request,
                dispatcher = this.dispatcher,
                onUnauthorized = null,
                parser = statusStore(repository = this),
            ).flow.first() as VehicleStatusResponse
        // The id is recorded only for scan lookups that return a vehicle. Otherwise the previous
        // value stays.
        if (scanCode != null) {
            val vehicle = result.vehicle
            if (vehicle != null) {
                scannedVehicleId = vehicle.id
            }
        }
        return result
    }

    suspend fun pauseVehicle(id: Int?): Any? {
        val request =
            pauseRequest(this, id)
        return CachedFetcher(
            request = request,
            dispatcher = this.dispatcher,
            onUnauthorized = unauthorizedHandler(repository = this),
            parser = storeHandler(repository = this),
        ).flow.first()
    }

    suspend fun unpauseVehicle(id: Int?): Any? {
        return CachedFetcher(
            request = unpauseRequest(repository = this, id = id),
            dispatcher = this.dispatcher,
            onUnauthorized = null,
            parser = unpauseStore(repository = this),
        ).flow.first()
    }

    /**
     * Asks the vehicle to ring, from where the rider is when known: a VehicleRingResponseSuccess,
     * or the refusal as a VehicleRingResponseError.
     */
    suspend fun ringVehicle(vehicleId: Int, latitude: Double?, longitude: Double?): Any? =
        CachedFetcher(
            request = ringRequest(this, VehicleRingBody(vehicleId, latitude, longitude)),
            dispatcher = this.dispatcher,
            onUnauthorized = unauthorizedHandler(repository = this),
            parser = ringStore(repository = this),
        ).flow.first()

    suspend fun cancelReservation(): Any? {
        val result =
            CachedFetcher(
                request = cancelRequest(repository = this),
                dispatcher = this.dispatcher,
                onUnauthorized = null,
                parser = cancelStore(repository = this),
            ).flow.first()
        // The cast assumes the parser returned the cancel response. Any value other than 1 keeps
        // the reservation.
        if ((result as CancelVehicleReservationResponse).success == 1) {
            reservationState.value = null
        }
        return result
    }

    /**
     * No reservation maps to -1, so it returns false. Example: 0 remaining also gives false, while
     * 500 gives true.
     */
    fun hasReservationTimeLeft(): Boolean = (reservationState.value?.remainingMillis() ?: -1L) > 0L
}
