package app.location2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationObserver
import app.map.MapEvent
import app.navigation.NavigationController
import app.navigation.NavigationRequest
import app.preferences.AppPreferencesRepository
import com.google.android.gms.maps.model.LatLng
import app.coroutines.CoroutineUtils
import dispatch.DispatchChannel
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
import rider.taxi.api.TaxiApi
import app.taxi2.TaxiRepository
import tormevan.rider.data.taxi.TaxiClass
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.taxi.TaxiGetStatusBody
import tormevan.rider.data.taxi.TaxiGetStatusResponseSuccess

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

    /** Height of the bottom sheet or card, which the map keeps clear. */
    @JvmField val intState = MutableStateFlow(0)
    @JvmField val topOffset: StateFlow<Int> = intState

    /** Count of the scheduled rides shown on the tab. */
    @JvmField val countState = MutableStateFlow(0)

    /** Bottom padding that the visible map radius keeps free. */
    @JvmField val radiusFlow = MutableStateFlow(0)
    @JvmField val mapPadding = MutableStateFlow(0)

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

    /** The request in flight for the taxi status, if any. */
    @JvmField var locationState: Job? = null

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

    /** Sends taxi status events to the server. */
    class StatusReporter(private val taxiApi: TaxiApi) {
        /** Longitude is passed before latitude. */
        suspend fun trackEvent(event: String, longitude: Double, latitude: Double): TaxiGetStatusResponseSuccess =
            taxiApi.getRideStatus(TaxiGetStatusBody(event, longitude, latitude))
    }
}
