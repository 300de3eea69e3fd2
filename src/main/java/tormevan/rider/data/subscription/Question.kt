package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the subscriptions FAQ: a is the question, shown as the row's title, and b the
 * answer, shown when the row is expanded.
 */
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "question") val a: String,
    @Json(name = "answer") val b: String,
)
