package app.ui.payment

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.core.routeWithArgs
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs

object ReportDamageNavigation {

    /** Opens the damage report of the vehicle that [args] names. */
    @JvmStatic
    fun navigateToReportDamage(navController: NavController, args: ReportDamageArgs) {
        navigateToReportDamageWithOptions(navController, args, null)
    }

    /** Opens the damage report of the vehicle that [args] names, with [navOptions]. */
    @JvmStatic
    fun navigateToReportDamageWithOptions(navController: NavController, args: ReportDamageArgs, navOptions: NavOptions?) {
        navController.navigate(routeWithArgs("reportDamageRoute/{argumentPlaceholder}", args), navOptions)
    }
}
