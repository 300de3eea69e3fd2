package app.core

import androidx.navigation.NavOptions
import app.navigation.NavigateTo
import tormevan.app.ui.screens.phoneconfirmation.PhoneConfirmationArgs

/**
 * The request that opens the phone confirmation screen for the SMS code just sent, for a
 * navigator to carry out.
 */
@JvmOverloads
fun createPhoneConfirmationRoute(
    args: PhoneConfirmationArgs,
    navOptions: NavOptions = singleTopNavOptions()
): NavigateTo = navigateToRoute("phoneConfirmationRoute/{argumentPlaceholder}", args, navOptions)
