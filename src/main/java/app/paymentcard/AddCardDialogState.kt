package app.paymentcard

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * State of the add-card dialog: a title that replaces the dialog's own title and description.
 */
class AddCardDialogState {
    var title: String? by mutableStateOf(null)
}
