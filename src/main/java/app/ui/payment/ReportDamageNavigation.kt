package app.ui.payment

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.core.routeWithArgs
import app.core.singleTopNavOptions
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs

/** Opens the damage report of a vehicle, with its arguments in the route. */
object ReportDamageNavigation {

    /** One copy of the report on top of the current screen. */
    @JvmStatic
    fun navigateToReportDamage(navController: NavController, args: ReportDamageArgs) {
        navigateToReportDamageWithOptions(navController, args, singleTopNavOptions())
    }

    /** The report with the options that the caller gives. */
    @JvmStatic
    fun navigateToReportDamageWithOptions(navController: NavController, args: ReportDamageArgs, navOptions: NavOptions) {
        navController.navigate(routeWithArgs("reportDamageRoute/{argumentPlaceholder}", args), navOptions)
    }
}
