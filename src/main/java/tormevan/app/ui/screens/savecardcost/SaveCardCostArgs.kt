package tormevan.app.ui.screens.savecardcost

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the save-card cost screen: the amount that saving the card costs, the
 * payment method and the payment it belongs to, the payment provider, and the route to pop back
 * to when done (null: its own route).
 */
@JsonClass(generateAdapter = true)
data class SaveCardCostArgs(
    val amount: Long,
    val paymentMethodId: String,
    val paymentId: String,
    val provider: String,
    val popUpToRoute: String? = null,
) {
    /**
     * The constructor that compiled callers use with a mask: bit 4 takes popUpToRoute's default.
     */
    constructor(amount: Long, paymentMethodId: String, paymentId: String, provider: String, popUpToRoute: String?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        amount,
        paymentMethodId,
        paymentId,
        provider,
        if (mask and 16 != 0) null else popUpToRoute,
    )
}
