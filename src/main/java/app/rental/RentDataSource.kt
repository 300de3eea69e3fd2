package app.rental

import app.preferences.AppPreferencesImpl
import app.preferences.AppPreferencesRepository
import com.squareup.moshi.Moshi
import core.EventRouter
import app.zone.dao.ZoneDao
import kotlinx.coroutines.flow.Flow
import app.fetch.CachedFetcher
import kotlinx.coroutines.Dispatchers
import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.AvailableBookingResponseError
import tormevan.rider.data.rent.AvailableCarsResponseError
import tormevan.rider.data.rent.BookVehicleResponseError
import tormevan.rider.data.rent.UpcomingBookingsBody
import tormevan.rider.data.rent.UpcomingBookingsResponseError

/**
 * The rental endpoints and what their calls read: the rental API, the stored preferences (for the
 * rental fleet id), the event router, the JSON decoder and the rider database.
 */
class RentDataSource(
    val api: RentApi,
    val eventRouter: EventRouter,
    val argsDecoder: Moshi,
    val riderDao: ZoneDao,
    val preferences: AppPreferencesRepository
) {
    /** Gives the stored preferences; a call reads the current value with first(). */
    val flowProvider: PreferencesFlowProvider = PreferencesFlowProvider(preferences)

    /** The upcoming bookings call (`POST /user/rental/upcoming/bookings`), as a fetcher's request. */
    fun getUpcomingRequest(): suspend () -> UpcomingBookingsResult? = { api.getUpcomingBookings(UpcomingBookingsBody()) }

    /** The parser of a refused upcoming bookings body (the call's index 2 in [RentApi]): its error with fleets. */
    fun getRentalFetch(index: Int): (String) -> UpcomingBookingsResult? = { body ->
        argsDecoder.adapter(UpcomingBookingsResponseError::class.java).fromJson(body)
    }

    /**
     * The fetcher of a car list search: the model details call (`POST /user/rental/model/details`)
     * with the body that [body] builds; a refused request's body is read with [argsDecoder] as an
     * AvailableBookingResponseError, and a rejected session goes to the event router.
     */
    fun create(body: suspend () -> AvailableBookingBody): CachedFetcher<AvailableBookingResponse> =
        CachedFetcher(
            FetchModelDetailsLambda(this, body),
            Dispatchers.IO,
            { argsDecoder.adapter(AvailableBookingResponseError::class.java).fromJson(it)!! },
            SyncSourceLambda(this),
        )

    /** The same fetcher as [create], under the name that the booking screen's view model calls. */
    fun makeAvailableBookingFlow(body: suspend () -> AvailableBookingBody): CachedFetcher<AvailableBookingResponse> =
        create(body)

    /**
     * The fetcher of the available models call (`POST /user/rental/available/models`) for the two
     * zones, the rental period and the fleet; a refused request's body is read as an
     * AvailableCarsResponseError, and a rejected session goes to the event router.
     */
    fun fetchAvailableCarsFlow(
        pickupZoneId: Int?,
        returningZoneId: Int?,
        startDate: String,
        endDate: String,
        fleetId: Int,
    ): CachedFetcher<AvailableCarsResponse> =
        CachedFetcher(
            FetchAvailableCarsLambda(this, pickupZoneId, returningZoneId, startDate, endDate, fleetId),
            Dispatchers.IO,
            { argsDecoder.adapter(AvailableCarsResponseError::class.java).fromJson(it)!! },
            SyncSourceLambda(this),
        )

    /**
     * The booking call (`POST /user/rental/book/vehicle`): its values go into the body in the
     * body's order (pick-up and return location, the two dates, the model, the addons, the payment
     * method, the pricing package, the fleet and the vehicle). The answers come as a flow; a refused
     * booking's body is read as a BookVehicleResponseError, and a rejected session goes to the event
     * router.
     */
    fun bookVehicle(
        vehicleId: Int,
        stationId: Int,
        startDate: String,
        endDate: String,
        vehicleModelId: Int,
        zoneIds: List<Int>,
        paymentMethod: String?,
        durationMinutes: Int?,
        fleetId: Int,
        idempotencyKey: Int?,
    ): Flow<BookVehicleResponse> =
        CachedFetcher<BookVehicleResponse>(
            BookVehicleLambda(
                this, vehicleId, stationId, startDate, endDate, vehicleModelId, zoneIds,
                paymentMethod, durationMinutes, fleetId, idempotencyKey,
            ),
            Dispatchers.IO,
            { argsDecoder.adapter(BookVehicleResponseError::class.java).fromJson(it)!! },
            SyncSourceLambda(this),
        ).flow

    /** A refused session of the upcoming bookings call goes to the event router. */
    fun getUpcomingSource(): suspend () -> Unit = SyncSourceLambda(this)

    /** Reads the preferences of the data source. */
    class PreferencesFlowProvider(private val preferences: AppPreferencesRepository) {
        fun flow(): Flow<AppPreferencesImpl> = preferences.appPreferences
    }
}
