/*
 * Pairs a WebView load failure with its request, which may be null.
 */
package app.webview2

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

data class WebViewError(
    val request: WebResourceRequest?,
    val error: WebResourceError
)
