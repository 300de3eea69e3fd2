package app.continuations

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import continuations.ContinuationEvent

/**
 * The dialog that confirms a newly added payment card: its strings, and closing it.
 */
class PaymentCardAddedViewModel(
    @JvmField val navigator: NavigationController,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    /** Closes the dialog; the screen under it gets the card-added result. */
    fun onDismiss() {
        navigator.navigate(PopBackStackUpTo("paymentCardAddedRoute/{argumentPlaceholder}", inclusive = true, result = NavigationResultItem("PaymentCardAddedNavigationResult", null, ContinuationEvent)))
    }
}
