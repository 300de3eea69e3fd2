package app.deletecard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.core.CardDialogs

/** Content of the deleteCardRoute dialog: the delete-card dialog with its own view model. */
object DeleteCardContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        CardDialogs.DeleteCardDialog(null, currentComposer, 0)
    }
}
