package app.conversation.ui

import androidx.compose.runtime.MutableState
import app.permissions.PermissionRequestState

/**
 * The camera access alert's answer (kind 1 of the merged app.conversation.ui.MultiActionLambda):
 * true runs [onDismiss]; false closes the alert ([dialogState] false) and asks for the camera
 * permission again.
 */
class CameraAccessAnswer(
    private val onDismiss: () -> Unit,
    private val dialogState: MutableState<Boolean>,
    private val permission: PermissionRequestState,
) : (Boolean) -> Unit {
    override fun invoke(dismiss: Boolean) {
        if (dismiss) {
            onDismiss()
        } else {
            dialogState.value = false
            permission.launchPermissionRequest()
        }
    }
}
