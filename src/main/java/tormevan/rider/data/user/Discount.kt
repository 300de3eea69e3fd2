/*
 * Holds a discount's title, extra info, formatted amount and emoji icon; active is the only field
 * with a default, false.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Discount(
        @Json(name = "title") val title: String,
        @Json(name = "added_info") val addedInfo: String,
        @Json(name = "discount_formatted") val discount: String,
        @Json(name = "active") val active: Boolean = false,
        @Json(name = "emoji_icon") val emojiIcon: String
)
