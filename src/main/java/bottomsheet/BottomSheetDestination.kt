package bottomsheet

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.FloatingWindow
import androidx.navigation.NavDestination

/**
 * A destination shown in a bottom sheet by [BottomSheetNavigator], with the sheet settings that
 * [args] gives; the sheet floats over the screen below it, which stays shown.
 */
class BottomSheetDestination(
    navigator: BottomSheetNavigator,
    val args: DefaultSheetArgs,
) : NavDestination(navigator), FloatingWindow {
    /** What the sheet shows for an entry of this destination; nothing until a graph sets it. */
    var content: @Composable (NavBackStackEntry) -> Any? = {}
}

/**
 * How a destination's sheet behaves: whether it opens fully at once and whether a tap outside or
 * the back key closes it.
 */
data class DefaultSheetArgs(
    val skipPartiallyExpanded: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val dismissOnBackPress: Boolean = true,
) {
    companion object {
        val Default = DefaultSheetArgs()
    }
}
