/*
 * Declares the Retrofit endpoints for rental zones and bookings, with one suspend method per HTTP
 * call. The Lambda classes reach these methods through dataSource.api. Every method sends an
 * Accept: application/json header. Paths have no leading slash, so they resolve relative to the
 * Retrofit base URL. When the server replies with a non-2xx status, a suspend call throws instead
 * of returning a body.
 */
package app.rental

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.AvailableCarsBody
import tormevan.rider.data.rent.AvailableCarsResponseSuccess
import tormevan.rider.data.rent.BookVehicleBody
import tormevan.rider.data.rent.BookVehicleResponseSuccess
import tormevan.rider.data.rent.CalendarBody
import tormevan.rider.data.rent.CalendarResponse
import tormevan.rider.data.rent.CancelBookingBody
import tormevan.rider.data.rent.CancelBookingResponseSuccess
import tormevan.rider.data.rent.CurrentRideResponse
import tormevan.rider.data.rent.ExtendBookingBody
import tormevan.rider.data.rent.ExtendBookingResponse
import tormevan.rider.data.rent.RentZonesResponse
import tormevan.rider.data.rent.UpcomingBookingsBody
import tormevan.rider.data.rent.UpcomingBookingsResponseSuccess
import tormevan.rider.data.rent.ValidateDateRangeBody

interface RentApi {
    /**
     * Both query parameters are non-null, so fleet_id and flow are always present in the URL.
     */
    @GET("user/zones")
    @Headers("Accept: application/json")
    suspend fun getRentZones(
        @Query("fleet_id") fleetId: Int,
        @Query("flow") flow: String
    ): RentZonesResponse

    @POST("user/rental/calendar")
    @Headers("Accept: application/json")
    suspend fun getCalendar(@Body body: CalendarBody): CalendarResponse

    @POST("user/rental/cancel")
    @Headers("Accept: application/json")
    suspend fun cancelBooking(@Body body: CancelBookingBody): CancelBookingResponseSuccess

    @POST("user/rental/upcoming/bookings")
    @Headers("Accept: application/json")
    suspend fun getUpcomingBookings(@Body body: UpcomingBookingsBody): UpcomingBookingsResponseSuccess

    /**
     * This method has no declared return type, so it returns Unit. A call that completes without
     * throwing means the range was accepted, and any response body is discarded.
     */
    @POST("user/rental/validate/date/range")
    @Headers("Accept: application/json")
    suspend fun validateDateRange(@Body body: ValidateDateRangeBody)

    /**
     * fleet_id is always sent. A null bookingId or includeVehicles leaves that parameter out of
     * the URL.
     */
    @GET("user/rental/current/ride")
    @Headers("Accept: application/json")
    suspend fun getCurrentRide(
        @Query("fleet_id") fleetId: Int,
        @Query("booking_id") bookingId: Int?,
        @Query("include_vehicles") includeVehicles: Boolean?
    ): CurrentRideResponse

    @POST("user/rental/book/vehicle")
    @Headers("Accept: application/json")
    suspend fun bookVehicle(@Body body: BookVehicleBody): BookVehicleResponseSuccess

    @POST("user/rental/available/models")
    @Headers("Accept: application/json")
    suspend fun getAvailableCars(@Body body: AvailableCarsBody): AvailableCarsResponseSuccess

    /**
     * FetchModelDetailsLambda calls this with a body that is built at call time.
     */
    @POST("user/rental/model/details")
    @Headers("Accept: application/json")
    suspend fun getAvailableBooking(@Body body: AvailableBookingBody): AvailableBookingResponseSuccess

    @POST("user/rental/extend")
    @Headers("Accept: application/json")
    suspend fun extendBooking(@Body body: ExtendBookingBody): ExtendBookingResponse
}
