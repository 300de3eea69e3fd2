package app.tutorial2

import com.squareup.moshi.Moshi
import com.onesignal.OneSignal
import app.analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.util.ScopedViewModel as BaseViewModel
import rides.RideRepository as TutorialRepository
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.navigation.PopBackStackUpTo
import kotlinx.coroutines.launch
import app.coroutines.CoroutineUtils as RequestExecutor
import tormevan.app.ui.screens.tutorial.TutorialArgs
import tormevan.rider.data.tutorial.Tutorials
import app.startup3.LocalizationRepository as TutorialService
import link.confirm.MultiTypeHolder as StateStore

class TutorialViewModel(
    internal val tutorialService: TutorialService,
    internal val repository: TutorialRepository,
    private val requestExecutor: RequestExecutor,
    savedStateHandle: SavedStateHandle,
    analytics: Analytics
) : BaseViewModel() {

    /**
     * Fails construction with a Throwable when the navigation argument is missing; the value is
     * URL-decoded as UTF-8 before parsing.
     */
    internal val args: TutorialArgs = run {
        val moshi = Moshi.Builder().build()
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        moshi.adapter(TutorialArgs::class.java).fromJson(URLDecoder.decode(encoded, "utf-8")) as TutorialArgs
    }

    /**
     * Starts at step zero; the UI moves it.
     */
    internal val currentStepFlow = MutableStateFlow(0)

    /**
     * Null means nothing has loaded yet, which observeTutorialFlows filters out.
     */
    internal val stepsFlow = MutableStateFlow<List<*>?>(null)

    /**
     * The loaded tutorials (null until a load succeeds), which TutorialsLoadedJob stores.
     */
    @JvmField
    internal val errorFlow = MutableStateFlow<Tutorials?>(null)

    internal val uiState = StateStore(
        viewModelScope,
        TutorialViewState(
            isLoading = true,
            selectedTabIndex = 0,
            tutorialSteps = emptyList<Any?>(),
            currentTutorialStepIndex = 0,
            hasStartTutorial = false,
            hasEndTutorial = false,
            showNotAvailable = false,
            showNextButton = false
        )
    ) { scope: CoroutineScope ->
        scope.launch { observeTutorialFlows() }
        // The first load starts in the store's scope together with the observer, and retries after
        // a failure reuse that scope.
        showPopupAndDismiss(scope)
    }

    init {
        // The screen name falls back to the lowercased service type plus a suffix for unlisted
        // types.
        OneSignal.InAppMessages.addTrigger(
            "screen",
            when (args.controlFlow) {
                "TAXI" -> "ride_tutorial"
                "SHARING" -> "share_tutorial"
                "RENTAL" -> "rent_tutorial"
                else -> "${args.controlFlow.lowercase()}_tutorial"
            }
        )

        // Unlisted service types send no opened event.
        when (args.controlFlow) {
            "TAXI" -> analytics.logEvent("RIDE_HAILING_TUTORIAL_OPENED")
            "SHARING" -> analytics.logEvent("SHARING_TUTORIAL_OPENED")
            "RENTAL" -> analytics.logEvent("RENT_TUTORIAL_OPENED")
        }
    }

    override val config get() = uiState

    /**
     * A success runs TutorialsLoadedJob (it keeps the loaded tutorials in errorFlow and sets the
     * start and end tutorial flags), then sets stepsFlow to the preferred steps, else the default
     * ones; the combined flow then updates the view state.
     */
    internal fun showPopupAndDismiss(scope: CoroutineScope) {
        requestExecutor.launchRequest(
            scope,
            block = { loadTutorialFlow() },
            onSuccess = { tutorials -> TutorialsLoadedJob(this, null).invoke(tutorials, null); stepsFlow.value = tutorials.preferredSteps ?: tutorials.defaultSteps },
            onError = { dismissAfterDelay(scope) }
        )
    }

    /** The screen's state: the state holder's flow. */
    @Suppress("UNCHECKED_CAST")
    internal val state: StateFlow<TutorialViewState>
        get() = uiState.context as StateFlow<TutorialViewState>

    /** Shows the tab [index] from its first step. */
    internal fun onTabSelected(index: Int) {
        viewModelScope.launch {
            uiState.update { it.copy(selectedTabIndex = index) }
            uiState.update { MappingLambda(this@TutorialViewModel, index).invoke(it) as TutorialViewState }
        }
        currentStepFlow.value = 0
    }

    /** Moves to the step [index] of the current tab (a swipe or a tapped dot). */
    internal fun onCurrentTutorialStepIndex(index: Int) {
        currentStepFlow.value = index
    }

    /**
     * The bottom button: the next step while one remains, at the first tab's last step the second
     * tab, and otherwise the tutorial closes.
     */
    internal fun onBottomButtonClick() {
        val current = state.value
        if (!current.showNextButton) {
            onBackButtonClick()
        } else if (current.currentTutorialStepIndex < current.tutorialSteps.size - 1) {
            currentStepFlow.value = current.currentTutorialStepIndex + 1
        } else {
            onTabSelected(1)
        }
    }

    /** Closes the tutorial. */
    internal fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo("tutorialRoute/{argumentPlaceholder}", true))
    }

    companion object {

        /**
         * The first load in [scope] (showPopupAndDismiss), as LoadTutorialsJob starts it while no
         * tutorials are stored.
         */
        @JvmStatic
        fun loadTutorials(viewModel: TutorialViewModel, scope: CoroutineScope) = viewModel.showPopupAndDismiss(scope)

        /**
         * True while a later step remains. Example: three steps at index 1 gives 1 < 2, true; at
         * index 2 it is false unless tab 0 is selected with both start and end tutorial flags set.
         */
        @JvmStatic
        fun hasMoreSteps(
            tutorialSteps: List<*>,
            currentStepIndex: Int,
            selectedTabIndex: Int,
            hasStartTutorial: Boolean,
            hasEndTutorial: Boolean
        ) = currentStepIndex < tutorialSteps.size - 1 ||
                (selectedTabIndex == 0 && hasStartTutorial && hasEndTutorial)
    }
}
