package app.paymentcardadded

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import app.continuations.PaymentCardAddedViewModel
import app.ui.components.AlertDialog
import app.ui.util.resolveString

/** Content of the paymentCardAddedRoute dialog: the confirmation that the card was added. */
object PaymentCardAddedContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        PaymentCardAddedDialog()
    }
}

/** The card-added confirmation: its message and one button that closes it. */
@Composable
fun PaymentCardAddedDialog(viewModel: PaymentCardAddedViewModel = hiltViewModel()) {
    val strings by viewModel.strings.collectAsStateWithLifecycle()
    AlertDialog(
        title = resolveString(strings, "payment.card.added.title"),
        text = resolveString(strings, "payment.card.added.description"),
        confirmButton = resolveString(strings, "alert.ok"),
        dismissButton = viewModel::onDismiss,
        onDismissRequest = viewModel::onDismiss,
        icon = "💳",
    )
}
