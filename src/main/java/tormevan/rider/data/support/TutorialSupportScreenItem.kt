/*
 * A Suggestion implementation holding title, icon, iconTint and type, each read from the JSON key
 * of the same name.
 */
package tormevan.rider.data.support

import app.help.topic.Suggestion
import app.help.topic.TopicType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TutorialSupportScreenItem(
    @Json(name = "title") override val title: String,
    @Json(name = "icon") override val icon: String,
    @Json(name = "iconTint") val iconTint: String,
    @Json(name = "type") override val type: TopicType
) : Suggestion {
    /**
     * The code reported to Suggestion is the icon tint string.
     */
    override fun getCode(): String =
        iconTint
}
