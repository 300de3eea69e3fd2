/*
 * Request body that pairs an optional form id with answers keyed by Int in input_fields, which has
 * no default.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SaveQuestionnaireBody(
    @Json(name = "pre_ride_questionnaire_form_id")
    val preRideQuestionnaireFormId: Int? = null,
    @Json(name = "input_fields")
    val inputFields: Map<Int, String>,
)
