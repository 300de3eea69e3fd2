package tormevan.rider.data.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import rider.taxi.api.TaxiClassesResponse

/**
 * The server's refusal of a taxi classes request (a client error with a JSON body): the title and
 * message that the error dialog shows.
 */
@JsonClass(generateAdapter = true)
data class TaxiClassesResponseError(
    @Json(name = "message_title") val title: String? = null,
    @Json(name = "message") val message: String? = null,
) : TaxiClassesResponse
