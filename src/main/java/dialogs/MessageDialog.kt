package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.apierror.ApiErrorAction
import app.core.PhoneConfirmationScreens
import app.ui.StringResolver
import tormevan.core.ui.screens.apierror.DialogArgs

/**
 * The error dialog of [args], its texts and keys resolved through [strings], for Kotlin callers:
 * PhoneConfirmationScreens.ApiErrorDialog with its default close key. [onResult] gets the
 * dialog's answer (ApiErrorRetry on dismiss or the secondary button, ApiErrorDismiss on confirm).
 */
@Composable
fun MessageDialog(args: DialogArgs, strings: StringResolver, onResult: (ApiErrorAction) -> Unit) {
    // Bit 3 of the defaults leaves the close key to the dialog's own default.
    PhoneConfirmationScreens.ApiErrorDialog(args, strings, onResult, null, currentComposer, 0, 8)
}
