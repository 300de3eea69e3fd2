package tormevan.rider.data.subscription

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One entry of the subscriptions FAQ: the question, shown as the row's title, and the answer shown
 * when the row is opened.
 */
@JsonClass(generateAdapter = true)
data class Question(
    @Json(name = "question") val question: String,
    @Json(name = "answer") val answer: String,
)
