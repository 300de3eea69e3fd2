/*
 * Carries two required strings, link and title, with no defaults, read and written as JSON.
 */
package tormevan.app.ui.screens.webview

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebViewArgs(
    val link: String,
    val title: String
)
