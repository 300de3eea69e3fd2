package tormevan.app.ui.screens.selection

import com.squareup.moshi.JsonClass

/**
 * One choice of the selection dialog: the label that it shows and the value that the choice
 * hands back to the screen that opened the dialog.
 */
@JsonClass(generateAdapter = true)
data class SelectionItem(
    val label: String,
    val value: String,
) : java.io.Serializable
