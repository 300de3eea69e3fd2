package app.cydezo

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.coroutines.CoroutineUtils
import app.navigation.PopBackStackUpTo
import app.location.LocationObserver
import app.scooter.ride.VehicleRepository
import app.scooter.ride.uploadVehiclePhotos
import app.fetch.CachedFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import app.startup3.SettingsRepository
import app.ui.util.DelayedActionJob
import app.ui.util.ScopedViewModel
import com.squareup.moshi.Moshi
import java.io.File
import java.net.URLDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import link.confirm.MultiTypeHolder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tormevan.app.ui.screens.cydezo.CydeZoArgs
import tormevan.rider.data.vehicle.EndRideResponseError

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

    /** The pages, one for each instruction text of the arguments: one photo each. */
    @JvmField val steps: StateFlow<List<String>> = MutableStateFlow(cydeZoArgs.cydeZoTexts)

    /**
     * Pages count from 1; the first page has no photo yet, and it is already the last one when
     * the arguments ask for a single photo.
     */
    @JvmField val stateStore = MultiTypeHolder(
        viewModelScope,
        ScanIdViewState(null, 1, cydeZoArgs.cydeZoTexts.size == 1, false, false),
    )

    override val config: MultiTypeHolder<*> get() = stateStore

    /**
     * The error code of the dialog that a refused end with an outdated location shows: the
     * dialog's answer with this code opens the location alert (ApiErrorResultHandler).
     */
    @JvmField val defaultTitle = "locationOutDatedResultCode"

    /** Follows the API error dialog's answers on this route once the ride's end has been sent. */
    private var resultObserver: Job? = null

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

    /**
     * Retake: the page's photo is dropped from the photos and from the page, and the done button
     * goes until a new one is taken (PhotoPageAction kind 1).
     */
    fun onRetakeButtonClick() {
        ScopedViewModel.launchInScope(this, PhotoPageAction(this, 1))
    }

    /** The flash switches between on and off. */
    fun onFlashButtonClick() {
        ScopedViewModel.launchInScope(this) { value ->
            val state = value as ScanIdViewState
            state.copy(isFlashOn = !state.isFlashOn)
        }
    }

    /**
     * A tap on page [step] (counted from 1) of the step indicator: the page opens with the photo
     * taken for it, if any. Pages past the first one without a photo can't be opened yet.
     */
    fun onStepClick(step: Int) {
        if (step < 1 || step > fileList.value.size + 1) return
        ScopedViewModel.launchInScope(this) { value ->
            val state = value as ScanIdViewState
            state.copy(
                image = fileList.value.getOrNull(step - 1),
                currentStep = step,
                showDoneButton = step == cydeZoArgs.cydeZoTexts.size,
            )
        }
    }

    /**
     * A refused end that carries an error code ([errorCode]; its message, if any, is in the
     * error dialog): the done button comes back, so the photos can be sent again.
     */
    fun showError(errorCode: Int?) {
        ScopedViewModel.launchInScope(this) { value -> (value as ScanIdViewState).copy(doneButtonLoading = false) }
    }

    /** Without the camera no photo can be taken, so the screen closes. */
    fun onCameraPermissionDenied() {
        onBackButtonClick()
    }

    /**
     * Next on a page with its photo: the next page opens (with the photo taken for it, if any);
     * on the last page the ride ends with the photos (vehicle, the rider's last location and the
     * photos as images[i]), and its answer goes on as the end-ride screen's does
     * (HandleEndRideResult): an ended ride's result goes to the home route and its rating opens
     * above home; a refused end shows the error dialog. A failed request shows its message. Either
     * way the done button comes back. [context] is the screen's.
     */
    suspend fun savePhoto(context: Context) {
        val state = uiState().value
        val pages = cydeZoArgs.cydeZoTexts.size
        if (state.currentStep < pages) {
            // The next page, with the photo taken for it if any (PhotoPageAction kind 2).
            ScopedViewModel.launchInScope(this, PhotoPageAction(this, 2))
            return
        }
        ScopedViewModel.launchInScope(this) { value -> (value as ScanIdViewState).copy(doneButtonLoading = true) }
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("scooter_id", cydeZoArgs.vehicleId.toString())
        locationService.lastLocationFlow.value?.let { location ->
            body.addFormDataPart("user_longitude", location.longitude.toString())
            body.addFormDataPart("user_latitude", location.latitude.toString())
            body.addFormDataPart("user_location_timestamp", (location.time / 1000L).toString())
        }
        fileList.value.forEachIndexed { index, file ->
            body.addFormDataPart("images[$index]", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }
        if (resultObserver == null) {
            @Suppress("UNCHECKED_CAST")
            resultObserver = viewModelScope.launch(block = RideEndErrorNavigation(this, null) as suspend CoroutineScope.() -> Unit)
        }
        try {
            // The answer is the EndRide, or the EndRideResponseError of a refused end (a 400
            // answer's body); HandleEndRideResult opens the ride's rating or the error dialog.
            val answer = CachedFetcher(
                request = { vehicleRepository.uploadVehiclePhotos(body) },
                dispatcher = Dispatchers.IO,
                parser = { answer -> Moshi.Builder().build().adapter(EndRideResponseError::class.java).fromJson(answer) },
            ).flow.first()
            ScopedViewModel.launchInScope(this) { value -> (value as ScanIdViewState).copy(doneButtonLoading = false) }
            @Suppress("UNCHECKED_CAST")
            (HandleEndRideResult(this, null) as suspend (Any?) -> Unit)(answer)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ScopedViewModel.launchInScope(this) { value ->
                (value as ScanIdViewState).copy(doneButtonLoading = false, generalErrorMessage = e.message.orEmpty())
            }
            // The failure is shown by the request launcher's error handler (no screen reads the state's message).
            actionRunner.errorHandler.handleError(e)
        }
    }
}
