package damage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tormevan.app.ui.screens.reportdamage.ReportDamageArgs
import tormevan.rider.data.vehicle.ReportIssueResponse
import app.navigation.getUi

/**
 * The damage report of a vehicle (reportDamageRoute): the chosen issue, the rider's comment and
 * up to three photos, sent to the sharing server as one multipart request.
 */
class ReportDamageViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val localization: LocalizationRepository,
    @JvmField val navController: NavigationController,
    @JvmField val vehicleRepository: VehicleRepository,
    @JvmField val launcher: CoroutineUtils,
    @JvmField val location: LocationObserver,
) : ViewModel() {

    /** The route argument: URL-encoded JSON; the screen can't open without it. */
    val args: ReportDamageArgs = savedStateHandle.getUi("argumentPlaceholder")

    /** The localized strings that the screen shows. */
    val strings = localization.state()

    /** The index of the chosen issue; null until one is chosen. */
    @JvmField
    val indexState = MutableStateFlow<Int?>(null)

    /** The rider's comment. */
    @JvmField
    val commentState = MutableStateFlow<String?>(null)

    /** The photo slots; a removed photo leaves its slot null, so the others keep their places. */
    @JvmField
    val selectedPhotosState = MutableStateFlow<List<File?>>(listOf(null, null, null))
    val selectedPhotos = selectedPhotosState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    private val resultState = MutableStateFlow<ReportIssueResponse?>(null)

    /** The server's answer to the report; null until it is sent. */
    val result = resultState.asStateFlow()

    /** Sends the report; a failure goes to the session's error handling. */
    fun send() {
        launcher.launchRequest(
            scope = viewModelScope,
            onStart = { loadingState.value = true },
            block = { vehicleRepository.api.reportScooterIssue(requestBody()) },
            onSuccess = { resultState.value = it },
            onFinally = { loadingState.value = false },
        )
    }

    /** Closes the screen. */
    fun onBack() {
        navController.navigate(PopBackStackUpTo("reportDamageRoute/{argumentPlaceholder}", inclusive = true))
    }

    private fun requestBody(): MultipartBody {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("vehicle_id", args.vehicleId.toString())
        indexState.value?.let { builder.addFormDataPart("issue", it.toString()) }
        commentState.value?.let { builder.addFormDataPart("comment", it) }
        selectedPhotos.value.filterNotNull().forEachIndexed { index, file ->
            builder.addFormDataPart("images[$index]", file.name, file.asRequestBody("image/jpeg".toMediaTypeOrNull()))
        }
        return builder.build()
    }
}
