/*
 * Puts the document-required alert into navigation: the lambda ignores its entry and calls
 * DocumentRequiredAlert with null, the current composer and zero flags.
 */
package app.idverificationrequired

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.core.DialogScreensKt

/** Content of the idVerificationRequiredRoute dialog: the document-required alert. */
object IdVerificationRequiredContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        DialogScreensKt.DocumentRequiredAlert(null, currentComposer, 0)
    }
}
