package tormevan.app.ui.screens.paymentcardadded

import com.squareup.moshi.JsonClass

/**
 * Navigation arguments of the card-added screen: the route it pops back to when closed, or null to
 * go back the usual way.
 */
@JsonClass(generateAdapter = true)
data class PaymentCardAddedArgs(
    val popUpToRoute: String? = null,
)
