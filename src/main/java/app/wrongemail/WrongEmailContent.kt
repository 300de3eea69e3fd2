package app.wrongemail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.core.WrongEmailAlertDialog

/** Content of the wrongEmailRoute dialog: the wrong-email alert with its own view model. */
object WrongEmailContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        WrongEmailAlertDialog.showWrongEmailAlert(null, currentComposer, 0)
    }
}
