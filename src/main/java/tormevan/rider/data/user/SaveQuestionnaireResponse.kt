/*
 * Carries one optional JSON field, message, which stays null when the field is absent.
 */
package tormevan.rider.data.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SaveQuestionnaireResponse(
  @Json(name = "message")
  public val message: String? = null,
)
