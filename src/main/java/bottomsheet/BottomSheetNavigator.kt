package bottomsheet

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * This name is the key the navigation graph uses to pick this navigator for its destinations.
 */
@Navigator.Name("M3BottomSheetNavigator")
class BottomSheetNavigator : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination =
        BottomSheetDestination(this, DefaultSheetArgs.Default)

    /**
     * The entries shown as sheets, the last on top; empty until the navigator is attached to its
     * NavController.
     */
    val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (isAttached) state.backStack else MutableStateFlow(emptyList())

    /** Closes the sheet of [entry], with any opened above it. */
    fun dismiss(entry: NavBackStackEntry) {
        state.pop(entry, false)
    }

    override fun navigate(
        entries: List<NavBackStackEntry>,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ) {
        // Entries are pushed in list order, so the last entry ends up on top.
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(
        popUpTo: NavBackStackEntry,
        savedState: Boolean
    ) {
        // Pops popUpTo and every entry above it; savedState is passed through unchanged.
        state.pop(popUpTo, savedState)
    }
}
