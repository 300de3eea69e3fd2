package damage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navOptions
import app.navigation.NavigateTo
import app.navigation.collectResult
import app.quadedor.QuadeDorResult
import app.scooter.ride.reportVehicleIssueJob
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import navigation.NavigationResultType
import report.DamageReportEvent
import tormevan.app.ui.screens.quadedor.QuadeDorArgs
import tormevan.rider.data.vehicle.VehicleIssuesResponse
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
    private val savedStateHandle: SavedStateHandle,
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

    /** The rider's comment, kept in the screen's saved state. */
    @JvmField
    val commentState: StateFlow<String?> = savedStateHandle.getStateFlow("comment", null)

    /** The photo slots; a removed photo leaves its slot null, so the others keep their places. */
    @JvmField
    val selectedPhotosState = MutableStateFlow<List<File?>>(listOf(null, null, null))
    val selectedPhotos = selectedPhotosState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val isLoading = loadingState.asStateFlow()

    private val resultState = MutableStateFlow<ReportIssueResponse?>(null)

    /** The server's answer to the report; null until it is sent. */
    val result = resultState.asStateFlow()

    private val issuesState = MutableStateFlow<VehicleIssuesResponse?>(null)

    /** The issues that can be reported for the vehicle; null until they have loaded. */
    val issues: StateFlow<VehicleIssuesResponse?> = issuesState.asStateFlow()

    /** The collection of the photo screen's results into this screen's entry, once started. */
    private var photoResults: Job? = null

    init {
        launcher.launchRequest(
            scope = viewModelScope,
            block = { reportVehicleIssueJob(vehicleRepository, args.vehicleId) },
            onSuccess = { issuesState.value = it },
        )
    }

    /** Handles what the rider does on the screen. */
    fun onEvent(event: DamageReportEvent) {
        when (event) {
            DamageReportEvent.Close -> onBack()
            is DamageReportEvent.IssueSelected -> indexState.value = event.issueId
            is DamageReportEvent.DescriptionChanged -> savedStateHandle["comment"] = event.text
            // Removal clears the slot to null, so the other photos keep their places.
            is DamageReportEvent.RemovePhoto -> selectedPhotosState.value = selectedPhotos.value.mapIndexed { index, file ->
                if (index == event.index) null else file
            }
            DamageReportEvent.AddPhoto -> openPhotoScreen()
            DamageReportEvent.Submit -> send()
        }
    }

    /**
     * Called on each change of the back stack with the screen's own entry: from then on the photos
     * that the photo screen hands back to the entry fill the first empty slot (none when all three
     * are taken).
     */
    fun onBackStackChanged(entry: NavBackStackEntry) {
        if (photoResults?.isActive == true) return
        photoResults = collectResult<QuadeDorResult>(entry.savedStateHandle, NavigationResultType.QuadeDorResult, viewModelScope) { result ->
            var replaced = false
            selectedPhotosState.value = selectedPhotos.value.map { file ->
                if (file == null && !replaced) {
                    replaced = true
                    File(result.imagePath)
                } else {
                    file
                }
            }
            true
        }
    }

    /** Opens the photo screen, which clears its image folder while no photo is chosen yet. */
    private fun openPhotoScreen() {
        val args = QuadeDorArgs(selectedPhotos.value.firstOrNull { it != null } == null)
        // Percent and plus are escaped first, so that the route argument decodes to the JSON.
        val route = "quadeDorRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(
                Moshi.Builder().build().adapter(QuadeDorArgs::class.java).toJson(args)
                    .replace("%", "%25")
                    .replace("+", "%2B"),
                "utf-8",
            ),
        )
        navController.navigate(NavigateTo(route, navOptions { launchSingleTop = true }, null))
    }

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
