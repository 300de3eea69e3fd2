package app.taxi2

import core.EventRouter
import com.squareup.moshi.Moshi
import retrofit2.HttpException
import rider.taxi.api.TaxiApi
import rider.taxi.api.TaxiClassesResponse
import tormevan.rider.data.taxi.ReverseGeocodeResponse
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiClassesResponseError
import tormevan.rider.data.taxi.TaxiGetStatusBody
import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess

/**
 * The taxi screens' server calls, made through [api]; [eventRouter] is the session's, as the rental
 * data source holds it. A classes request that the server refuses with a client error and a JSON
 * body comes back as a [TaxiClassesResponseError] read with [moshi]; any other failure is thrown
 * to the caller.
 */
class TaxiRepository(
    @JvmField val api: TaxiApi,
    @JvmField val eventRouter: EventRouter,
    @JvmField val moshi: Moshi,
) {

    /**
     * The classes offered for a ride along [waypoints] (place tokens, pick-up first), now, with
     * the dates and times a ride can be scheduled for: the answer is the ride request screen's
     * classes, whose time row opens the schedule sheet on them (the sheet closes without them).
     */
    suspend fun fetchClasses(waypoints: List<String?>): TaxiClassesResponse =
        requestClasses(TaxiClassesBody(waypoints, null, null, true))

    /**
     * The classes, prices and route for [places] at the scheduled date and time, or now when
     * both are null, with the dates and times a ride can be scheduled for: the ride request
     * screen asks them again into the taxi state's classes (on each return to it, a new taxi
     * status, a refused request), which its time row opens the schedule sheet on.
     */
    suspend fun fetchRouteBounds(
        places: List<String?>,
        scheduledDate: String?,
        scheduledTime: String?,
    ): TaxiClassesResponse = requestClasses(TaxiClassesBody(places, scheduledDate, scheduledTime, true))

    /**
     * The classes for [places] together with the dates and times a ride can be scheduled for, when
     * [scheduledDataRequired] asks for them.
     */
    suspend fun loadTimes(
        places: List<String?>,
        scheduledDate: String?,
        scheduledTime: String?,
        scheduledDataRequired: Boolean,
    ): TaxiClassesResponse =
        requestClasses(TaxiClassesBody(places, scheduledDate, scheduledTime, scheduledDataRequired))

    /**
     * The place at a point on the map: its title and the token that a ride request names it by.
     */
    suspend fun findPlace(longitude: Double, latitude: Double): ReverseGeocodeResponse =
        api.reverseGeocode(longitude, latitude)

    /**
     * Reports an event of the taxi screen ([type]) at the rider's position; the answer says
     * whether a taxi is free and whether the rider has a ride going.
     */
    suspend fun recordEvent(type: String, longitude: Double, latitude: Double): TaxiGetStatusResponseSuccess =
        api.getRideStatus(TaxiGetStatusBody(type, longitude, latitude))

    private suspend fun requestClasses(body: TaxiClassesBody): TaxiClassesResponse =
        try {
            api.getTaxiClasses(body)
        } catch (e: HttpException) {
            val code = e.code()
            val errorBody = if (code in 400..499 && code != 401) e.response()?.errorBody()?.string() else null
            if (errorBody.isNullOrEmpty()) throw e
            moshi.adapter(TaxiClassesResponseError::class.java).fromJson(errorBody) ?: throw e
        }
}
