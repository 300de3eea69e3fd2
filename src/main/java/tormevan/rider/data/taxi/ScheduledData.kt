/*
 * Holds scheduled dates, times, a pricing message and a skipAsap flag; only skipAsap has a
 * default, false, used when its key is absent.
 */
package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduledData(
    @Json(name = "scheduled_dates")
    val dates: List<ScheduledDate>,

    @Json(name = "scheduled_times")
    val times: List<ScheduledTime>,

    @Json(name = "scheduled_ride_variable_price_message")
    val pricingInfo: String,

    @Json(name = "scheduled_skip_asap")
    val skipAsap: Boolean = false
)
