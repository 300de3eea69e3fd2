package app.changelanguage

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.ui.payment.LanguageDialog

/** Content of the changeLanguageRoute dialog: the language dialog with its own view model. */
object ChangeLanguageContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        LanguageDialog()
    }
}
