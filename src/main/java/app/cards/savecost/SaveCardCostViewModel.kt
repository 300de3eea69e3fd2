/*
 * Reads the save-card-cost arguments from saved state as URL-encoded JSON and turns the dialog's
 * two actions into back-stack pops on the shared navigator. Dismissing pops to the caller's route,
 * or to the dialog's own route, and accepting pops the dialog and attaches a SaveCardCostResult.
 * The arguments are parsed once, at construction, so both actions read the same values.
 */
package app.cards.savecost

import com.squareup.moshi.Moshi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import tormevan.app.ui.screens.savecardcost.SaveCardCostArgs
import java.net.URLDecoder

class SaveCardCostViewModel(
    val navigator: NavigationController,
    savedStateHandle: SavedStateHandle,
    val coroutineContext: LocalizationRepository
) : ViewModel() {

    /**
     * Runs during construction: a missing argumentPlaceholder entry throws, so the view model
     * cannot be created. The stored string is URL-decoded as UTF-8 before Moshi parses it into
     * SaveCardCostArgs.
     */
    val args = kotlin.run {
        val json = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        Moshi.Builder().build().adapter(SaveCardCostArgs::class.java)
            .fromJson(URLDecoder.decode(json, "utf-8")) as SaveCardCostArgs
    }

    fun navigateToRoute() {
        // Copied to a local so the null check smart-casts. A non-null popUpToRoute pops up to and
        // including that route; otherwise only the dialog's own route template is popped.
        val popUpToRoute = args.popUpToRoute
        navigator.navigate(
            if (popUpToRoute != null) {
                PopBackStackUpTo(
                    route = popUpToRoute,
                    inclusive = true
                )
            } else {
                PopBackStackUpTo(
                    route = "saveCardCostRoute/{argumentPlaceholder}",
                    inclusive = true
                )
            }
        )
    }

    /**
     * Accepts the cost: the dialog closes and hands the payment method back to the payment screen
     * as its SaveCardCostNavigationResult (the arguments' empty method id, a new method, goes back
     * as null).
     */
    fun onPositiveButtonClick() {
        val result = SaveCardCostResult(args.amount, args.paymentMethodId.ifEmpty { null }, args.provider)
        navigator.navigate(
            PopBackStackUpTo(
                route = "saveCardCostRoute/{argumentPlaceholder}",
                inclusive = true,
                result = NavigationResultItem("SaveCardCostNavigationResult", null, result)
            )
        )
    }

}
