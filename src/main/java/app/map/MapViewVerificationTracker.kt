package app.map

import Eh.C_2
import Eh.q0_2
import tormevan.rider.data.user.User

/**
 * Reads the current user once and logs one of two events by verification status.
 */
class MapViewVerificationTracker(
    private val viewModel: MapViewModel,
) {
    // Logs once whether the map was opened by a verified user.
    suspend operator fun invoke() {
        (C_2.t(q0_2(viewModel.userRepository.user, 0)) as User).let { if (it.isVerified) viewModel.clock.logEvent("MAP_VIEW_LOADED_AS_VERIFIED_USER") else viewModel.clock.logEvent("MAP_VIEW_LOADED_AS_UNVERIFIED_USER") }
    }
}
