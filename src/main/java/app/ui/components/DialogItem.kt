package app.ui.components

import app.ui.components2.ListItem

/** A row of a list dialog that only shows [text] (an area's name, a vehicle type). */
data class DialogItem(
    @get:JvmName("text") val text: String,
) : ListItem {
    // ListItem is a Java interface, so its getText is implemented as a function over the property.
    override fun getText(): String = text
}
