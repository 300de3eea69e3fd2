package app.camera

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

/**
 * The camera access alert's confirm button (kind 1 of the merged
 * app.conversation.ui.MultiActionLambda): with the settings flag it runs [openSettings]; without
 * it the alert closes ([dialogState]) and the permission is asked for again.
 */
@OptIn(ExperimentalPermissionsApi::class)
class CameraAccessAnswer(
    private val openSettings: () -> Any?,
    private val dialogState: MutableState<Any?>,
    private val permissionState: MultiplePermissionsState,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        if (p as Boolean) {
            openSettings()
        } else {
            dialogState.value = false
            permissionState.launchMultiplePermissionRequest()
        }
        return Unit
    }
}
