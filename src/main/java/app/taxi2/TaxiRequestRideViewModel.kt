package app.taxi2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationController
import kotlinx.coroutines.CoroutineScope
import app.fetch.CachedFetcher
import app.map.AnimateCameraLatLngBounds
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.Place
import tormevan.rider.data.taxi.TaxiClassesResponseSuccess
import tormevan.rider.data.taxi.TaxiVehiclesBody
import tormevan.rider.data.taxi.TaxiVehiclesResponse
import androidx.lifecycle.viewmodel.compose.saveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.ui.payment.FlowConverter
import app.ui.payment.LocationMapper
import rider.taxi.api.ReloadStateContinuation
import rider.taxi.api.VehiclesContinuation
import state.StateWrapper as AnalyticsTracker
import kotlin.reflect.KProperty
import tormevan.rider.data.vehicle.SelectedPaymentMethod

/**
 * Args are decoded once from the saved state; creating the view model fails when the argument is
 * missing.
 */
class TaxiRequestRideViewModel(@JvmField val navigator: NavigationController, savedStateHandle: SavedStateHandle, @JvmField val stateScope: app.coroutines.CoroutineUtils, @JvmField val rideRepository: TaxiRepository, val analytics: AnalyticsTracker, @JvmField val geoRepository: MapFragmentState, @JvmField val locationSource: LocationObserver) : ViewModel() {

    @JvmField val requestArgs: TaxiRequestRideArgs

    init {
        val json = Moshi.Builder()
        val builder = json.build()
        val str = savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set")
        // The saved argument is URL-encoded JSON, so it is decoded before JSON parsing.
        val decoded = URLDecoder.decode(str, "utf-8")
        this.requestArgs = builder.adapter(TaxiRequestRideArgs::class.java).fromJson(decoded)!!
    }

    @JvmField val isLoading = MutableStateFlow(false)
    @JvmField val selectedPlace = MutableStateFlow<SelectedPaymentMethod?>(null)
    @JvmField val scheduledDateTimeState = MutableStateFlow<ScheduledDateTime?>(null)
    @JvmField val isScheduled = MutableStateFlow(false)
    private var _comment: String by savedStateHandle.saveable { mutableStateOf("") }
    /** The rider's comment for the driver; the comment sheet's answer writes it. */
    var comment: String
        get() = _comment
        set(value) { _comment = value }
    val uiState = snapshotFlow { _comment }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)
    /**
     * A buffered channel lets handlers send one-off events without waiting for the UI to collect
     * them.
     */
    val requestChannel: Channel<Any?> = Channel(Channel.BUFFERED)
    val requestFlow = requestChannel.receiveAsFlow()
    private var scheduledJob: Job? = null
    val routeFlow =
        FlowConverter.convert(
            CachedFetcher(
                request = VehiclesContinuation(
                    repository = this.rideRepository,
                    requestBuilder = TaxiVehiclesBodyBuilder(this, null) as suspend () -> TaxiVehiclesBody
                ),
                dispatcher = Dispatchers.IO,
                onUnauthorized = ReloadStateContinuation(repository = this.rideRepository)
            ).also { it.afterStore = VehicleResponseHandler(it, null) as suspend (TaxiVehiclesResponse) -> TaxiVehiclesResponse }.flow
        ).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)


    /**
     * Frames waypoints, route coordinates and the user's last location; returns null only when all
     * three are missing.
     */
    fun buildBounds(response: TaxiClassesResponseSuccess): AnimateCameraLatLngBounds? {
        val builder = LatLngBounds.Builder()
        var isEmpty = true
        for (place in this.requestArgs.placeWaypoints) {
            builder.include(place.toLatLng())
            isEmpty = false
        }
        for (coords in response.waypoints) {
            // Each coordinate pair is read as latitude then longitude; for example [54.7, 25.3]
            // becomes LatLng(54.7, 25.3).
            builder.include(LatLng(coords[0].toDouble(), coords[1].toDouble()))
            isEmpty = false
        }
        val lastLocation = this.locationSource.lastLocationFlow.value
        // A known location alone is enough to build bounds, even with no waypoints or coordinates.
        if (lastLocation != null) {
            builder.include(LocationMapper.toLatLng(lastLocation))
        } else if (isEmpty) {
            // Nothing to frame on the map
            return null
        }
        return AnimateCameraLatLngBounds(builder.build())
    }

    fun launchRequest(resultHandler: Function1<TaxiClassesResponseSuccess?, Any?>, scope: CoroutineScope?) {
        val scheduledDateTime: ScheduledDateTime? = (scheduledDateTimeState.value)
        val job: Job? = this.scheduledJob
        // Any earlier request is cancelled first, so only the newest result reaches the handler.
        job?.cancel()
        this.scheduledJob = stateScope.launchRequest(
            scope = scope ?: this.viewModelScope,
            block = RouteBoundsLoader(this, scheduledDateTime)::invoke,
            onSuccess = TaxiClassesResultHandler(this, resultHandler, null) as suspend (Any?) -> Unit
        )
    }


    companion object {
        /** The delegated properties of the view model, in declaration order. */
        @JvmField val propertyDelegates: Array<KProperty<*>> = arrayOf(TaxiRequestRideViewModel::_comment)
    }
}
