/*
 * Describes a chat-support entry shown as a Suggestion, carrying title, icon, iconTint and
 * TopicType but no extra data.
 */
package tormevan.rider.data.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.help.topic.Suggestion
import app.help.topic.TopicType

@JsonClass(generateAdapter = true)
data class ChatSupportScreenItem(
    @Json(name = "title")override val title: String,
    @Json(name = "icon")override val icon: String,
    @Json(name = "iconTint")val iconTint: String,
    @Json(name = "type")override val type: TopicType
) : Suggestion {

    /**
     * Reports iconTint as the Suggestion code.
     */
    override fun getCode(): String {
        return iconTint
    }
}
