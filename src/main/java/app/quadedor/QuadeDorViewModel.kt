package app.quadedor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.navigation.NavigationController
import app.navigation.NavigationDispatcher
import app.navigation.PopBackStackUpTo
import app.navigation.ToastData
import app.navigation.getUi
import app.startup3.LocalizationRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics
import crash.CrashReportingInit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import tormevan.app.ui.screens.quadedor.QuadeDorArgs
import java.io.File

class QuadeDorViewModel(
    private val navigator: LocalizationRepository,
    private val reportRepository: NavigationDispatcher,
    private val repository: NavigationController,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once from the "argumentPlaceholder" key when the view model is created.
     */
    val args: QuadeDorArgs = savedStateHandle.getUi("argumentPlaceholder")

    /** The navigator that the screen's result collectors read the photo route's results from and pop with. */
    @JvmField
    val navigationController: NavigationController = repository

    /**
     * Null means no photo has been taken yet. Only this class can write it; outside code gets a
     * read-only view.
     */
    private val photoFileState = MutableStateFlow<File?>(null)
    val photoFile = photoFileState.asStateFlow()

    /**
     * Whether the flash is on, the flag that only [onFlashButtonClick] switches. Starts false.
     * Exposed read-only, so the screen can show it without changing it.
     */
    private val busyState = MutableStateFlow(false)
    val busy = busyState.asStateFlow()

    /** The screen's texts. */
    val resourcesProvider: LocalizationRepository get() = navigator

    /** Leaves the photo screen without a photo. */
    fun onBackButtonClick() {
        repository.navigate(PopBackStackUpTo(QUADE_DOR_ROUTE, true))
    }

    /** Drops the photo taken, so that another one can be taken. */
    fun onRetakeButtonClick() {
        photoFileState.value = null
    }

    /** Switches the flag that the screen's flash button shows: on when it is off, off when it is on. */
    fun onFlashButtonClick() {
        busyState.value = !busyState.value
    }

    /** The photo that the camera saved at [path] becomes the screen's photo. */
    fun onImageSaved(path: String) {
        photoFileState.value = File(path)
    }

    /** A failed capture is recorded, and the general error message is shown as a toast. */
    fun onTakePictureError(error: Exception) {
        CrashReportingInit.ensureInitialized()
        FirebaseCrashlytics.getInstance().recordException(error)
        val message = navigator.observe().value.resolve("general.error.message")
        reportRepository.dispatch(ToastData(message, 0))
    }

    /**
     * The photo taken goes to the damage report as its result (its canonical path), and the photo
     * screen closes; without a photo nothing happens.
     */
    fun onAddPhoto() {
        val file = photoFileState.value ?: return
        repository.setResult(
            "QuadeDorResult",
            "reportDamageRoute/{argumentPlaceholder}",
            QuadeDorResult(file.canonicalPath),
        )
        repository.navigate(PopBackStackUpTo(QUADE_DOR_ROUTE, true))
    }

    /** Without the camera (its permission refused, or no camera to bind) the photo screen closes. */
    fun onCameraPermissionDenied() {
        onBackButtonClick()
    }

    /**
     * While the screen is resumed: the no-camera answer that comes back to the photo route closes
     * it (NoCameraFoundSuspend, then NavigateBackSuspend).
     */
    suspend fun onScreenResumed() {
        coroutineScope {
            @Suppress("UNCHECKED_CAST")
            (NoCameraFoundSuspend(this@QuadeDorViewModel, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    private companion object {
        const val QUADE_DOR_ROUTE = "quadeDorRoute/{argumentPlaceholder}"
    }

}
