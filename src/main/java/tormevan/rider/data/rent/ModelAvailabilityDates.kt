/*
 * Holds required pick_up_date and return_date strings; pickupDate maps from the "pick_up_date"
 * key.
 */
package tormevan.rider.data.rent

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModelAvailabilityDates(
    @Json(name = "pick_up_date") val pickupDate: String,
    @Json(name = "return_date") val returnDate: String,
)
