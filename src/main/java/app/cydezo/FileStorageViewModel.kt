package app.cydezo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.location.LocationObserver
import app.scooter.ride.VehicleRepository
import app.startup3.SettingsRepository
import app.ui.util.DelayedActionJob
import app.ui.util.ScopedViewModel
import com.squareup.moshi.Moshi
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import link.confirm.MultiTypeHolder
import tormevan.app.ui.screens.cydezo.CydeZoArgs

/**
 * The end-of-ride photo screen: one photo for each instruction text of the arguments, taken page
 * by page, then sent with the ride's end. The pages move through [stateStore]; the photos taken
 * so far are in [fileList], one for each page, in page order.
 */
class FileStorageViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val settingsRepository: SettingsRepository,
    @JvmField val locationService: LocationObserver,
    @JvmField val actionRunner: CoroutineUtils,
    @JvmField val vehicleRepository: VehicleRepository,
    @JvmField val analytics: Analytics,
) : ScopedViewModel() {

    /**
     * The argument arrives URL-encoded JSON under "argumentPlaceholder"; a missing key throws
     * while the view model is built.
     */
    @JvmField val cydeZoArgs: CydeZoArgs = Moshi.Builder().build()
        .adapter(CydeZoArgs::class.java)
        .fromJson(URLDecoder.decode(
            savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8"
        )) as CydeZoArgs

    @JvmField val fileList = MutableStateFlow<List<File>>(emptyList())

    /**
     * Pages count from 1; the first page has no photo yet, and it is already the last one when
     * the arguments ask for a single photo.
     */
    @JvmField val stateStore = MultiTypeHolder(
        viewModelScope,
        ScanIdViewState(null, 1, cydeZoArgs.cydeZoTexts.size == 1, false, false),
    )

    override val config: MultiTypeHolder<*> get() = stateStore

    /** The screen's state: the page, its photo and the done button's state. */
    @Suppress("UNCHECKED_CAST")
    fun uiState(): StateFlow<ScanIdViewState> = stateStore.context as StateFlow<ScanIdViewState>

    /** Leaves the end-of-ride photo screen. */
    fun onBackButtonClick() {
        navigationController.navigate(PopBackStackUpTo("cydeZoRoute/{argumentPlaceholder}", true))
    }

    /**
     * The camera saved the page's photo at [path]: after 300 ms it becomes the page's photo, in
     * the page's place among the photos (appended past the end), and the done button shows on the
     * last page.
     */
    fun onImageSaved(path: String) {
        val file = File(path)
        viewModelScope.launch(block = DelayedActionJob(300L, this, { value ->
            val state = value as ScanIdViewState
            val photos = ArrayList(fileList.value)
            val index = state.currentStep - 1
            if (index < photos.size) photos.add(index, file) else photos.add(file)
            fileList.value = photos.toList()
            state.copy(image = file, showDoneButton = state.currentStep == cydeZoArgs.cydeZoTexts.size)
        }, null))
    }

    /** Retake: the page's photo is dropped from the photos and from the page. */
    fun onRetakeButtonClick() {
        ScopedViewModel.launchInScope(this) { value ->
            val state = value as ScanIdViewState
            val photos = ArrayList(fileList.value)
            photos.removeAt(state.currentStep - 1)
            fileList.value = photos.toList()
            state.copy(image = null)
        }
    }

    /** The flash switches between on and off. */
    fun onFlashButtonClick() {
        ScopedViewModel.launchInScope(this) { value ->
            val state = value as ScanIdViewState
            state.copy(isFlashOn = !state.isFlashOn)
        }
    }
}
