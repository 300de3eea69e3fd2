package app.core

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebChromeClient

/**
 * The chrome client of a web view that lets its page pick files: it reports the page's progress,
 * title and icon to the WebViewState like accompanist's own client, and hands the page's file
 * chooser requests to [chooser], which the web view's creator sets.
 */
class FileChooserChromeClient : AccompanistWebChromeClient() {
    var chooser: WebChromeClient? = null

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val target = chooser ?: return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        return target.onShowFileChooser(webView, filePathCallback, fileChooserParams)
    }
}
