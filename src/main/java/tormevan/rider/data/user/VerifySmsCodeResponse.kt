package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to a verified SMS code: the token that stands for the confirmed phone number.
 */
@JsonClass(generateAdapter = true)
data class VerifySmsCodeResponse(
    @Json(name = "token") @JvmField val token: String,
)
