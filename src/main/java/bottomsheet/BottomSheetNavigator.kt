package bottomsheet

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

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

    private val attachedState = MutableStateFlow(false)

    /** True once the NavController has attached the navigator, so that [backStack] can be read. */
    val attached: StateFlow<Boolean> get() = attachedState

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attachedState.value = true
    }

    /** The sheets on the back stack, the top one last. */
    val backStack: StateFlow<List<NavBackStackEntry>> get() = state.backStack

    /** Closes the sheet of [entry] and any sheet above it, as the back key does. */
    fun dismiss(entry: NavBackStackEntry) {
        state.pop(entry, false)
    }
}
