package tormevan.rider.data.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An amount that the wallet offers to top up, with its title and subtitle; the default one is
 * selected first.
 */
@JsonClass(generateAdapter = true)
data class TopUpOption(
    @Json(name = "amount") val amount: Double,
    @Json(name = "title") val title: String,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "is_default") val isDefault: Boolean = false,
)
