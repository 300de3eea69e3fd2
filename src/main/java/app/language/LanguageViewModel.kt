package app.language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.fetch.CachedFetcher
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.startup3.AppRemoteSource
import app.startup3.LanguagesCoroutine
import app.startup3.LocalizationRepository
import app.startup3.RemoteFlowCollector
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class LanguageViewModel(
    val languageRepository: AppPreferencesRepository,
    val userService: LocalizationRepository,
    val navigator: NavigationController,
    remoteSource: AppRemoteSource,
    val userRepository: AuthRepository,
    val dataStore: CoroutineUtils
) : ViewModel() {

    /**
     * Null means no pick yet; the loader then falls back to the stored language code.
     */
    val selectedLanguageState = MutableStateFlow<String?>(null)
    val loadingState = MutableStateFlow(false)

    private val languageFetcher = CachedFetcher(
        request = LanguagesCoroutine(remoteSource),
        dispatcher = Dispatchers.IO,
        onUnauthorized = RemoteFlowCollector(remoteSource)
    )

    init {
        // A failed load opens the app source's event router's error dialog.
        languageFetcher.onError = remoteSource.flowSyncer::handleNetworkError
    }

    /**
     * Any change in the language list, the picked code or the loading flag rebuilds the state
     * through the loader.
     */
    val uiState: StateFlow<LanguageState> = combine(
        languageFetcher.flow,
        selectedLanguageState,
        loadingState,
        LanguageStateLoader(this)::load
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000L),
        LanguageState(
            loading = true,
            languages = emptyList(),
            selectedLanguageCode = null,
            showSaveButton = false,
            saveButtonLoading = false
        )
    )

    /** Closes the language dialog. */
    fun onDismissRequest() {
        navigator.navigate(PopBackStackUpTo("changeLanguageRoute", true))
    }

    /**
     * The dialog's button: with a new language picked, saves it on the user (saving shows
     * meanwhile), then reloads the user and the texts of that language and closes; otherwise it
     * closes the dialog. A failed save ends the loading and goes to the shared error handling.
     */
    fun onButtonClick() {
        val state = uiState.value
        val selectedLang = state.selectedLanguageCode
        if (state.showSaveButton && selectedLang != null) {
            loadingState.value = true
            dataStore.launchRequest(
                scope = viewModelScope,
                block = { LanguageSaver(this, selectedLang).save() },
                onSuccess = { response -> LanguageChangeHandler(this, selectedLang).handle(response) },
                onError = { error ->
                    loadingState.value = false
                    dataStore.errorHandler.handleError(error)
                },
            )
        } else {
            onDismissRequest()
        }
    }
}
