package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The form of a corporate account: the fields it asks for.
 */
@JsonClass(generateAdapter = true)
data class RenlaLorResponse(
    @Json(name = "input_fields") val inputFields: List<InputField> = emptyList(),
    @Json(name = "message") val message: String? = null,
)
