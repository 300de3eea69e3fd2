package app.coroutines

/**
 * Carries the link and title for a web page to open.
 */
data class OpenWebView(
    val link: String,
    val title: String
)
