package app.webview2

/**
 * Callbacks of a web view, in the order the view reports them.
 */
sealed class WebViewCallbackEvent {
    data class PageStarted(val url: String?) : WebViewCallbackEvent()

    data class PageFinished(val url: String?) : WebViewCallbackEvent()

    data class ReceivedError(val error: WebViewError) : WebViewCallbackEvent()
}
