package app.webview2

/**
 * What a web view shows; Url is the one kind of content.
 */
sealed class WebContent
