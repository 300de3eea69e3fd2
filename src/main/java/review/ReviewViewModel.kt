package review

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.preferences.SetUserRatedUs
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The dialog that asks the rider to rate the app (rateRideGooglePlayRoute). Agreeing stores that
 * the rider rated the app and starts the store's review flow (the dialog shows it loading);
 * closing, or a failed review request, closes the dialog.
 */
class ReviewViewModel(
    @JvmField val navigator: NavigationController,
    @JvmField val localization: LocalizationRepository,
    @JvmField val preferences: AppPreferencesRepository,
) : ViewModel() {

    /** The localized strings that the dialog shows. */
    val strings = localization.state()

    /** True while the review flow is being requested. */
    @JvmField
    val loadingState = MutableStateFlow(false)

    fun onPositiveButtonClick() {
        loadingState.value = true
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            preferences.dataStore.edit(SetUserRatedUs(2, null) as suspend (MutablePreferences) -> Unit)
        }
    }

    fun onDismissRequest() {
        close()
    }

    fun onRequestReviewInfoError() {
        loadingState.value = false
        close()
    }

    private fun close() {
        navigator.navigate(PopBackStackUpTo("rateRideGooglePlayRoute", inclusive = true))
    }
}
