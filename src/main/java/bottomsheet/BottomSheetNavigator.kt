package bottomsheet

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

/**
 * This name is the key the navigation graph uses to pick this navigator for its destinations.
 */
@Navigator.Name("M3BottomSheetNavigator")
class BottomSheetNavigator : Navigator<NavDestination>() {
    override fun createDestination(): NavDestination =
        BottomSheetDestination(this, DefaultSheetArgs.Default)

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
