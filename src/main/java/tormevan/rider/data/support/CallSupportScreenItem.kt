/*
 * Describes a call-support entry shown as a Suggestion, with display fields, a TopicType and
 * CallTypeData holding a phone string.
 */
package tormevan.rider.data.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.help.topic.Suggestion
import app.help.topic.TopicType

@JsonClass(generateAdapter = true)
data class CallSupportScreenItem(
    @Json(name = "title")override val title: String,
    @Json(name = "icon")override val icon: String,
    @Json(name = "iconTint")val iconTint: String,
    @Json(name = "type")override val type: TopicType,
    @Json(name = "data")val data: CallTypeData
) : Suggestion {
    /**
     * The Suggestion code is the iconTint string.
     */
    override fun getCode(): String {
        return iconTint
    }
}
