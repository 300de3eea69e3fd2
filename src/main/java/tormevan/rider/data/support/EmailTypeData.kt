/*
 * Holds the one required email string, read from and written to the "email" key.
 */
package tormevan.rider.data.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailTypeData(
    @Json(name = "email") val email: String
)
