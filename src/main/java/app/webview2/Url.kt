/*
 * WebContent variant carrying a URL plus extra HTTP headers to send with it.
 */
package app.webview2

data class Url(
    val url: String,
    val additionalHttpHeaders: Map<String, String>
) : WebContent()
