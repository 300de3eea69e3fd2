package app.webview2

import com.google.accompanist.web.WebContent
import com.google.accompanist.web.WebViewState

/**
 * Reads the content that a web view's state asks it to show (kind 6 of the merged
 * selectors.StateSelector, which no file holds): the snapshot read that CollectWebViewContinuation
 * turns into a flow.
 */
class WebContentSelector(private val state: WebViewState) : () -> WebContent {
    override fun invoke(): WebContent = state.content
}
