/*
 * Describes an email-support entry offered as a Suggestion, with display fields, a TopicType and
 * an EmailTypeData payload.
 */
package tormevan.rider.data.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.help.topic.Suggestion
import app.help.topic.TopicType

@JsonClass(generateAdapter = true)
data class EmailSupportScreenItem(
    @Json(name = "title")override val title: String,
    @Json(name = "icon")override val icon: String,
    @Json(name = "iconTint")val iconTint: String,
    @Json(name = "type")override val type: TopicType,
    @Json(name = "data")val data: EmailTypeData
) : Suggestion {
    /**
     * As in the call and chat items, iconTint also serves as the code.
     */
    override fun getCode(): String {
        return iconTint
    }
}
