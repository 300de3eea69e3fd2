package bottomsheet

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * A destination shown in a bottom sheet by [BottomSheetNavigator], with the sheet settings that
 * [args] gives.
 */
class BottomSheetDestination(
    navigator: BottomSheetNavigator,
    val args: DefaultSheetArgs,
) : NavDestination(navigator) {
    /** What the sheet shows for its back stack entry; set when the graph adds the destination. */
    var content: (@Composable (NavBackStackEntry) -> Unit)? = null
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
