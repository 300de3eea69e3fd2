package review

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.preferences.SetUserRatedUs
import app.review.ReviewOwner
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The rate-app dialog: the positive button asks Play for its in-app review, which the dialog
 * launches once Play has handed over the review info; the dialog then closes and the user is
 * kept as having rated the app. Dismissing closes it as it is.
 */
class ReviewViewModel(
    private val navigator: NavigationController,
    @JvmField val savedStateHandle: LocalizationRepository,
    private val preferences: AppPreferencesRepository,
) : ViewModel(), ReviewOwner {

    /** True from the positive button until the review flow has been asked for. */
    @JvmField val loadingFlag = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loadingFlag.asStateFlow()

    /** Set when Play could not hand over the review info, so no review flow can start. */
    private var reviewInfoFailed = false

    fun onPositiveButtonClick() {
        // Without review info the dialog can only close; with it, the dialog launches the flow.
        if (reviewInfoFailed) {
            close()
            return
        }
        loadingFlag.value = true
    }

    fun onDismissRequest() {
        close()
    }

    /** Play refused the review info: the button stops loading and closes the dialog instead. */
    fun onRequestReviewInfoError() {
        reviewInfoFailed = true
        if (loadingFlag.value) {
            loadingFlag.value = false
            close()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onReviewRequested() {
        loadingFlag.value = false
        viewModelScope.launch {
            preferences.dataStore.edit(SetUserRatedUs(2, null) as suspend (MutablePreferences) -> Unit)
        }
        close()
    }

    private fun close() {
        navigator.navigate(PopBackStackUpTo(ROUTE, inclusive = true))
    }

    companion object {
        /** The dialog's route in the home graph. */
        const val ROUTE = "rateRideGooglePlayRoute"
    }
}
