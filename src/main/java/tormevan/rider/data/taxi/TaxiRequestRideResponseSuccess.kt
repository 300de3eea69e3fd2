/*
 * Holds the success response to a ride request. It requires ride_id, while scheduled_ride defaults
 * to false when absent.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import rider.taxi.api.TaxiRequestRideResponse

@JsonClass(generateAdapter = true)
data class TaxiRequestRideResponseSuccess(
    @Json(name = "ride_id") val rideId: Int,
    @Json(name = "scheduled_ride") val scheduledRide: Boolean = false
) : TaxiRequestRideResponse
