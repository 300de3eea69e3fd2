/*
 * Writes false through SaveLocationPermissionDenied into the view model's preferences DataStore in
 * one edit, for resetNeverAskAgainLocationPermission and ScreenActions tag 0.
 */
package belmetra

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import preferences.SaveLocationPermissionDenied

internal class ApplyLocationOff(private val viewModel: BelmeTraViewModel) {

    suspend operator fun invoke() {
        val pref = viewModel.locationProvider.dataStore
        pref.edit(SaveLocationPermissionDenied(false, null) as suspend (MutablePreferences) -> Unit)
    }

}
