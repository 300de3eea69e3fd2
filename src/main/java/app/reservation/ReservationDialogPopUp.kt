package app.reservation

import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options with which the reservation dialog opens the wallet: the wallet comes
 * once (single top) and the dialog closes under it (reservationRoute popped, inclusive). It is
 * kind 9 of the merged app.ui.payment.DismissAction alone, with the same constructor.
 */
class ReservationDialogPopUp(val index: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
        builder.popUpTo("reservationRoute/{argumentPlaceholder}") { inclusive = true }
    }
}
