package app.routes

import androidx.lifecycle.viewModelScope
import app.actions.FileViewIntentFactory
import app.camera.CameraScreenTexts
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.routes.ScanStartLambda as SwitchLambda
import app.navigation.NavigationDispatcher
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.ui.util.ScopedViewModel
import app.ui.util.ViewEvent
import app.ui.util.ViewState
import link.confirm.MultiTypeHolder

class ScanViewModel(
    val resources: LocalizationRepository,
    val settingsRepository: SettingsRepository,
    val router: NavigationDispatcher
) : ScopedViewModel() {

    /**
     * The photos kept so far, one for each finished step in order; starts empty.
     */
    val pendingItems: ArrayList<Any> = ArrayList()

    /**
     * Starts on step 1 with one document upload, no image, flash off and the back camera selected.
     */
    val viewStateHolder: MultiTypeHolder<ScanIdViewState> = MultiTypeHolder(
        scope = viewModelScope,
        initialState = ScanIdViewState(null, 1, 1, false, false, true),
        handler = SwitchLambda(19, this),
    )

    override val config: MultiTypeHolder<out ViewState>
        get() = viewStateHolder

    /** The screen's state. */
    @Suppress("UNCHECKED_CAST")
    val uiState: StateFlow<ScanIdViewState>
        get() = viewStateHolder.context as StateFlow<ScanIdViewState>

    /** The texts of the current step (title, subtitle, retake, done and next) for the screen. */
    val screenConfig: CameraScreenTexts = CameraScreenTexts(resources, uiState, viewModelScope)

    private fun updateState(block: (ScanIdViewState) -> ScanIdViewState) {
        viewModelScope.launch { viewStateHolder.update(block) }
    }

    /** The photo of the current step was saved at [path]; on the last step the done button shows. */
    fun onImageSaved(path: String) {
        updateState { FileViewIntentFactory(File(path), 1).invoke(it) as ScanIdViewState }
    }

    /** The photo of the current step is thrown away, to be taken again. */
    fun onRetakeButtonClick() {
        updateState { it.copy(image = null, showDoneButton = false, generalErrorMessage = "") }
    }

    /**
     * Keeps the current step's photo and goes on to the next step; after the last step the photos,
     * in step order, go back to the screen that opened the scan.
     */
    fun onNextClick() {
        val state = uiState.value
        val image = state.image ?: return
        pendingItems.add(image)
        if (state.currentStep >= state.documentUploadCount) {
            navigationController.navigate(
                PopBackStackUpTo(
                    "scanIdRoute",
                    inclusive = true,
                    result = NavigationResultItem("ImagesNavigationResult", null, ArrayList(pendingItems)),
                ),
            )
        } else {
            updateState { it.copy(image = null, currentStep = it.currentStep + 1, showDoneButton = false) }
        }
    }

    /** Closes the scan without a result. */
    fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo("scanIdRoute", inclusive = true))
    }

    fun onSwitchCameraClick() {
        updateState { it.copy(isCameraBack = !it.isCameraBack) }
    }

    fun onFlashButtonClick() {
        updateState { it.copy(isFlashOn = !it.isFlashOn) }
    }

    /** A failed capture is reported and its message shown until the next photo. */
    fun onTakePictureError(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
        updateState { it.copy(generalErrorMessage = error.message.orEmpty()) }
    }

    /** Without the camera the scan can't go on, so it closes. */
    fun onCameraPermissionDenied() {
        onBackButtonClick()
    }
}
