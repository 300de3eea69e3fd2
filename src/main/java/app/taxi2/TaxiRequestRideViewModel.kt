package app.taxi2

import androidx.lifecycle.SavedStateHandle
import android.content.Context
import android.location.Location
import com.google.android.gms.maps.model.GroundOverlay
import tormevan.rider.data.taxi.TaxiVehicle
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.drop
import app.core.RouteUtils
import app.location2.RideScreenState
import app.location2.TaxiViewModelCallback
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import kotlinx.coroutines.coroutineScope
import rider.taxi.api.TaxiRequestRideResponse
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs
import tormevan.app.ui.screens.paymentmethod.PaymentMethodArgs
import tormevan.rider.data.taxi.TaxiClass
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
class TaxiRequestRideViewModel(@JvmField val navigator: NavigationController, savedStateHandle: SavedStateHandle, @JvmField val stateScope: app.coroutines.CoroutineUtils, @JvmField val rideRepository: TaxiRepository, val analytics: AnalyticsTracker, @JvmField val mapFragmentState: MapFragmentState, @JvmField val locationSource: LocationObserver) : ViewModel() {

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
    /** The taxis near the pick-up, asked again when the answer's next_request_seconds have passed. */
    val vehicleFetcher =
            CachedFetcher(
                request = VehiclesContinuation(
                    repository = this.rideRepository,
                    requestBuilder = TaxiVehiclesBodyBuilder(this, null) as suspend () -> TaxiVehiclesBody
                ),
                dispatcher = Dispatchers.IO,
                onUnauthorized = ReloadStateContinuation(repository = this.rideRepository)
            ).also { it.afterStore = VehicleResponseHandler(it, null) as suspend (TaxiVehiclesResponse) -> TaxiVehiclesResponse }
                // A failed load opens the taxi's event router's error dialog.
                .apply { onError = rideRepository.eventRouter::handleNetworkError }
    val routeFlow = FlowConverter.convert(vehicleFetcher.flow).stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** True while the request map hides the taxis. */
    @JvmField val vehiclesHidden = MutableStateFlow(true)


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

    /** With no payment method chosen yet, the one that the classes answer names is taken. */
    fun onPaymentMethodChanged(paymentMethod: SelectedPaymentMethod?, classes: TaxiClassesResponseSuccess?) {
        if (paymentMethod == null && classes != null) {
            selectedPlace.value = classes.selectedPaymentMethod
        }
    }

    /** The payment methods open for the taxi; the choice comes back as SelectedPaymentMethodResult. */
    fun onPaymentMethodClick() {
        navigator.navigate(RouteUtils.buildPaymentMethodRouteDefault(PaymentMethodArgs("TAXI", null, true)))
    }

    /**
     * The request button: the ride is asked for [taxiClass] at the scheduled time (none for now)
     * with the comment and the payment method; the answer goes to RequestRideResponseHandler,
     * which asks the classes again into the taxi state when the rider has to choose again. The
     * loading state is shown meanwhile.
     */
    fun requestRide(taxiClass: TaxiClass?, paymentMethod: SelectedPaymentMethod?, comment: String, state: RideScreenState) {
        if (taxiClass == null) return
        stateScope.launchRequest(
            scope = viewModelScope,
            onStart = { isLoading.value = true },
            block = ScheduleRideRequest(this, taxiClass.token, scheduledDateTimeState.value, paymentMethod?.paymentMethodId, comment)::invoke,
            onSuccess = { response -> RequestRideResponseHandler(this, TaxiViewModelCallback(state, 7)).invoke(response as TaxiRequestRideResponse) },
            onFinally = { isLoading.value = false },
        )
    }

    /** Frames the route, its places and the rider's location on [map], 90dp clear of its edges. */
    fun fitRoute(classes: TaxiClassesResponseSuccess?, context: Context, map: GoogleMap?) {
        if (classes == null || map == null) return
        val bounds = buildBounds(classes) ?: return
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.latLngBounds, (90 * context.resources.displayMetrics.density).toInt()))
    }

    /** While the screen is started, the payment method chosen on the payment methods' screen is taken. */
    suspend fun observeLifecycle(lifecycle: Lifecycle) = coroutineScope {
        CollectOnStarted(lifecycle, this@TaxiRequestRideViewModel).invoke(this)
    }

    /**
     * While the screen is started, the request's events go to the screen's navigation: a
     * requested ride as the looking-for-a-driver screen's arguments (the route's places, searched
     * for from now), the others (a ride booked for later, a questionnaire or the identity check to
     * pass first) as they are.
     */
    suspend fun collectNavigation(lifecycle: Lifecycle, state: RideScreenState, onEvent: (Any?) -> Unit) {
        requestFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect { event ->
            if (event is RideRequested) {
                val places = requestArgs.placeWaypoints.map { it.toLatLng() }
                onEvent(LookingDriver(TaxiLookingDriverArgs(event.rideId, places, 0, SystemClock.elapsedRealtime())))
            } else {
                onEvent(event)
            }
        }
    }

    /**
     * While the screen is started, each new taxi status after the current one asks the classes
     * again, their answer stored in the taxi state.
     */
    suspend fun collectHomeEvents(lifecycle: Lifecycle, state: RideScreenState) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            state.stateFlow.drop(1).collect {
                launchRequest(TaxiViewModelCallback(state, 7), null)
            }
        }
    }

    /**
     * While the screen is started, the map is fitted to the route again whenever the sheet's
     * height, which the map keeps clear, changes.
     */
    suspend fun collectRideUpdates(
        state: RideScreenState,
        lifecycle: Lifecycle,
        classesState: State<TaxiClassesResponseSuccess?>,
        context: Context,
        mapState: State<GoogleMap?>,
    ) {
        state.intState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
            fitRoute(classesState.value, context, mapState.value)
        }
    }

    /**
     * The answer's next_request_seconds after it came: the classes are asked again into the taxi
     * state (app.taxi2.DelayedAction).
     */
    suspend fun requestClassesAfter(seconds: Int, scope: CoroutineScope, state: RideScreenState) {
        DelayedAction(seconds, this, scope, state).invoke(scope)
    }

    /** The taxis' overlays kept on the request map (HomeStateProvider kind 0). */
    fun onVehiclesRefresh(): Map<*, *> = mapFragmentState.circleMap

    /** The vehicles layer's overlays after a pass replace the ones kept (MapStateUpdater kind 0). */
    fun onVehicleClick(markers: Map<*, *>) {
        mapFragmentState.circleMap = markers
    }

    /** A new taxi's overlay joins the ones kept (app.payment.ui.DispatchLambda kind 10). */
    fun onVehicleMoved(overlay: GroundOverlay, vehicle: TaxiVehicle) {
        mapFragmentState.circleMap = mapFragmentState.circleMap + (overlay to vehicle)
    }

    /** The rider's last location for the vehicles layer, null before one arrives (HomeStateProvider kind 1). */
    fun onVehiclesExpired(): Location? = locationSource.lastLocationFlow.value

    /** When the taxis show again after being hidden, their places are asked again. */
    fun onVehiclesVisibilityChanged(visible: Boolean) {
        val wasHidden = vehiclesHidden.value
        vehiclesHidden.value = !visible
        if (wasHidden && visible) {
            vehicleFetcher.invalidate()
        }
    }

    /** The request map left: the taxis count as hidden until they show again. */
    fun onMapLeft() {
        vehiclesHidden.value = true
    }

    companion object {
        /** The delegated properties of the view model, in declaration order. */
        @JvmField val propertyDelegates: Array<KProperty<*>> = arrayOf(TaxiRequestRideViewModel::_comment)
    }
}
