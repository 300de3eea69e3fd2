/*
 * Declares the rider's vehicle endpoints as Retrofit suspend functions. Each call sends one HTTP
 * request and returns the body decoded by the Retrofit instance's converter, or throws
 * HttpException on a non-2xx status. Query and form values that are null are left out of the
 * request, so nullable parameters are optional on the wire. Two paths are each shared by two
 * methods that differ in their parameters and response type.
 */
package app.scooter.ride

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import tormevan.rider.data.vehicle.CancelVehicleReservationResponse
import tormevan.rider.data.vehicle.ContinueRideResponseSuccess
import tormevan.rider.data.vehicle.EndRide
import tormevan.rider.data.vehicle.ParkingPlacesResponse
import tormevan.rider.data.vehicle.RateRideResponse
import tormevan.rider.data.vehicle.ReportIssueResponse
import tormevan.rider.data.vehicle.ReserveVehicleResponse
import tormevan.rider.data.vehicle.ReservedVehicleResponse
import tormevan.rider.data.vehicle.RideResponse
import tormevan.rider.data.vehicle.StartRideResponseSuccess
import tormevan.rider.data.vehicle.TestReactionBody
import tormevan.rider.data.vehicle.TestReactionResponse
import tormevan.rider.data.vehicle.VehicleIssuesBody
import tormevan.rider.data.vehicle.VehicleIssuesResponse
import tormevan.rider.data.vehicle.VehiclePricingResponse
import tormevan.rider.data.vehicle.VehicleRingBody
import tormevan.rider.data.vehicle.VehicleRingResponseSuccess
import tormevan.rider.data.vehicle.VehicleStatusEndingRideResponse
import tormevan.rider.data.vehicle.VehicleStatusResponse
import tormevan.rider.data.vehicle.VehiclesResponse

interface ScooterApi {

    /**
     * Coordinates may be null and are then omitted. The timestamp and fleet id are always sent.
     */
    @GET("user/vehicles")
    @Headers("Accept: application/json")
    suspend fun fetchVehicles(
        @Query("user_longitude") userLongitude: Double?,
        @Query("user_latitude") userLatitude: Double?,
        @Query("user_location_timestamp") userLocationTimestamp: Int,
        @Query("fleet_id") fleetId: Int
    ): VehiclesResponse

    /**
     * Status lookup for starting a ride. It shares its path with fetchEndingRideStatus and adds
     * the scan code, payment method and pricing package.
     */
    @GET("user/scooter/status")
    @Headers("Accept: application/json")
    suspend fun fetchStatusByQrCode(
        @Query("scooter_id") vehicleId: Int,
        @Query("full_qr_scan_code") qrCode: String?,
        @Query("ending_ride") endingRide: Int,
        @Query("user_longitude") userLongitude: Double?,
        @Query("user_latitude") userLatitude: Double?,
        @Query("payment_method_id") paymentMethodId: String?,
        @Query("pricing_package_id") pricingPackageId: Int?,
        @Query("booking_id") bookingId: Int?
    ): VehicleStatusResponse

    /**
     * Same path as fetchStatusByQrCode, but it sends fewer fields and decodes into the ending-ride
     * response type.
     */
    @GET("user/scooter/status")
    @Headers("Accept: application/json")
    suspend fun fetchEndingRideStatus(
        @Query("scooter_id") vehicleId: Int,
        @Query("ending_ride") endingRide: Int,
        @Query("user_longitude") userLongitude: Double?,
        @Query("user_latitude") userLatitude: Double?,
        @Query("booking_id") bookingId: Int?
    ): VehicleStatusEndingRideResponse

    /**
     * Retrofit sends each list element as its own active_vehicle_id parameter. An empty list sends
     * none.
     */
    @GET("user/vehicle/ride/active")
    @Headers("Accept: application/json")
    suspend fun fetchActiveRide(
        @Query("active_vehicle_id") activeVehicleIds: List<Int>
    ): RideResponse

    /**
     * Sends the id as a form field. With no return type, the response body is ignored, and only a
     * failure status raises an error.
     */
    @FormUrlEncoded
    @POST("user/vehicle/pause")
    @Headers("Accept: application/json")
    suspend fun pauseScooter(
        @Field("vehicle_id") vehicleId: Int?
    )

    /**
     * Form-encoded like pauseScooter, but it decodes the body into the continue-ride success type.
     */
    @FormUrlEncoded
    @POST("user/vehicle/unpause")
    @Headers("Accept: application/json")
    suspend fun unpauseScooter(
        @Field("vehicle_id") vehicleId: Int?
    ): ContinueRideResponseSuccess

    /**
     * Form-encoded end request. Null coordinates are dropped, while the timestamp and scooter id
     * are always sent.
     */
    @FormUrlEncoded
    @POST("user/scooter/ride/end")
    @Headers("Accept: application/json")
    suspend fun endRideManually(
        @Field("user_longitude") userLongitude: Double?,
        @Field("user_latitude") userLatitude: Double?,
        @Field("user_location_timestamp") userLocationTimestamp: Int,
        @Field("scooter_id") vehicleId: Int
    ): EndRide

    /**
     * Same path as endRideManually, but the caller builds the whole body, including its content
     * type.
     */
    @Headers("Accept: application/json")
    @POST("user/scooter/ride/end")
    suspend fun endRideByBody(@Body body: RequestBody): EndRide

    /**
     * Null rating or comment fields are omitted from the form.
     */
    @FormUrlEncoded
    @POST("user/scooter/ride/rate")
    @Headers("Accept: application/json")
    suspend fun rateRide(
        @Field("active_ride_id") activeRideId: Int?,
        @Field("rating") rating: Int?,
        @Field("comment") comment: String?
    ): RateRideResponse

    /**
     * Each addon id becomes a separate addons form field. A null list sends none.
     */
    @FormUrlEncoded
    @POST("user/scooter/ride/start/manual")
    @Headers("Accept: application/json")
    suspend fun startManualRide(
        @Field("scooter_id") vehicleId: Int?,
        @Field("user_longitude") userLongitude: Double?,
        @Field("user_latitude") userLatitude: Double?,
        @Field("payment_method_id") paymentMethodId: String?,
        @Field("addons") addons: List<Int>?,
        @Field("pricing_package_id") pricingPackageId: Int?,
        @Field("booking_id") bookingId: Int?
    ): StartRideResponseSuccess

    /**
     * Reserves by scooter id. Null coordinates are left out of the form.
     */
    @FormUrlEncoded
    @POST("user/scooter/reserve")
    @Headers("Accept: application/json")
    suspend fun reserveScooter(
        @Field("scooter_id") vehicleId: Int?,
        @Field("user_longitude") userLongitude: Double?,
        @Field("user_latitude") userLatitude: Double?
    ): ReserveVehicleResponse

    /**
     * The return type is nullable, so callers must handle a null result.
     */
    @GET("user/scooter/reserve/active")
    @Headers("Accept: application/json")
    suspend fun fetchReservedVehicle(
        @Query("fleet_id") fleetId: Int
    ): ReservedVehicleResponse?

    @DELETE("user/vehicle/reservation")
    @Headers("Accept: application/json")
    suspend fun cancelReservationRequest(): CancelVehicleReservationResponse

    /**
     * The ring body is serialized by the converter, not sent as form fields.
     */
    @POST("user/vehicle/ring")
    @Headers("Accept: application/json")
    suspend fun ringVehicle(@Body body: VehicleRingBody): VehicleRingResponseSuccess

    /**
     * Every filter is optional, so a call can price by vehicle, by model or by booking.
     */
    @GET("user/vehicle/pricing")
    @Headers("Accept: application/json")
    suspend fun fetchPricing(
        @Query("vehicle_id") vehicleId: Int?,
        @Query("model_id") vehicleModelId: Int?,
        @Query("pick_up_location") pickupLocation: Int?,
        @Query("return_location") returnLocation: Int?,
        @Query("pick_up_date") pickupDate: String?,
        @Query("return_date") returnDate: String?,
        @Query("booking_id") bookingId: Int?
    ): VehiclePricingResponse

    /**
     * Sends the reaction body through the converter and decodes the test reaction response.
     */
    @POST("user/test-reaction")
    @Headers("Accept: application/json")
    suspend fun postTestReaction(@Body body: TestReactionBody): TestReactionResponse

    /**
     * Takes a prebuilt RequestBody, so the caller chooses its encoding.
     */
    @POST("user/vehicle/report/issue")
    @Headers("Accept: application/json")
    suspend fun reportScooterIssue(@Body body: RequestBody): ReportIssueResponse

    /**
     * Lists parking places for one fleet.
     */
    @GET("user/scooter/parking")
    @Headers("Accept: application/json")
    suspend fun fetchParkingPlaces(@Query("fleet_id") fleetId: Int): ParkingPlacesResponse

    /**
     * Unlike reportScooterIssue, this sends a typed body through the converter.
     */
    @POST("user/vehicle/issues")
    @Headers("Accept: application/json")
    suspend fun reportVehicleIssues(@Body body: VehicleIssuesBody): VehicleIssuesResponse
}
