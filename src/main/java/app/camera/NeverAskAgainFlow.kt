package app.camera

import app.preferences.AppPreferencesImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The never-ask-again flag of a permission, read from each emission of the stored preferences;
 * kind 1 is the camera permission's flag, the one the camera screens read.
 */
class NeverAskAgainFlow(source: Flow<AppPreferencesImpl>, kind: Int) : Flow<Boolean> by source.map({ prefs ->
    when (kind) {
        1 -> prefs.neverAskAgainCameraPermission
        else -> throw IllegalArgumentException("No permission flag of kind $kind")
    }
})
