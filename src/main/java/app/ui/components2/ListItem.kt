package app.ui.components2

/**
 * An item that exposes its display text.
 */
interface ListItem {
   val text: String
}
