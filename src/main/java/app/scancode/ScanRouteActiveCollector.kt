package app.scancode

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps [viewModel]'s isScanCodeRouteActive up to date from the navigation's current entries
 * (kind 14 of the merged app.branch.EventCollector): true only while the current destination is
 * the scan code route, compared against the route pattern with its placeholder.
 */
class ScanRouteActiveCollector(private val viewModel: ScanCodeViewModel) : FlowCollector<NavBackStackEntry> {
    override suspend fun emit(value: NavBackStackEntry) {
        viewModel.isScanCodeRouteActive.value =
            value.destination.route == "scanCodeRoute/{argumentPlaceholder}"
    }
}
