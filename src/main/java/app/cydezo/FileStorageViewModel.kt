package app.cydezo

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.location.LocationObserver
import app.scooter.ride.VehicleRepository
import app.startup3.SettingsRepository
import app.ui.util.ScopedViewModel
import com.squareup.moshi.Moshi
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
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
}
