package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import kotlinx.coroutines.flow.first

import androidx.navigation.NavHostController

/**
 * Suspends until the flow emits an entry; only the first entry is checked.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun routeCheck(navigator: NavHostController, viewModel: SheetState) {
    val entryFlow = navigator.currentBackStackEntryFlow
    // Waits for the first back stack entry and checks its route
    val entry = entryFlow.first()
    // The route must match this template string exactly, placeholder included.
    if (entry.destination.route == "subscriptionsRoute/{argumentPlaceholder}") {
        viewModel.show()
    }
}
