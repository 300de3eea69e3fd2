package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Asks for the questionnaire form that has to be filled in before a ride; the id may be null.
 */
@JsonClass(generateAdapter = true)
data class QuestionnaireBody(
    @Json(name = "pre_ride_questionnaire_form_id") val id: Int?,
)
