package app.paymentcard

import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import com.squareup.moshi.Moshi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.net.URLDecoder
import tormevan.app.ui.screens.paymentaddcard.AddPaymentCardArgs

class AddPaymentCardViewModel(
    val navigator: NavigationController,
    savedStateHandle: SavedStateHandle,
    val navController: LocalizationRepository
) : ViewModel() {
    val args: AddPaymentCardArgs

    /** The localized texts of the dialog. */
    val localization: LocalizationRepository
        get() = navController

    /** The dialog's title override; while null the dialog shows its own title and description. */
    val dialogState = AddCardDialogState()

    init {
        // The route argument arrives URL-encoded and is decoded before parsing
        val decoder = Moshi.Builder().build()
        // A missing route argument is treated as a fatal setup error, because args cannot be built
        // without it.
        val encodedArgument = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgument = URLDecoder.decode(encodedArgument, "utf-8")
        // The decoded text is parsed straight into AddPaymentCardArgs and cast, so an argument of
        // another shape fails during construction.
        args = decoder.adapter(AddPaymentCardArgs::class.java)
            .fromJson(decodedArgument) as AddPaymentCardArgs
    }

    // Pops the back stack up to the route given in the arguments, or to this screen's own route
    fun navigateToAddPaymentCard() {
        // This route pattern is the default and is used only when args.route is null.
        var routeToPop: String = "addPaymentCardRoute/{argumentPlaceholder}"
        if (args.route != null) {
            routeToPop = args.route
        }
        // The true flag makes the pop include the target route itself.
        val pbsu: PopBackStackUpTo = PopBackStackUpTo(routeToPop, true, null)
        navigator.navigate(pbsu)
    }

    /** Closing the dialog without adding a card. */
    fun onDismissRequest() {
        navigateToAddPaymentCard()
    }

    /**
     * Closes the dialog with the add-card result: the screen under it opens the payment methods of
     * the service that asked for a card.
     */
    fun onPositiveButtonClick() {
        navigator.navigate(
            PopBackStackUpTo(
                "addPaymentCardRoute/{argumentPlaceholder}",
                inclusive = true,
                result = NavigationResultItem("AddPaymentCardNavigationResult", null, AddPaymentCardResult(args.originatingScreen))
            )
        )
    }
}
