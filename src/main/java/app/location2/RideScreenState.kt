package app.location2

import android.app.Activity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.fetch.CachedFetcher
import app.location.LocationObserver
import app.map.AnimateCamera
import app.map.MapEvent
import androidx.navigation.navOptions
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import banner.TaxiNotice
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.squareup.moshi.JsonDataException
import java.io.IOException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import kotlinx.coroutines.tasks.await
import retrofit2.HttpException
import tormevan.rider.data.taxi.BraveVanResponseError
import tormevan.rider.data.taxi.BraveVanResponseSuccess
import app.navigation.NavigationRequest
import app.preferences.AppPreferencesRepository
import com.google.android.gms.maps.model.LatLng
import app.coroutines.CoroutineUtils
import dispatch.DispatchChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import rider.taxi.api.BraveVanResponse
import rider.taxi.api.TaxiApi
import app.taxi2.TaxiRepository
import tormevan.rider.data.taxi.TaxiClass
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.taxi.TaxiGetStatusBody
import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess
import tormevan.rider.data.taxi.TaxiOperationalZone
import tormevan.rider.data.taxi.TaxiZonesResponse

/**
 * The state of the taxi screens on the home map: the taxi classes offered for the rider's
 * location, the chosen class, the route, the sheet and card heights, and the events that the map
 * and the navigation collect.
 */
class RideScreenState(
    @JvmField val preferences: AppPreferencesRepository,
    @JvmField val locationObserver: LocationObserver,
    @JvmField val navigator: NavigationController,
    @JvmField val taxiApi: TaxiRepository,
    /** Launches the screen's requests with their callbacks. */
    @JvmField val coroutineScope: CoroutineUtils,
    @JvmField val dispatchChannel: DispatchChannel,
) : ViewModel() {

    /** Sends the taxi status events (tab opened and the like) with the rider's position. */
    @JvmField val analytics = StatusReporter(taxiApi.api)

    /** The taxi classes answer for the current route, or null before it arrives. */
    @JvmField val successState = MutableStateFlow<TaxiClassesResponseSuccess?>(null)
    @JvmField val classesState: MutableStateFlow<TaxiClassesResponseSuccess?> = successState
    @JvmField val routeSuccess: MutableStateFlow<TaxiClassesResponseSuccess?> = successState

    /** The offered classes, or null while they load. */
    @JvmField val taxiClasses: StateFlow<List<TaxiClass>?> =
        successState.map { it?.classes }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** The route waypoints of the answer, as map points. */
    @JvmField val route: StateFlow<List<LatLng>> =
        successState
            .map { answer -> answer?.waypoints.orEmpty().filter { it.size >= 2 }.map { LatLng(it[1], it[0]) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    @JvmField val routePoints: StateFlow<List<LatLng>> = route

    @JvmField val selectedTaxiClass = MutableStateFlow<TaxiClass?>(null)

    /**
     * Height of the bottom sheet or card of the shown taxi route (the choose-on-map card, the
     * request sheet, the looking-for-a-driver card, the ride sheet), which the map keeps clear
     * below as its bottom padding (the taxi home's top bar reads it as [mapPadding]).
     */
    @JvmField val intState = MutableStateFlow(0)
    @JvmField val mapPadding: MutableStateFlow<Int> = intState

    /**
     * Height of the taxi home's top bar, which the map keeps clear above; the choose-on-map card
     * reads it as [topOffset], the space above its place icon.
     */
    @JvmField val topBarHeight = MutableStateFlow(0)
    @JvmField val topOffset: StateFlow<Int> = topBarHeight

    /** Count of the scheduled rides shown on the tab. */
    @JvmField val countState = MutableStateFlow(0)

    /**
     * The taxi home's bottom padding (BraveVanScreen's setVisibleRadius, the destination bar's),
     * which the map keeps clear below: the same height as [intState], so back on the taxi home the
     * map leaves the last card's height.
     */
    @JvmField val radiusFlow: MutableStateFlow<Int> = intState

    @JvmField val isVisible = MutableStateFlow(false)

    /** Points the camera should fit. */
    @JvmField val cameraTargets = MutableStateFlow<List<LatLng>>(emptyList())

    /** The last taxi status answer. */
    @JvmField val stateFlow = MutableStateFlow<TaxiGetStatusResponseSuccess?>(null)

    /** Camera moves for the map. */
    @JvmField val mapEvents = Channel<MapEvent>(Channel.BUFFERED)
    @JvmField val mapEventsFlow: Flow<MapEvent> = mapEvents.receiveAsFlow()

    /** Destinations that the screen navigates to. */
    @JvmField val navigationEvents = Channel<NavigationRequest>(Channel.BUFFERED)
    @JvmField val events: Flow<NavigationRequest> = navigationEvents.receiveAsFlow()

    /** A Unit each time the where-to-go route is left with its back action. */
    @JvmField val whereToGoClosed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Messages of the scheduled-ride results, shown once each. */
    @JvmField val resultMessages = MutableSharedFlow<String?>(extraBufferCapacity = 16)

    /**
     * The rider's current taxi ride (user/taxi/ride without a ride id); the home screen collects
     * it while another flow is shown, to switch to the taxi flow when a ride is under way. A failed
     * request opens the taxi's event router's error dialog.
     */
    @JvmField val labelledSource = CachedFetcher<BraveVanResponse>({ taxiApi.api.getRide(null, false) }, Dispatchers.IO)
        .apply { onError = taxiApi.eventRouter::handleNetworkError }

    /**
     * The last ride answer of [labelledSource] while it is a success: the taxi main map's
     * choose-destination button and the ride's navigation (app.taxi.RideStateHandler) read it.
     */
    @JvmField val rideAnswer: StateFlow<BraveVanResponseSuccess?> = labelledSource.cacheFlow
        .map { it?.data as? BraveVanResponseSuccess }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The taxi's operational zones (user/taxi/zones), asked the first time a screen collects
     * them; the choose-on-map screen draws them while the first waypoint is chosen. A failed
     * request leaves the map without zones.
     */
    @JvmField val config = CachedFetcher<TaxiZonesResponse>({ taxiApi.api.getTaxiZones() }, Dispatchers.IO)
        .apply { onError = { } }

    /** The zones of the last answer, empty before one arrives. */
    @JvmField val operationalZones: StateFlow<List<TaxiOperationalZone>> =
        config.cacheFlow
            .map { (it?.data as TaxiZonesResponse?)?.zones.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The request in flight for the taxi status, if any. */
    @JvmField var locationState: Job? = null

    /**
     * The taxi home's notices: the service not operating now ([isBlocked]), the error text of the
     * last ride answer, or its information text (the night mode's).
     */
    data class RideState(
        val isBlocked: Boolean,
        val errorMessage: String?,
        val infoMessage: String?,
    )

    /** The notices of the last ride answer, or null before one arrives. */
    @JvmField val ride = MutableStateFlow<RideState?>(null)

    /** The scheduled rides' text of the server, while the rider has scheduled rides. */
    @JvmField val scheduledRidesText = MutableStateFlow<String?>(null)

    /**
     * Actions to run once the rider grants location access; the home map keeps the last one and
     * runs it on the permission's answer.
     */
    @JvmField val locationActions = Channel<() -> Unit>(Channel.BUFFERED)
    @JvmField val navigationRoutes: Flow<() -> Unit> = locationActions.receiveAsFlow()

    /**
     * What the taxi home runs while it is started: the location settings' resolutions to launch
     * (IntentSenderRequest) and the taxi flow's own navigation (NavigateTo, PopBackStackUpTo).
     */
    @JvmField val screenRequests = Channel<Any>(Channel.BUFFERED)

    init {
        viewModelScope.launch {
            for (request in navigationEvents) navigator.navigate(request)
        }
    }

    fun onClassSelected(taxiClass: TaxiClass?) {
        selectedTaxiClass.value = taxiClass
    }

    fun onSheetHeightChange(height: Int) {
        intState.value = height
    }

    fun onCardHeightChanged(height: Int) {
        intState.value = height
    }

    fun setVisibleRadius(paddingBottom: Int) {
        radiusFlow.value = paddingBottom
    }

    fun setMapPadding(padding: Int) {
        mapPadding.value = padding
    }

    /**
     * The taxi home's back button (shown on the choose-on-map, request-ride, comment and calendar
     * routes) and system back there: the taxi flow's own navigation goes back one screen.
     */
    fun onBackPressed(navController: NavController) {
        navController.popBackStack()
    }

    /**
     * Asks the device location again. With [force] the status request in flight is dropped;
     * with [showLoading] the last status is cleared until a new one arrives.
     */
    fun refreshState(force: Boolean, showLoading: Boolean) {
        if (force) {
            locationState?.cancel()
            locationState = null
        }
        if (showLoading) stateFlow.value = null
        locationObserver.refreshLocation(viewModelScope)
    }

    /** The answer of the location settings' resolution: see TaxiViewModelCallback kind 0. */
    fun onIntentSenderResult(result: ActivityResult) {
        TaxiViewModelCallback(this, 0).invoke(result)
    }

    /**
     * The top bar's location button: without location access the refresh waits for the rider's
     * answer to the permission request; with it, location settings that are off are offered for
     * resolution, else the location is asked again and the camera goes to the last one.
     */
    @OptIn(ExperimentalPermissionsApi::class)
    fun onActionButtonClick(permissions: MultiplePermissionsState) {
        if (!permissions.allPermissionsGranted) {
            locationActions.trySend { refreshState(true, false) }
            permissions.launchMultiplePermissionRequest()
            return
        }
        if (locationObserver.locationFlow.value != true) {
            viewModelScope.launch {
                val request = LocationSettingsRequest.Builder().addLocationRequest(locationObserver.locationRequest).build()
                try {
                    LocationServices.getSettingsClient(locationObserver.context).checkLocationSettings(request).await()
                    TaxiViewModelCallback(this@RideScreenState, 1).invoke(true)
                } catch (e: ResolvableApiException) {
                    screenRequests.send(IntentSenderRequest.Builder(e.resolution).build())
                } catch (e: ApiException) {
                    // The location settings cannot be changed on this device.
                }
            }
            return
        }
        refreshState(true, false)
        locationObserver.lastLocationFlow.value?.let { mapEvents.trySend(AnimateCamera(it)) }
    }

    /** Opens the scheduled rides' sheet (one copy of it on top). */
    fun onScheduledRidesClick() {
        navigator.navigate(NavigateTo("taxiScheduledRidesRoute", navOptions { launchSingleTop = true }, null))
    }

    /** Reports the menu's opening with the rider's position, when it is known. */
    suspend fun onMenuOpened() {
        val location = locationObserver.lastLocationFlow.value ?: return
        analytics.trackEvent("TAXI_MENU_OPENED", location.longitude, location.latitude)
    }

    /** Each return of the taxi home: the location and the ride's notices again. */
    fun onResume() {
        refreshState(false, false)
        viewModelScope.launch { loadRide() }
    }

    /**
     * The ride answer's notices: the service's not operating flag and night mode text, or the
     * message of an answer that the server refused.
     */
    suspend fun loadRide() {
        ride.value = try {
            val answer = taxiApi.api.getRide(null, false)
            labelledSource.store(answer)
            RideState(answer.currentlyNotOperating, null, answer.nightMode)
        } catch (e: HttpException) {
            val error = try {
                val body = e.response()?.errorBody()?.string()
                body?.let { taxiApi.moshi.adapter(BraveVanResponseError::class.java).fromJson(it) }
            } catch (e: IOException) {
                null
            } catch (e: JsonDataException) {
                null
            }
            RideState(false, error?.message ?: error?.messageTitle, null)
        } catch (e: IOException) {
            ride.value
        }
    }

    /**
     * The scheduled rides' count and the server's text for them (none without rides); a failed
     * request leaves the last ones.
     */
    suspend fun refreshScheduledRides() {
        val answer = try {
            taxiApi.api.getScheduledRides()
        } catch (e: HttpException) {
            return
        } catch (e: IOException) {
            return
        }
        countState.value = answer.scheduledRides.size
        scheduledRidesText.value = if (answer.scheduledRides.isEmpty()) null else answer.scheduledRideInfo
    }

    /**
     * Runs the taxi home's requests until cancelled: intent senders with [launcher], navigation on
     * the taxi flow's [navController].
     */
    suspend fun collectIntentSenderRequests(
        navController: NavController,
        launcher: ManagedActivityResultLauncher<IntentSenderRequest, ActivityResult>,
    ) {
        for (request in screenRequests) {
            when (request) {
                is IntentSenderRequest -> launcher.launch(request)
                is NavigateTo -> navController.navigate(request.route, request.navOptions)
                is PopBackStackUpTo -> navController.popBackStack(request.route, request.inclusive, request.saveState)
            }
        }
    }

    /** A tap on the notice: an error asks for the ride again; the other notices only inform. */
    suspend fun onNoticeClick(notice: TaxiNotice, activity: Activity?) {
        if (notice is TaxiNotice.Error) loadRide()
    }

    fun onTopBarHeightChanged(height: Int) {
        topBarHeight.value = height
    }

    /** Sends taxi status events to the server. */
    class StatusReporter(private val taxiApi: TaxiApi) {
        /** Longitude is passed before latitude. */
        suspend fun trackEvent(event: String, longitude: Double, latitude: Double): TaxiGetStatusResponseSuccess =
            taxiApi.getRideStatus(TaxiGetStatusBody(event, longitude, latitude))
    }
}
