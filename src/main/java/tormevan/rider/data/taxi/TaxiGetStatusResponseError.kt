/*
 * Carries an optional title and message, each null when its key is missing, as the type imported
 * under the alias ExitSurveyViewModel.
 */
package tormevan.rider.data.taxi

import rider.taxi.api.TaxiGetStatusResponse as ExitSurveyViewModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiGetStatusResponseError(
    @Json(name = "message_title") val messageTitle: String? = null,
    @Json(name = "message") val message: String? = null
) : ExitSurveyViewModel
