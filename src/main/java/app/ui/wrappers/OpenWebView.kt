/*
 * Sign-up event that asks for a web page, given by link and title.
 */
package app.ui.wrappers

data class OpenWebView(
    val link: String,
    val title: String
) : SignUpEvent
