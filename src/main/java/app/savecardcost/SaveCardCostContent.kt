package app.savecardcost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.core.SaveCardCostDialogKt

/** Content of the saveCardCostRoute dialog: the save-card cost dialog with its own view model. */
object SaveCardCostContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        SaveCardCostDialogKt.SaveCardCostDialog(null, currentComposer, 0)
    }
}
