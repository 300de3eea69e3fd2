package app.ui.components2

/**
 * The click lambda takes part in data class equality, so two items with new lambda instances
 * compare unequal.
 */
public data class ClickableListItem(
    val id: String,
    @get:JvmName("text") val text: String,
    val onClick: () -> Unit,
) : ListItem {
    // ListItem is a Java interface, so its getText is implemented as a function over the property.
    override fun getText(): String = text
}
