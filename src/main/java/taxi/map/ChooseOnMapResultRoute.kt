/*
 * Performs the one-time navigation after choosing on the map: it clears the result value stored on
 * the home entry, drops any saved where-to-go back stack, and opens where-to-go with arguments
 * built from rider settings. It then sets resultState so the caller does not run it again.
 */
package taxi.map

import androidx.compose.runtime.MutableState
import androidx.navigation.navOptions
import app.navigation.NavigateTo
import com.squareup.moshi.Moshi
import tormevan.app.ui.screens.taxiwheretogo.TaxiWhereToGoArgs
import tormevan.rider.data.app.RiderSettings
import java.net.URLEncoder

internal class ChooseOnMapResultRoute(
    private val viewModel: ChooseOnMapViewModel,
    private val resultState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val navigator = viewModel.navigator
        navigator.getBackStackEntry("homeRoute")
            .set<Unit?>("TaxiChooseOnMapResult", null)
        navigator.navController.clearBackStack("taxiWhereToGoRoute/{argumentPlaceholder}")
        val residentAddressCount = (viewModel.settings.state().value as RiderSettings?)?.maxTaxiExtraWaypoints ?: 0
        val args = TaxiWhereToGoArgs(residentAddressCount)
        // Arguments travel in the route as URL-encoded JSON
        val argsJson = Moshi.Builder().build().adapter(TaxiWhereToGoArgs::class.java).toJson(args)
        // A '+' becomes %2B and then %252B after encoding, returning to '+' only after two
        // decodes; % must be replaced first, or the inserted %2B would itself be escaped.
        val route = "taxiWhereToGoRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(argsJson.replace("%", "%25").replace("+", "%2B"), "utf-8")
        )
        navigator.navigate(NavigateTo(route, navOptions { launchSingleTop = true }, null))
        resultState.value = true
    }
}
