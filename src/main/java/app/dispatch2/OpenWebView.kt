/*
 * Event to open a web page with a title; toString prints both fields.
 */
package app.dispatch2

data class OpenWebView(
    val link: String,
    val title: String
) : RouteMarker {
    override fun toString(): String {
        return "OpenWebView(link=${this.link}, title=${this.title})"
    }
}
