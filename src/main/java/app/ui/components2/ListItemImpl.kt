/*
 * Wraps a single string as a TextSource with value-based equality.
 */
package app.ui.components2

private data class ListItemImpl(override val text: String) : TextSource
