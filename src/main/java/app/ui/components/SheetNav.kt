@file:JvmName("SheetNavKt")

package app.ui.components

import androidx.compose.runtime.Composer
import androidx.navigation.NavGraphBuilder
import bottomsheet.BottomSheetDestination
import bottomsheet.BottomSheetNavigator
import bottomsheet.DefaultSheetArgs

/**
 * Adds [route] to [builder]'s graph as a bottom sheet destination of the graph's
 * BottomSheetNavigator, drawing [content] for its entry. [content] is a composable lambda of the
 * entry (a Function3 of the entry, the composer and the changed flags), as compiled callers pass
 * their ComposableLambdaImpl.
 */
fun addBottomSheet(
    builder: NavGraphBuilder,
    route: String,
    content: Function3<Any?, Composer, Int, Any?>,
) {
    val destination = BottomSheetDestination(
        builder.provider.getNavigator(BottomSheetNavigator::class.java),
        DefaultSheetArgs.Default,
        content,
    )
    destination.route = route
    builder.addDestination(destination)
}
