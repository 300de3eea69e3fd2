package app.core

import androidx.navigation.NavController
import tormevan.app.ui.screens.idverificationrequired.IdVerificationRequiredArgs

object IdVerificationNavigation {

    /**
     * Shows the dialog that asks the rider to verify their identity before going on.
     */
    @JvmStatic
    fun navigateToIdVerificationRequired(navController: NavController, args: IdVerificationRequiredArgs) {
        navController.navigate(
            routeWithArgs("idVerificationRequiredRoute/{argumentPlaceholder}", args),
            singleTopNavOptions()
        )
    }
}
