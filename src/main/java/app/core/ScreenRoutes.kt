package app.core

import androidx.navigation.NavController
import tormevan.app.ui.screens.questionnaire.QuestionnaireArgs
import tormevan.app.ui.screens.registration.alternative.AlternativeRegistrationArgs
import tormevan.app.ui.screens.vehiclepricing.VehiclePricingArgs

/**
 * Opens the screens of the navigation graph that take their arguments in the route, each as one
 * copy on top of the current screen.
 */
object ScreenRoutes {

    /** The questionnaire, with the questions given in args. */
    @JvmStatic
    fun navigateToQuestionnaire(navController: NavController, args: QuestionnaireArgs) {
        navController.navigate(routeWithArgs("questionnaireRoute/{argumentPlaceholder}", args), singleTopNavOptions())
    }

    /** The vehicle's prices; the newer pricing screen when args asks for it. */
    @JvmStatic
    fun navigateToVehiclePricing(navController: NavController, args: VehiclePricingArgs) {
        val route = if (args.v2Route) "vehiclePricingV2Route/{argumentPlaceholder}" else "vehiclePricingRoute/{argumentPlaceholder}"
        navController.navigate(routeWithArgs(route, args), singleTopNavOptions())
    }

    /** The sign-up with another identity provider. */
    @JvmStatic
    fun navigateToAlternativeRegistration(navController: NavController, args: AlternativeRegistrationArgs) {
        navController.navigate(routeWithArgs("alternativeRegistration/{argumentPlaceholder}", args), singleTopNavOptions())
    }
}
