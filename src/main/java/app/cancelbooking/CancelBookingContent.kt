package app.cancelbooking

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavBackStackEntry
import app.ui.payment.BookingNavKt

/** Content of the cancelBookingRoute dialog: the cancel-booking alert with its own view model. */
object CancelBookingContent {
    @JvmField
    val content: @Composable (NavBackStackEntry) -> Unit = {
        BookingNavKt.CancelBookingAlert(null, currentComposer, 0)
    }
}
