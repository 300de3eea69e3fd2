package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The subscriptions FAQ of a fleet: its questions in the order they are shown. An absent list
 * reads as empty.
 */
@JsonClass(generateAdapter = true)
data class Faq(
    @Json(name = "items") val items: List<Question> = emptyList(),
)
