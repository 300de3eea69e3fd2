package bottomsheet

import androidx.compose.runtime.Composer
import androidx.navigation.NavDestination

/**
 * A destination shown in a bottom sheet by [BottomSheetNavigator], with the sheet settings that
 * [args] gives and the [content] drawn in the sheet for its back stack entry: a composable lambda
 * of the entry in its compiled form (the entry, the composer and the changed flags), as the graph's
 * compiled callers pass their ComposableLambdaImpl. The default draws nothing.
 */
class BottomSheetDestination(
    navigator: BottomSheetNavigator,
    val args: DefaultSheetArgs,
    val content: Function3<Any?, Composer, Int, Any?> = { _, _, _ -> Unit },
) : NavDestination(navigator)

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
