package app.taxischeduledrides

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.conversation.ui.RideUiUtils

/** Content of the taxiScheduledRidesRoute sheet: the list of scheduled rides. */
object TaxiScheduledRidesContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        RideUiUtils.RideScreen(null, currentComposer, 0)
    }
}
