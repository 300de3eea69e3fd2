package app.map

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Reads the current user once and logs one of two events by verification status.
 */
class MapViewVerificationTracker(
    private val viewModel: MapViewModel,
) {
    // Logs once whether the map was opened by a verified user.
    suspend operator fun invoke() {
        viewModel.fetcher.userFlowReader.filterNotNull().first().let { if (it.isVerified) viewModel.analytics.logEvent("MAP_VIEW_LOADED_AS_VERIFIED_USER") else viewModel.analytics.logEvent("MAP_VIEW_LOADED_AS_UNVERIFIED_USER") }
    }
}
