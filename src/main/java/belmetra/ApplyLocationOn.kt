/*
 * Writes true through SaveLocationPermissionDenied into the view model's preferences DataStore in
 * one edit, called by setNeverAskAgainLocationPermission.
 */
package belmetra

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.MutablePreferences
import preferences.SaveLocationPermissionDenied

internal class ApplyLocationOn(private val viewModel: BelmeTraViewModel) {

    suspend operator fun invoke() {
        val pref = viewModel.locationProvider.dataStore
        pref.edit(SaveLocationPermissionDenied(true, null) as suspend (MutablePreferences) -> Unit)
    }

}
