package tormevan.core.ui.screens.mandatoryupdate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * What the mandatory update dialog shows: the details of the update, the store link among them.
 */
@JsonClass(generateAdapter = true)
data class MandatoryUpdateDialogArgs(
    @Json(name = "updateDetails") val updateDetails: String? = null,
) : Serializable
