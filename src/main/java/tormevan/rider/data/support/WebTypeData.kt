package tormevan.rider.data.support

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Where a web support entry leads: a page, opened in the web view under [title], or a messenger
 * link (tg://, whatsapp://, viber://) that its own app opens.
 */
@JsonClass(generateAdapter = true)
data class WebTypeData(
    @Json(name = "url") val url: String,
    @Json(name = "title") val title: String? = null,
)
