package app.map

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.permissions.onPermissionAnswer
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState

/**
 * The home map's location permission, in the form that its map screens and its permission effect
 * (SessionGate) take. After each answer of the system dialog: a refusal that the system will not
 * ask about again calls [onNeverAskAgain], anything else [onCanAskAgain]; then [onResult] gets
 * whether it was granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberLocationPermissionState(
    permission: String,
    onNeverAskAgain: () -> Unit,
    onCanAskAgain: () -> Unit,
    onResult: (Boolean) -> Unit,
): MultiplePermissionsState {
    val context = LocalContext.current
    return rememberMultiplePermissionsState(listOf(permission)) { answers ->
        onPermissionAnswer(context, permission, answers[permission] == true, onNeverAskAgain, onCanAskAgain, onResult)
    }
}
