package tormevan.core.data.app

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to the app's opening: whether this version must be updated before use, and the
 * details of the update.
 */
@JsonClass(generateAdapter = true)
data class OpenAppImpl(
    @Json(name = "update_required") val isMandatoryUpdate: Boolean = false,
    @Json(name = "update_link") val updateDetails: String? = null,
)
