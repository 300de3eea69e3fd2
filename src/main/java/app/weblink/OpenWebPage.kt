package app.weblink

/**
 * The legal documents dialog's request to open [link] in the web view under [title]; the
 * navigation graph opens it in place of the dialog.
 */
data class OpenWebPage(
    @JvmField val link: String,
    @JvmField val title: String,
)
