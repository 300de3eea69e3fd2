/*
 * Builds the loyalty screen's state from a cached levels fetch. Each fetched LoyaltyResponse first
 * passes through refreshLoyalty. It is then combined with three local flows (dialog visibility,
 * pending join index and last active level) into uiState through the RideStateMapper transform.
 * refreshLoyalty detects a finished active level whose join id has not yet been stored. It then
 * shows a congratulation dialog once and persists that id. onLevelClick joins a level through
 * store.launchRequest, marks the clicked index as pending for the request's duration, and feeds
 * the answer back through refreshLoyalty.
 */
package app.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import app.fetch.CachedFetcher
import sdk.SdkRepository as LevelRepository
import app.levels.fetchActive
import app.levels.fetchCollector
import app.levels.fetchLevelAt
import app.levels.fetchLevels
import app.map2.RideStateMapper
import com.onesignal.OneSignal
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.preferences.SetLoyaltyJoinId
import app.startup3.LocalizationRepository
import app.ui.payment.FlowConverter
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tormevan.core.data.DialogIcon
import tormevan.core.ui.screens.apierror.DialogArgs
import tormevan.rider.data.loyalty.ActiveLevel
import tormevan.rider.data.loyalty.LoyaltyResponse

class LoyaltyViewModel(
    val repository: LocalizationRepository,
    val dialogs: NavigationController,
    val levelRepository: LevelRepository,
    val levelService: AppPreferencesRepository,
    val store: CoroutineUtils,
    analytics: Analytics
) : ViewModel() {

    /**
     * Conflated, so repeated trySend calls never fail for capacity and collapse into one pending
     * signal.
     */
    val refreshChannel: Channel<Unit>

    val refreshFlow: Flow<Unit>

    /**
     * True from just before the congratulation dialog is opened until 300 ms after navigation to
     * it.
     */
    val dialogVisible: MutableStateFlow<Boolean>

    /**
     * List index of the level whose join request is running, or null when none is.
     */
    val pendingLevel: MutableStateFlow<Any?>

    /**
     * Last active level published, whether from the fetch or from a join answer.
     */
    val loyaltyState: MutableStateFlow<Any?>

    val uiState: StateFlow<LoyaltyUiState>

    init {
        refreshChannel = Channel(Channel.CONFLATED)

        refreshFlow = refreshChannel.receiveAsFlow()

        dialogVisible = MutableStateFlow(false)

        pendingLevel = MutableStateFlow(null)

        loyaltyState = MutableStateFlow(null)

        val fetchRequest = fetchLevels(levelRepository)

        val dispatcher = Dispatchers.IO

        val levelsFlow = FlowConverter.convert(
            CachedFetcher(fetchRequest, dispatcher, null, fetchActive(levelRepository))
                // A failed load opens the levels' event router's error dialog.
                .apply { onError = levelRepository.eventRouter::handleNetworkError }.flow
        )

        // onEach runs refreshLoyalty before emitting, so loyaltyState is already updated when
        // combine receives the same response.
        val mapped = levelsFlow.onEach { response: LoyaltyResponse -> refreshLoyalty(response) }

        // The cast lets combine take the mapper as its four-argument transform, in the same order
        // as the flows passed below.
        val transform = RideStateMapper(5, 1, null) as suspend (LoyaltyResponse, Boolean, Any?, Any?) -> LoyaltyUiState

        // The three state flows emit at once, so the first combined value arrives with the first
        // levels response. Until then subscribers see LoyaltyLoading. WhileSubscribed(5000) keeps
        // the fetch alive for 5 s after the last subscriber leaves.
        uiState = combine(mapped, dialogVisible, pendingLevel, loyaltyState, transform).stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            LoyaltyLoading
        )

        // Tags in-app messages with screen=loyalty for as long as this trigger is set.
        OneSignal.InAppMessages.addTrigger("screen", "loyalty")

        analytics.logEvent("LOYALTY_OPENED")
    }

    /**
     * Writes levelId through the SetLoyaltyJoinId preferences edit. refreshLoyalty runs this after
     * it decides the finished-level dialog is due for that id.
     */
    private suspend fun loadLevel(levelId: Int) {
        val dataStore = levelService.dataStore

        dataStore.edit(SetLoyaltyJoinId(levelId, null) as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Raises dialogVisible before the 1 s pause, so the combined state reflects the coming dialog
     * while it waits. The text key is used as the dialog's button label.
     */
    private suspend fun showCongrats(message: String) {
        dialogVisible.value = true
        delay(1000L)

        val args = DialogArgs(
            null,
            null,
            DialogIcon.EmojiDialogIcon(null, "\ud83c\udf89"),
            message,
            null,
            null,
            "loyalty.congratulations.dialog.thanks"
        )

        val result = navigateToRoute("apiErrorRoute/{argumentPlaceholder}", args, singleTopNavOptions())

        // The route built from the template and args is handed to the navigation controller, which
        // opens the dialog.
        dialogs.navigate(result)

        // Keeps dialogVisible true briefly after navigating, then clears it.
        delay(300L)
        dialogVisible.value = false
    }

    private suspend fun refreshLoyalty(response: LoyaltyResponse) {
        val activeLevel: ActiveLevel? = response.activeLevel

        val levelId = activeLevel?.joinId

        // Without a join id or finishInfo there is nothing to congratulate, so the level is only
        // published.
        if (levelId == null || activeLevel == null || activeLevel.finishInfo == null) {
            loyaltyState.value = response.activeLevel
            return
        }

        val prefs = levelService.appPreferences.first()

        // The finished-level dialog is shown only once per join id.
        if (prefs.loyaltyJoinIdForLevelFinishedDialog != levelId) {
            val finishedMessage = activeLevel.finishedMessage

            refreshChannel.trySend(Unit)

            if (finishedMessage != null) {
                // Launched separately so refreshLoyalty, and the flow it runs in, does not wait
                // out the dialog's delays.
                viewModelScope.launch { showCongrats(finishedMessage) }
            }

            // The preference write runs in parallel with the dialog rather than after it.
            viewModelScope.launch { loadLevel(levelId) }
        }

        // Reached in both the first-time and repeated cases, so the active level is always
        // published.
        loyaltyState.value = response.activeLevel
    }

    /** Leaves the loyalty screen. */
    fun onBackButtonPressed() {
        dialogs.navigate(PopBackStackUpTo("loyaltyRoute", true))
    }

    /**
     * Joins the level at [index] of the shown list: the card at that position shows its progress
     * until the server has answered, and the answer's active level is published like a fetched one.
     */
    fun onLevelClick(index: Int) {
        // An index outside the list, or any state other than LoyaltySuccess, makes the click do
        // nothing.
        val level = (uiState.value as? LoyaltySuccess)?.levels?.getOrNull(index) ?: return
        store.launchRequest(
            viewModelScope,
            onStart = { pendingLevel.value = index },
            block = { collectFlow(level.id) },
            onSuccess = { response -> if (response is LoyaltyResponse) refreshLoyalty(response) },
            onFinally = { pendingLevel.value = null },
        )
    }

    /**
     * onLevelClick passes the clicked level's id here. The fetch runs on the IO dispatcher.
     */
    suspend fun collectFlow(index: Int): Any? {
        val dispatcher = Dispatchers.IO

        val cached = CachedFetcher(
            fetchLevelAt(levelRepository, index),
            dispatcher,
            null,
            fetchCollector(levelRepository)
        )

        // Only the first value of the cached flow is taken; collection stops after it.
        return cached.flow.first()
    }
}
