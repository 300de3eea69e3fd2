package app.camera

import androidx.compose.runtime.MutableState

/**
 * The camera permission's answer (kind 0 of the merged app.camera.CameraCallback): a refusal
 * shows the camera access alert (through [dialogState]) when [showRationale] is set, and calls
 * [onRefused] otherwise; a grant does nothing here.
 */
class PermissionRefusalAction(
    private val showRationale: Boolean,
    private val dialogState: MutableState<Any?>,
    private val onRefused: () -> Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        if (!(p as Boolean)) {
            if (showRationale) {
                dialogState.value = true
            } else {
                onRefused()
            }
        }
        return Unit
    }
}
