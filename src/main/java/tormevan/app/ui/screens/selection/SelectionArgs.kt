package tormevan.app.ui.screens.selection

/**
 * Navigation arguments of the selection dialog: its title and the items to choose from.
 */
data class SelectionArgs(
    val title: String,
    val items: List<SelectionItem>,
)
