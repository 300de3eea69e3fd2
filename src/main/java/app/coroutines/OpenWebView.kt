/*
 * Holds a link and its title together as one value.
 */
package app.coroutines

data class OpenWebView(
    @JvmField val link: String,
    @JvmField val title: String
)
