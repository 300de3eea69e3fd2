package app.webview2

import android.webkit.WebView
import com.google.accompanist.web.WebContent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads each content that the state asks for into [webView] (kind 3 of the merged
 * app.branch.EventCollector): a URL with its headers, HTML data under its base URL, a POST of its
 * body; content that only follows the navigator loads nothing.
 */
class WebContentLoader(private val webView: WebView) : FlowCollector<WebContent> {
    override suspend fun emit(value: WebContent) {
        when (value) {
            is WebContent.Url -> webView.loadUrl(value.url, value.additionalHttpHeaders)
            is WebContent.Data -> webView.loadDataWithBaseURL(value.baseUrl, value.data, value.mimeType, value.encoding, value.historyUrl)
            is WebContent.Post -> webView.postUrl(value.url, value.postData)
            is WebContent.NavigatorOnly -> Unit
        }
    }
}
