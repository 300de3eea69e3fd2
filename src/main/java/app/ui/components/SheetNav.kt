@file:JvmName("SheetNavKt")

package app.ui.components

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get
import bottomsheet.BottomSheetDestination
import bottomsheet.BottomSheetNavigator
import bottomsheet.DefaultSheetArgs

/**
 * Adds [route] to the graph as a destination shown in a bottom sheet by the graph's
 * BottomSheetNavigator, with [content] in the sheet.
 */
fun addBottomSheet(builder: NavGraphBuilder, route: String, content: @Composable (NavBackStackEntry) -> Unit) {
    val destination = BottomSheetDestination(builder.provider[BottomSheetNavigator::class], DefaultSheetArgs.Default)
    destination.route = route
    destination.content = content
    builder.addDestination(destination)
}
