@file:JvmName("PromoMessage")

package promo

import androidx.compose.runtime.Composable
import app.ui.base.LocalStringResolver
import app.ui.components.AlertDialog

/**
 * The dialog that confirms a redeemed promo code: the server's [message] about it and a close
 * button; closing it, or dismissing it, runs [onDismiss].
 */
@Composable
fun dialog(message: String?, onDismiss: () -> Unit) {
    val strings = LocalStringResolver.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = strings.getString("close.button"),
        onConfirm = onDismiss,
        title = null,
        text = message,
    )
}
