package app.continuations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import com.squareup.moshi.Moshi
import continuations.ContinuationEvent
import tormevan.app.ui.screens.paymentcardadded.PaymentCardAddedArgs
import java.net.URLDecoder

/**
 * The dialog that confirms a newly added payment card: its strings, and closing it back to the
 * route that its arguments name (the screen that asked for the card), or to the screen under it.
 */
class PaymentCardAddedViewModel(
    @JvmField val navigator: NavigationController,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    /** The route argument, URL-encoded JSON, as the save-card cost dialog reads its own. */
    val args: PaymentCardAddedArgs = Moshi.Builder().build().adapter(PaymentCardAddedArgs::class.java)
        .fromJson(URLDecoder.decode(savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"), "utf-8")) as PaymentCardAddedArgs

    /**
     * Closes the dialog, and with it the route that the arguments name (inclusive); the screen
     * left on top gets the card-added result.
     */
    fun onDismiss() {
        navigator.navigate(PopBackStackUpTo(args.popUpToRoute ?: "paymentCardAddedRoute/{argumentPlaceholder}", inclusive = true, result = NavigationResultItem("PaymentCardAddedNavigationResult", null, ContinuationEvent)))
    }
}
