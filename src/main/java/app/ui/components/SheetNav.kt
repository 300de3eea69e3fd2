package app.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import bottomsheet.BottomSheetDestination
import bottomsheet.BottomSheetNavigator
import bottomsheet.DefaultSheetArgs

/**
 * Adds [route] to the graph as a bottom sheet: a destination of the sheet navigator, shown by the
 * root content's sheet host with [content] for its entry. The content's result is not used (the
 * compiled callers hand over composable lambdas typed to return Object).
 */
fun NavGraphBuilder.addBottomSheet(route: String, content: @Composable (NavBackStackEntry) -> Any?) {
    val destination = BottomSheetDestination(provider[BottomSheetNavigator::class], DefaultSheetArgs.Default)
    destination.route = route
    destination.content = content
    addDestination(destination)
}
