/*
 * Declares the taxi backend's HTTP endpoints as Retrofit suspend functions, and Retrofit generates
 * their implementation. Every call sends an Accept header asking for JSON. It returns the
 * converted response, or throws when the call fails or the status is not a success. Paths are
 * relative, so they resolve against the Retrofit base URL.
 */
package rider.taxi.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.rider.data.taxi.PlaceSuggestionsResponse
import tormevan.rider.data.taxi.ReverseGeocodeResponse
import tormevan.rider.data.taxi.TaxiCancelScheduledRideResponse
import tormevan.rider.data.taxi.TaxiClassesBody
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.taxi.TaxiDriverInfoBody
import tormevan.rider.data.taxi.TaxiDriverInfoResponse
import tormevan.rider.data.taxi.TaxiGetStatusBody
import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess
import tormevan.rider.data.taxi.TaxiRequestRideResponseSuccess
import tormevan.rider.data.taxi.BraveVanResponseSuccess
import tormevan.rider.data.taxi.TaxiScheduledRidesResponse
import tormevan.rider.data.taxi.TaxiVehiclesBody
import tormevan.rider.data.taxi.TaxiVehiclesResponse
import tormevan.rider.data.taxi.TaxiZonesResponse
import tormevan.rider.data.vehicle.RateRideResponse

interface TaxiApi {
    /**
     * Each argument becomes a form field; Retrofit leaves out null values, so a null comment sends
     * no comment field at all.
     */
    @POST("user/taxi/ride/rate")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    suspend fun rateRide(
        @Field("ride_id") ride_id: Int?,
        @Field("rating") rating: Int?,
        @Field("comment") comment: String?
    ): RateRideResponse

    /**
     * A null ride_id drops that query parameter, while the flag is always sent, e.g.
     * ?ride_id=7&route_waypoints_required=true.
     */
    @GET("user/taxi/ride")
    @Headers("Accept: application/json")
    suspend fun getRide(
        @Query("ride_id") ride_id: Int?,
        @Query("route_waypoints_required") routeWaypointsRequired: Boolean
    ): BraveVanResponseSuccess

    /**
     * The Retrofit converter serializes the body, and the request posts it.
     */
    @POST("user/taxi/classes")
    @Headers("Accept: application/json")
    suspend fun getTaxiClasses(
        @Body body: TaxiClassesBody?
    ): TaxiClassesResponseSuccess

    @GET("user/taxi/scheduled/rides")
    @Headers("Accept: application/json")
    suspend fun getScheduledRides(): TaxiScheduledRidesResponse

    @POST("user/taxi/driver/info")
    @Headers("Accept: application/json")
    suspend fun getDriverInfo(
        @Body body: TaxiDriverInfoBody?
    ): TaxiDriverInfoResponse

    @POST("user/taxi/status")
    @Headers("Accept: application/json")
    suspend fun getRideStatus(
        @Body body: TaxiGetStatusBody?
    ): TaxiGetStatusResponseSuccess

    /**
     * Returns Unit, so any response body is discarded; the caller learns the outcome only from
     * normal return or a thrown error.
     */
    @DELETE("user/taxi/ride")
    @Headers("Accept: application/json")
    suspend fun cancelRide(
        @Query("ride_id") ride_id: Int
    )

    /**
     * Same ride_id query as cancelRide on a different path, and here the response body is parsed.
     */
    @DELETE("user/taxi/scheduled/rides")
    @Headers("Accept: application/json")
    suspend fun cancelScheduledRide(
        @Query("ride_id") ride_id: Int
    ): TaxiCancelScheduledRideResponse

    /**
     * A null search phrase leaves out the search parameter, while the user's position is always
     * sent as two query values.
     */
    @GET("user/taxi/suggestions")
    @Headers("Accept: application/json")
    suspend fun getPlaceSuggestions(
        @Query("search") phrase: String?,
        @Query("user_longitude") userLongitude: Double,
        @Query("user_latitude") userLatitude: Double
    ): PlaceSuggestionsResponse

    @GET("user/taxi/place")
    @Headers("Accept: application/json")
    suspend fun reverseGeocode(
        @Query("longitude") longitude: Double,
        @Query("latitude") latitude: Double
    ): ReverseGeocodeResponse

    @GET("user/taxi/zones")
    @Headers("Accept: application/json")
    suspend fun getTaxiZones(): TaxiZonesResponse

    /**
     * Posts the ride request as form fields; null scheduled date, time, payment method or comment
     * are left out.
     */
    @POST("user/taxi/request")
    @Headers("Accept: application/json")
    @FormUrlEncoded
    suspend fun requestRide(
        @Field("token") token: String?,
        @Field("scheduled_date") scheduledDate: String?,
        @Field("scheduled_time") scheduledTime: String?,
        @Field("payment_method_id") paymentMethodId: String?,
        @Field("comment") comment: String?
    ): TaxiRequestRideResponseSuccess

    @POST("user/taxi/vehicles")
    @Headers("Accept: application/json")
    suspend fun getVehicles(
        @Body body: TaxiVehiclesBody?
    ): TaxiVehiclesResponse
}
