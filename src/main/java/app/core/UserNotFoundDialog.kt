package app.core

import androidx.compose.runtime.Composable
import app.navigation.LocalNavigator
import app.ui.components.AlertDialog
import app.ui.util.resolveString

/**
 * The login's error dialog: the sign-in's error message (the phone number has no account, or
 * another message of the server), with a button that leaves the login for the welcome screen,
 * where an account is made, and one that closes the dialog.
 */
object UserNotFoundDialog {
    /**
     * Shows [message] under [title] (the message alone when there is no title). [onConfirm] is the
     * first button's action, [onDismiss] the close button's and the dismissal's.
     */
    @JvmStatic
    @Composable
    fun Dialog(message: String, onDismiss: () -> Unit, onConfirm: () -> Unit, title: String?) {
        val strings = LocalNavigator.current
        AlertDialog(
            onDismissRequest = onDismiss,
            title = title ?: message,
            message = if (title != null) message else null,
            dismissText = resolveString(strings, "close.button"),
            confirmText = resolveString(strings, "alert.ok"),
            onConfirmClick = onConfirm,
            onDismissClick = onDismiss,
        )
    }
}
