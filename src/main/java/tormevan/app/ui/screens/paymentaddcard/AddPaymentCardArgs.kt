package tormevan.app.ui.screens.paymentaddcard

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the add-card screen: the route it pops back to when done (null: its own
 * route), the payment method that the card is added for, and the service that opened it.
 */
@JsonClass(generateAdapter = true)
data class AddPaymentCardArgs(
    val route: String? = null,
    val paymentMethod: String? = null,
    val originatingScreen: String,
) {
    /**
     * The constructor that compiled callers use with a mask: bit 0 takes route's default, bit 1
     * paymentMethod's.
     */
    constructor(route: String?, paymentMethod: String?, originatingScreen: String, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        if (mask and 1 != 0) null else route,
        if (mask and 2 != 0) null else paymentMethod,
        originatingScreen,
    )
}
