package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.Palette

/**
 * The app's dialogs: a white Material alert dialog with an optional emoji icon, a title, an optional
 * body and up to three text buttons. Each overload below takes the arguments one kind of caller
 * passes and draws through [DialogFrame].
 */
@Composable
private fun DialogFrame(
    onDismissRequest: () -> Unit,
    icon: String?,
    title: String?,
    body: String?,
    confirmText: String?,
    onConfirm: () -> Unit,
    dismissText: String?,
    onDismiss: () -> Unit,
    secondaryText: String? = null,
    onSecondary: () -> Unit = {},
    confirmColor: Color = Palette.accent,
    confirmEnabled: Boolean = true,
    isLoading: Boolean = false,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        containerColor = Palette.white,
        icon = icon?.let { { Text(it, fontSize = 32.sp) } },
        title = title?.let { { Text(it, textAlign = TextAlign.Center, color = Palette.textPrimary) } },
        text = body?.let { { Text(it, color = Palette.textSecondary) } },
        // With a secondary button the buttons stand in one column in the confirm slot (confirm,
        // secondary, dismiss): the dialog puts its wrapped button rows in reverse order at the
        // offsets measured in order, so a dismiss column taller than the confirm button would run
        // past the dialog's end.
        confirmButton = {
            Column(horizontalAlignment = Alignment.End, verticalArrangement = Arrangement.spacedBy(4.dp)) {
                if (isLoading) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), color = confirmColor)
                } else if (confirmText != null) {
                    TextButton(onClick = onConfirm, enabled = confirmEnabled) {
                        Text(confirmText, color = confirmColor)
                    }
                }
                if (secondaryText != null) {
                    TextButton(onClick = onSecondary) { Text(secondaryText, color = Palette.textSecondary) }
                    if (dismissText != null) {
                        TextButton(onClick = onDismiss) { Text(dismissText, color = Palette.textSecondary) }
                    }
                }
            }
        },
        dismissButton = if (dismissText == null || secondaryText != null) null else {
            { TextButton(onClick = onDismiss) { Text(dismissText, color = Palette.textSecondary) } }
        },
    )
}

/** A message with a confirm button and optional dismiss and secondary buttons. */
@Composable
fun AlertDialog(
    title: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    dismissText: String? = null,
    onDismiss: () -> Unit = {},
    secondaryText: String? = null,
    onSecondary: () -> Unit = {},
) {
    DialogFrame(onDismiss, null, title, null, confirmText, onConfirm, dismissText, onDismiss, secondaryText, onSecondary)
}

/** A dialog with an emoji icon and OK / No buttons. */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    icon: String,
    title: String,
    text: String?,
    buttonOk: String,
    buttonNo: String,
    onConfirmation: () -> Unit,
    onDismissal: () -> Unit,
) {
    DialogFrame(onDismissRequest, icon, title, text, buttonOk, onConfirmation, buttonNo, onDismissal)
}

/** A message whose one button confirms. */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    confirmButton: String,
    onConfirm: () -> Unit,
    title: String? = null,
    text: String? = null,
) {
    DialogFrame(onDismissRequest, null, title, text, confirmButton, onConfirm, null, onDismissRequest)
}

/** A message whose one button closes it. */
@Composable
fun AlertDialog(
    title: String?,
    text: String?,
    confirmButton: String,
    dismissButton: () -> Unit,
    onDismissRequest: () -> Unit,
    icon: String? = null,
) {
    DialogFrame(onDismissRequest, icon, title, text, confirmButton, dismissButton, null, dismissButton)
}

/** A dialog whose confirm button runs an action and whose dismiss button closes it. */
@Composable
fun AlertDialog(
    icon: String?,
    onDismissRequest: () -> Unit,
    title: String,
    text: String?,
    dismissButtonText: String,
    confirmButtonText: String,
    confirmAction: () -> Unit,
) {
    DialogFrame(onDismissRequest, icon, title, text, confirmButtonText, confirmAction, dismissButtonText, onDismissRequest)
}

/** A question whose positive action shows a spinner while it is under way. */
@Composable
fun AlertDialog(
    onDismiss: () -> Unit,
    onDoAction: () -> Unit,
    title: String,
    description: String?,
    positiveBtn: String,
    declineBtn: String,
    label: String? = null,
    positiveAction: (() -> Unit)? = null,
    positiveButtonColor: Color = Palette.accent,
    isCancelling: Boolean = false,
) {
    val body = listOfNotNull(label, description).joinToString("\n").ifEmpty { null }
    // The confirm button runs positiveAction where one is given, else onDoAction; while
    // isCancelling is set (the action is under way) it shows a spinner instead.
    DialogFrame(
        onDismissRequest = onDismiss,
        icon = null,
        title = title,
        body = body,
        confirmText = positiveBtn,
        onConfirm = { positiveAction?.invoke() ?: onDoAction() },
        dismissText = declineBtn,
        onDismiss = onDismiss,
        confirmColor = positiveButtonColor,
        isLoading = isCancelling,
    )
}

/** A confirmation whose confirm button shows a spinner while [isLoading]. */
@Composable
fun AlertDialog(
    onDismissRequest: () -> Unit,
    title: String,
    message: String?,
    dismissText: String,
    confirmText: String,
    onConfirmClick: () -> Unit,
    onDismissClick: () -> Unit,
    icon: String? = null,
    confirmColor: Color = Palette.accent,
    isLoading: Boolean = false,
) {
    DialogFrame(
        onDismissRequest = onDismissRequest,
        icon = icon,
        title = title,
        body = message,
        confirmText = confirmText,
        onConfirm = onConfirmClick,
        dismissText = dismissText,
        onDismiss = onDismissClick,
        confirmColor = confirmColor,
        isLoading = isLoading,
    )
}
