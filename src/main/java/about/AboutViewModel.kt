package about

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import tormevan.app.ui.screens.selection.SelectionArgs
import tormevan.app.ui.screens.selection.SelectionItem
import app.navigation.getUi

/**
 * The selection dialog: the title and items of the route argument; choosing an item hands it back
 * to the screen that opened the dialog as the selection result.
 */
class AboutViewModel(
    @JvmField val navigator: NavigationController,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
) : ViewModel() {

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    /** The route argument, URL-encoded JSON; a missing argument fails construction. */
    val args: SelectionArgs = savedStateHandle.getUi("argumentPlaceholder")

    /** Closes the dialog with [item] as the result. */
    fun onItemSelected(item: SelectionItem) {
        navigator.navigate(
            PopBackStackUpTo(
                "selectionRoute/{argumentPlaceholder}",
                inclusive = true,
                result = NavigationResultItem(key = "SelectionNavigationResult", value = item, route = null),
            )
        )
    }

    /** Closes the dialog without a choice. */
    fun onDismiss() {
        navigator.navigate(PopBackStackUpTo("selectionRoute/{argumentPlaceholder}", inclusive = true))
    }
}
