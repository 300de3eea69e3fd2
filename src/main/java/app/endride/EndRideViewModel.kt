package app.endride

import android.location.Location
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URLDecoder
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import app.analytics.Analytics
import rides.RideRepository as RideApi
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigationController
import app.routes.BelmeTraFrame
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import app.startup3.SettingsRepository
import app.ui.payment.LocationMapper
import tormevan.app.ui.screens.endride.EndRideArgs
import tormevan.app.ui.screens.belmetra.BelmeTraArgs
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.apierror.ApiErrorResult
import app.core.SupportRoutes
import app.core.navigateToRoute
import app.core.singleTopNavOptions
import tormevan.app.ui.screens.cydezo.CydeZoArgs
import app.navigation.PopBackStackUpTo
import app.navigation.collectResult
import kotlinx.coroutines.coroutineScope
import navigation.NavigationResultType
import tormevan.rider.feature.support.SupportArgs

@HiltViewModel
class EndRideViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    api: RideApi,
    val locationRepository: LocationObserver,
    private val analytics: VehicleRepository,
    val navigator: NavigationController,
    private val logger: LocalizationRepository,
    private val bottomSheetState: CoroutineUtils,
    val errorHandler: SettingsRepository,
    val timeProvider: Analytics,
) : ViewModel() {

    /**
     * Arguments arrive as a URL-encoded JSON string under "argumentPlaceholder". A missing key
     * throws at construction, so the screen cannot exist without EndRideArgs.
     */
    val args =
        savedStateHandle.get<String>("argumentPlaceholder")?.let { urlEncoded ->
            val decoded = URLDecoder.decode(urlEncoded, "utf-8")
            // The cast turns a null result from fromJson into an exception, so a JSON "null"
            // payload fails here rather than later.
            Moshi.Builder().build().adapter(EndRideArgs::class.java).fromJson(decoded) as EndRideArgs
        } ?: throw Throwable("argumentPlaceholder not set")

    val outdatedResultKey = "locationOutDatedResultCode"

    // Location of the vehicle for ending the ride, kept alive 5 s after the last subscriber leaves
    val rideLocation = api.rideLocation(args.vehicleId, "END").stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = RideLocationLoading
    )

    private val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    fun showCurrentLocation() {
        // Reads the latest cached location without waiting. If none has arrived yet, both location
        // and latLng are null and the request is still sent with nulls.
        val location: Location? = locationRepository.lastLocationFlow.value
        val latLng: LatLng? = location?.let { LocationMapper.toLatLng(it) }
        // Both outcomes clear the loading flag, so the UI never stays stuck in loading after the
        // request ends.
        bottomSheetState.launchRequest(
            scope = viewModelScope,
            block = { analytics.endRide(args.vehicleId, latLng, location) },
            onSuccess = { loadingState.value = false; (EndRideResultHandler(this, null) as suspend (Any?) -> Unit)(it) },
            onError = { loadingState.value = false; bottomSheetState.errorHandler.handleError(it) }
        )
    }

    fun onUseCurrentLocation() {
        navigator.navigate(
            BelmeTraFrame.buildRoute(BelmeTraArgs("alert_use_end_current_location"))
        )
        // Loading is cleared right after navigation is requested, without waiting for any result
        // from the pushed screen.
        loadingState.value = false
    }

    /** The texts of the screen. */
    val localization: LocalizationRepository get() = logger

    /**
     * The end-ride button: where the ride's end asks for photos (cydeZoTexts) the photo screen opens
     * with the ride's arguments; otherwise, loading shown, ApplyRideSettingsAction, which ends the
     * ride at the current location or asks for the location first; the ride counts as unlocked for
     * it while the location permission is granted.
     */
    suspend fun onSupport(context: Context) {
        if (args.cydeZoTexts.isNotEmpty()) {
            navigator.navigate(navigateToRoute("cydeZoRoute/{argumentPlaceholder}", CydeZoArgs(args.controlFlow, args.vehicleId, args.cydeZoTexts, args.damageReportingEnabled), singleTopNavOptions()))
            return
        }
        loadingState.value = true
        ApplyRideSettingsAction(this) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }
    }

    /** Opens support for this ride's flow and vehicle, and logs that it was opened. */
    fun onSupportClick() {
        navigator.navigate(SupportRoutes.buildSupportRoute(SupportArgs(args.controlFlow, args.title)))
        timeProvider.logEvent("SUPPORT_OPENED")
    }

    /** Leaves the end-ride screen. */
    fun onBackButtonClick() {
        navigator.navigate(PopBackStackUpTo("endRideRoute/{argumentPlaceholder}", true))
    }

    /**
     * While the screen is started: the API error answers that come back to the end-ride entry go to
     * MatchingEventHandler (an outdated location asks for the current one).
     */
    suspend fun onScreenStarted() {
        coroutineScope {
            collectResult<ApiErrorResult>(
                navigator.getBackStackEntry("endRideRoute/{argumentPlaceholder}"),
                NavigationResultType.ApiErrorNavigationResult,
                this,
            ) { MatchingEventHandler(it, this@EndRideViewModel) }
        }
    }
}
