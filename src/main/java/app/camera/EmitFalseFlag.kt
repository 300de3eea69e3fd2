/*
 * Runs a DataStore edit on the view model's preferences store with a SaveCameraPermissionDenied
 * block built from false, suspending until the edit completes.
 */
package app.camera

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import preferences.SaveCameraPermissionDenied
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitFalseFlag(viewModel: PreRideViewModel) {
    viewModel.dataSource.dataStore
        .edit(SaveCameraPermissionDenied(false, null) as suspend (MutablePreferences) -> Unit)
}
