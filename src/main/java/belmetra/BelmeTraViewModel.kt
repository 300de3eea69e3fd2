package belmetra

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import com.squareup.moshi.Moshi
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.net.URLDecoder
import app.startup3.LocalizationRepository
import app.navigation.NavigationController as Navigator
import app.preferences.AppPreferencesRepository
import tormevan.app.ui.screens.belmetra.BelmeTraArgs
import app.location.LocationObserver as SettingsRepository
import android.content.Context
import android.content.Intent
import app.navigation.StartActivity
import app.navigation.routes.NavTransitionSelector
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.mutableStateOf
import app.permissions.PermissionRequestState
import app.ui.StringResolver
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import timber.log.Timber
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

public class BelmeTraViewModel(
    savedStateHandle: SavedStateHandle,
    public val navigationHost: LocalizationRepository,
    public val navigator: Navigator,
    public val locationProvider: AppPreferencesRepository,
    public val settingsRepository: SettingsRepository
): ViewModel() {
    public val args: BelmeTraArgs
    public val uiState: StateFlow<Boolean>

    init {
        // The route argument is required; a missing one fails construction instead of building
        // default args.
        val argumentPlaceholder = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        // The argument arrives URL-encoded in the route, so it is decoded as UTF-8 before being
        // parsed into BelmeTraArgs.
        this.args = Moshi.Builder().build()
            .adapter(BelmeTraArgs::class.java)
            .fromJson(URLDecoder.decode(argumentPlaceholder, "utf-8")) as BelmeTraArgs
        // The state flow is shared in viewModelScope with initial value null; the 5000 ms argument
        // keeps the upstream alive briefly after the last collector leaves, so short gaps such as
        // rotation do not restart it.
        this.uiState = locationProvider.appPreferences.map { it.neverAskAgainLocationPermission }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000L),
            false
        )
    }

    /** The key of the alert's description, from the route's arguments. */
    public val alertDescription: StateFlow<String> = MutableStateFlow(args.descriptionKey).asStateFlow()

    private val strings = mutableStateOf(navigationHost.observe().value)

    /** The screen's texts; a composition that reads them follows their updates. */
    public val stringResolver: StringResolver get() = strings.value

    init {
        viewModelScope.launch { navigationHost.observe().collect { strings.value = it } }
    }

    private val waitingForLocation = MutableStateFlow(false)

    /** Whether the sheet waits for a location after asking for the location service. */
    public val isWaitingForLocation: StateFlow<Boolean> = waitingForLocation.asStateFlow()

    /** Stores that the location permission is not to be asked for again. */
    public fun setNeverAskAgainLocationPermission() {
        viewModelScope.launch { ApplyLocationOn(this@BelmeTraViewModel)() }
    }

    /** Clears the stored never-ask-again flag of the location permission. */
    public fun resetNeverAskAgainLocationPermission() {
        viewModelScope.launch { ApplyLocationOff(this@BelmeTraViewModel)() }
    }

    /**
     * The sheet's button (the default mode of the merged app.dispatch2.LaunchTask):
     * with the permission granted the location service is turned on; with the stored
     * never-ask-again flag the app's settings page opens; otherwise the permission is asked for.
     */
    public suspend fun onLocationAction(
        permissionState: PermissionRequestState,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
    ) {
        if (permissionState.isGranted) {
            onTurnOnLocation(launcher)
        } else if (uiState.value) {
            @Suppress("UNCHECKED_CAST")
            navigator.navigate(StartActivity(NavTransitionSelector(6) as (Context) -> Intent))
        } else {
            permissionState.launchPermissionRequest()
        }
    }

    /**
     * Checks the location settings; when they can be satisfied by the user, the system's dialog to
     * turn the location service on is shown through [launcher]. Then the sheet waits, checking
     * each second, until a location is available, and closes.
     */
    public suspend fun onTurnOnLocation(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        val request = LocationSettingsRequest.Builder().addLocationRequest(settingsRepository.locationRequest).build()
        try {
            LocationServices.getSettingsClient(settingsRepository.context).checkLocationSettings(request).await()
        } catch (e: ResolvableApiException) {
            launcher.launch(IntentSenderRequest.Builder(e.resolution).build())
        } catch (e: ApiException) {
            // The settings can't be changed from here; the sheet still waits for the rider to turn
            // the location service on.
            Timber.tag("BelmeTraViewModel").w(e, "checkLocationSettings")
        }
        waitingForLocation.value = true
        val polling = viewModelScope.launch {
            while (true) {
                settingsRepository.checkLocationAvailability(this, null)
                delay(1000)
            }
        }
        try {
            AwaitLocationRoute(this)()
        } finally {
            polling.cancel()
            waitingForLocation.value = false
        }
    }
}
