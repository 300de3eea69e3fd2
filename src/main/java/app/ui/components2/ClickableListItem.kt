package app.ui.components2

/**
 * The click lambda takes part in data class equality, so two items with new lambda instances
 * compare unequal.
 */
public data class ClickableListItem(
    val id: String,
    override val text: String,
    val onClick: () -> Unit,
) : ListItem
