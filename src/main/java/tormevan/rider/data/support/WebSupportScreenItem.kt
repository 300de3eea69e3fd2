package tormevan.rider.data.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.help.topic.Suggestion
import app.help.topic.TopicType

/**
 * A support entry that opens a web page or a messenger; every key, including data, is required.
 */
@JsonClass(generateAdapter = true)
data class WebSupportScreenItem(
    @Json(name = "title")override val title: String,
    @Json(name = "icon")override val icon: String,
    @Json(name = "iconTint")val iconTint: String,
    @Json(name = "type")override val type: TopicType,
    @Json(name = "data")val data: WebTypeData
) : Suggestion {
    /**
     * The tint string is returned as the Suggestion code.
     */
    override fun getCode(): String {
        return iconTint
    }
}
