/*
 * Pairs an integer id with a title; both are required when parsed.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fleet(
    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String
)
