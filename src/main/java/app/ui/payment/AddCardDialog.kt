package app.ui.payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.paymentcard.AddPaymentCardViewModel
import app.ui.components.AlertDialog
import app.ui.util.resolveString

@Composable
fun AddCardDialog(viewModel: AddPaymentCardViewModel?) {
    // The route's content passes null: the view model then comes from the entry's store.
    val viewModel = viewModel ?: hiltViewModel<AddPaymentCardViewModel>()
    // The strings are read from a flow, so the dialog recomposes with new text when the
    // localization changes.
    val locale by viewModel.localization.observe().collectAsState()

    val title: String = locale.resolveString("alert.add.card.title")
    val text: String = locale.resolveString("alert.add.card.description")
    val positiveText: String = locale.resolveString("alert.add.card.submit")
    val negativeText: String = locale.resolveString("close.button")

    // A title set by the view model replaces the default title and hides the description.
    val customTitle: String? = viewModel.dialogState.title

    // Dismissing from outside the dialog and pressing the negative button both call
    // onDismissRequest, so the view model cannot tell them apart.
    AlertDialog(
        onDismissRequest = {
            viewModel.onDismissRequest()
        },
        icon = "\uD83D\uDCB3",
        title = customTitle ?: title,
        text = if (customTitle != null) null else text,
        buttonOk = positiveText,
        buttonNo = negativeText,
        onConfirmation = {
            viewModel.onPositiveButtonClick()
        },
        onDismissal = {
            viewModel.onDismissRequest()
        }
    )
}
