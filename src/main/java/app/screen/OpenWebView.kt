/*
 * Navigation event that opens a link in the web view under a title.
 */
package app.screen

data class OpenWebView(val link: String, val title: String) : UiAction
