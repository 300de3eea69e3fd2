package app.permissions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ActivityCompat
import app.ui.payment.AndroidUtils
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale

/**
 * A runtime permission of a screen: whether it is granted, and its request.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Stable
class PermissionRequestState(
    private val state: PermissionState,
    private val answered: MutableState<Boolean> = mutableStateOf(false),
) {
    val isGranted: Boolean get() = state.status.isGranted

    /** Whether the system dialog has been answered since this state was remembered. */
    val isAnswered: Boolean get() = answered.value

    /**
     * Whether the system will not show its dialog again: a refusal has been answered and there is
     * no rationale left to show, so only the app's settings page can grant it.
     */
    val isPermanentlyDenied: Boolean get() = isAnswered && !isGranted && !state.status.shouldShowRationale

    /** Whether the system would show a rationale before asking again (a refusal that may be asked about again). */
    fun shouldShowRationale(): Boolean = state.status.shouldShowRationale

    /** Shows the system's permission dialog; the answer goes to the callbacks it was made with. */
    fun launchPermissionRequest() {
        state.launchPermissionRequest()
    }
}

/**
 * Remembers [permission]'s state. After each answer of the system dialog: a refusal that the
 * system will not ask about again (no rationale left to show) calls [onNeverAskAgain]; a grant, or
 * a refusal that may still be asked about, calls [onCanAskAgain]; then [onResult] gets whether it
 * was granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionRequestState(
    permission: String,
    onNeverAskAgain: () -> Unit,
    onCanAskAgain: () -> Unit,
    onResult: (Boolean) -> Unit,
): PermissionRequestState {
    val context = LocalContext.current
    val answered = remember { mutableStateOf(false) }
    val state = rememberPermissionState(permission) { granted ->
        answered.value = true
        onPermissionAnswer(context, permission, granted, onNeverAskAgain, onCanAskAgain, onResult)
    }
    return remember(state) { PermissionRequestState(state, answered) }
}

/**
 * An answer of the system dialog for [permission]: a refusal that the system will not ask about
 * again (no rationale left to show) calls [onNeverAskAgain], anything else [onCanAskAgain]; then
 * [onResult] gets whether it was granted.
 */
fun onPermissionAnswer(
    context: Context,
    permission: String,
    granted: Boolean,
    onNeverAskAgain: () -> Unit,
    onCanAskAgain: () -> Unit,
    onResult: (Boolean) -> Unit,
) {
    val activity = AndroidUtils.findActivity(context)
    if (!granted && activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
        onNeverAskAgain()
    } else {
        onCanAskAgain()
    }
    onResult(granted)
}
