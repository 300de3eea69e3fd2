package app.apierror

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.AlertDialog
import app.ui.util.resolveString
import tormevan.core.data.DialogIcon

/**
 * The api error dialog of the route's DialogArgs: title, message and button texts as given or
 * by key, the icon's emoji (a warning sign with a title, an exclamation mark without, unless no
 * default icon is wanted). Confirming closes it with the error's result, the secondary button and
 * dismissing close it without; a dialog that isn't cancelable ignores dismissing.
 */
@Composable
fun ApiErrorDialog(viewModel: ApiErrorViewModel?) {
    val model = viewModel ?: hiltViewModel<ApiErrorViewModel>()
    val strings by model.strings.collectAsStateWithLifecycle()
    val args = model.dialogArgs
    val title = args.title ?: args.titleKey?.let { resolveString(strings, it) }
    val message = args.message ?: args.messageKey?.let { resolveString(strings, it) }
    val confirm = args.buttonText
        ?: args.buttonTextKey?.let { resolveString(strings, it) }
        ?: resolveString(strings, if (title != null) "close.button" else "alert.ok")
    val secondary = args.secondaryButtonKey?.let { resolveString(strings, it) }
    val icon = when (val dialogIcon = args.icon) {
        is DialogIcon.EmojiDialogIcon -> dialogIcon.emoji
        null -> if (args.showDefaultIcon) (if (title != null) "⚠️" else "❗") else null
        else -> null
    }
    val onDismissRequest = { if (args.cancelable) model.navigate(true) }
    if (secondary != null) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            icon = icon ?: "",
            title = title ?: "",
            text = message,
            buttonOk = confirm,
            buttonNo = secondary,
            onConfirmation = { model.navigate(false) },
            onDismissal = { model.navigate(true) },
        )
    } else {
        AlertDialog(
            title = title,
            text = message,
            confirmButton = confirm,
            dismissButton = { model.navigate(false) },
            onDismissRequest = onDismissRequest,
            icon = icon,
        )
    }
}
