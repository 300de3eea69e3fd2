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

    /** The upcoming bookings request (`POST /user/rental/upcoming/bookings`, with an empty body). */
    fun getUpcomingRequest(): suspend () -> UpcomingBookingsResult? =
        { api.getUpcomingBookings(UpcomingBookingsBody()) }

    /**
     * The reader of a refused rental request's body, a fetcher's parser: the refusal is read with
     * [argsDecoder] as the screen's error, for [kind] 2 the upcoming bookings' refusal
     * (UpcomingBookingsResponseError).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getRentalFetch(kind: Int): (String) -> UpcomingBookingsResult? =
        { body -> argsDecoder.adapter(UpcomingBookingsResponseError::class.java).fromJson(body) }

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

    /** What a rental fetcher runs when the server rejects the session. */
    fun getUpcomingSource(): suspend () -> Unit = SyncSourceLambda(this)

    /** Reads the preferences of the data source. */
    class PreferencesFlowProvider(private val preferences: AppPreferencesRepository) {
        fun flow(): Flow<AppPreferencesImpl> = preferences.appPreferences
    }
}
