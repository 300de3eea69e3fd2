/*
 * Runs a DataStore edit on the view model's preferences store with a SaveCameraPermissionDenied
 * block built from true, suspending until the edit completes.
 */
package app.camera

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import preferences.SaveCameraPermissionDenied
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitTrueFlag(viewModel: PreRideViewModel) {
    viewModel.dataSource.dataStore
        .edit(SaveCameraPermissionDenied(true, null) as suspend (MutablePreferences) -> Unit)
}
