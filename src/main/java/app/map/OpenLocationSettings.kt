package app.map

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The home map's step when its location permission is not to be asked for (granted already, a
 * rationale due, or never to be asked again) or has just been refused: in this scope, the
 * location dialog's flag [dialogVisible] is set, which holds the home screen's notification
 * permission request back while it is up.
 */
fun CoroutineScope.openLocationSettings(dialogVisible: MutableState<Boolean>) {
    launch { dialogVisible.value = true }
}
