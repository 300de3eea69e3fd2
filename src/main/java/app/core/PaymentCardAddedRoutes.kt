package app.core

import androidx.navigation.NavOptions
import app.navigation.NavigateTo
import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs

/**
 * The request that opens the card-added dialog (and the route it pops back to when closed), for a
 * navigator to carry out.
 */
@JvmOverloads
fun createPaymentCardAddedRoute(
    args: PaymentCardAddedArgs,
    navOptions: NavOptions = singleTopNavOptions()
): NavigateTo = navigateToRoute("paymentCardAddedRoute/{argumentPlaceholder}", args, navOptions)
