package app.map

import androidx.compose.runtime.MutableState
import app.permissions.PermissionRequestState as PermissionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Requests the home's notification permission once the location step has set its flag, when no
 * rationale applies and the rider has not refused it for good.
 */
class PermissionCheckEffect(
    private val permissionState: PermissionState?,
    private val eventsHelper: MapViewModel,
    private val isEnabled: MutableState<Boolean>,
    private val requested: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no permission state or the feature off, nothing is requested.
        if (permissionState == null || !isEnabled.value) return
        // Takes only the first emitted preferences, so later changes are ignored in this run.
        val preferences = eventsHelper.session.appPreferences.first()
        if (!permissionState.shouldShowRationale() && !preferences.neverAskAgainPostNotificationPermission) {
            // Ask only once per composition of the screen
            if (!requested.value) {
                permissionState.launchPermissionRequest()
                // Set after launching, so a rerun of this effect while the state is kept does not
                // request again.
                requested.value = true
            }
        }
    }
}
