package app.canceltaxibooking

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.core.ScheduledRideCancelDialog

/** Content of the cancelTaxiBookingRoute dialog: the alert that cancels a scheduled taxi ride. */
object CancelTaxiBookingContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        ScheduledRideCancelDialog()
    }
}
