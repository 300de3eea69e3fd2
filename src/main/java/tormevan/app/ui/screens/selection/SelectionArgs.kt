package tormevan.app.ui.screens.selection

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the selection dialog: its title and the items to choose from.
 */
@JsonClass(generateAdapter = true)
data class SelectionArgs(
    val title: String,
    val items: List<SelectionItem>,
)
