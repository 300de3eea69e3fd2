package belmetra

import N7.a
import preferences.SaveLocationPermissionDenied

internal class ApplyLocationOn(private val viewModel: BelmeTraViewModel) {

    suspend operator fun invoke() {
        val pref = viewModel.locationProvider.dataStore
        // Stores the denied flag as true when this action is taken.
        pref.a(SaveLocationPermissionDenied(true))
    }

}
