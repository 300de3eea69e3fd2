package app.ui.components2

/**
 * Something that shows as a line of text.
 */
interface TextSource {
    val text: String
}
