package tormevan.app.ui.screens.backenddialog

import com.squareup.moshi.JsonClass
import tormevan.rider.data.DialogButton

/**
 * The backend dialog's route argument: the title, the message and the buttons that the server
 * sent with its answer.
 */
@JsonClass(generateAdapter = true)
data class BackendDialogArgs(
    val title: String?,
    val content: String?,
    val buttons: List<DialogButton>,
)
