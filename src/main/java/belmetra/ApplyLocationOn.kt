package belmetra

import androidx.datastore.preferences.core.edit as a
import androidx.datastore.preferences.core.MutablePreferences
import preferences.SaveLocationPermissionDenied

internal class ApplyLocationOn(private val viewModel: BelmeTraViewModel) {

    suspend operator fun invoke() {
        val pref = viewModel.locationProvider.dataStore
        // Stores the denied flag as true when this action is taken.
        pref.a(SaveLocationPermissionDenied(true, null) as suspend (MutablePreferences) -> Unit)
    }

}
