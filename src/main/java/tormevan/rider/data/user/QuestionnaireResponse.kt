/*
 * Holds the list of questionnaire input fields parsed from pre_ride_questionnaire_input_fields.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionnaireResponse(
    @Json(name = "pre_ride_questionnaire_input_fields")
    val inputFields: List<QuestionnaireInputField>
)
