package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The subscriptions FAQ of the rider's fleet.
 */
@JsonClass(generateAdapter = true)
data class Faq(
    @Json(name = "items") val items: List<Question> = emptyList(),
)
