package app.taxi

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fetch.CachedFetcher
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.navigation.NavigationController
import app.coroutines.CoroutineUtils
import kotlinx.coroutines.flow.filterNotNull as toFlow
import app.util.toLatLng
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.GroundOverlay
import retrofit2.HttpException
import app.location2.RideScreenState
import tormevan.rider.data.taxi.TaxiVehicle
import tormevan.rider.data.taxi.TaxiVehiclesBody
import tormevan.rider.data.taxi.TaxiVehiclesResponse
import app.taxi2.TaxiRepository
import rider.taxi.api.ReloadStateContinuation
import rider.taxi.api.VehiclesContinuation
import kotlin.time.Duration.Companion.seconds

class TaxiViewModel(
    @JvmField val mapFragmentState: MapFragmentState,
    @JvmField val locationSource: LocationObserver,
    val whereToRepository: TaxiRepository,
    val settingsStore: CoroutineUtils,
    val dialogHost: NavigationController
) : ViewModel() {

    /**
     * A buffered channel lets senders hand off the requests to open the where-to-go screen without
     * suspending until the buffer fills. Each request goes to one collector only.
     */
    val statusChannel = Channel<OpenWhereToGoDummy>(Channel.BUFFERED)
    val statusFlow = statusChannel.receiveAsFlow()

    @JvmField val isLoading = MutableStateFlow(false)
    val selectedVehicle = MutableStateFlow<LatLng?>(null)
    val pickupLocation = MutableStateFlow<LatLng?>(null)

    val vehicleStatusFlow = CachedFetcher(
        VehiclesContinuation(
            whereToRepository,
            requestBuilder = {
                // Use the last known location, waiting briefly for it when it is not available yet
                var currentLoc = locationSource.lastLocationFlow.value
                val hasPermission = locationSource.permissionFlow.value
                if (currentLoc == null || !hasPermission) {
                    // This waits until permission becomes true, for at most 2 seconds. The timeout
                    // exception is swallowed, so the code then carries on with whatever location
                    // exists.
                    locationSource.permissionFlow
                        .takeWhile { !it }
                        .timeout(2.seconds)
                        .catch { }
                        .collect()
                    // The location is read again because it may have arrived while waiting for
                    // permission.
                    currentLoc = locationSource.lastLocationFlow.value
                }
                var latLng = currentLoc?.toLatLng()
                pickupLocation.value = null
                if (latLng == null) {
                    // With no device location, this suspends until a vehicle is selected and uses
                    // its position instead. It can wait indefinitely.
                    latLng = selectedVehicle.filterNotNull().first()
                    // The pickup location is set only when it came from the selected vehicle. It
                    // is cleared above whenever a real location is used.
                    pickupLocation.value = latLng
                }
                TaxiVehiclesBody(latLng.longitude, latLng.latitude)
            }
        ),
        Dispatchers.IO,
        onUnauthorized = ReloadStateContinuation(whereToRepository)
    ).also { it.afterStore = VehicleEtaUpdate(it, null) as suspend (TaxiVehiclesResponse) -> TaxiVehiclesResponse }
        // A failed load opens the taxi's event router's error dialog, as the sharing map's does.
        .apply { onError = whereToRepository.eventRouter::handleNetworkError }

    /**
     * The upstream stays active 5 seconds after the last subscriber leaves, so short gaps such as
     * rotation do not restart it. It starts as null.
     */
    val uiStateFlow = vehicleStatusFlow.flow.toFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)

    /** True while the map hides the vehicles: their answers are then not asked again. */
    @JvmField val vehicleUpdatesPaused = MutableStateFlow(true)

    /**
     * The choose-destination button: while isLoading is set, reports the click at the rider's
     * last location; its answer (TaxiStatusHandler) reloads the taxi state when a ride is going,
     * asks to open the where-to-go screen when a taxi is free, or shows the server's error.
     */
    @Suppress("UNCHECKED_CAST")
    fun chooseDestination(rideScreenState: RideScreenState) {
        val location = ScreenValueProvider(this, 1).invoke() as Location? ?: return
        settingsStore.launchRequest(
            viewModelScope,
            onStart = ToggleFlagLambda(this, null) as suspend () -> Unit,
            block = { WhereToButtonHandler(this, location).run() },
            onSuccess = { TaxiStatusHandler(it, { rideScreenState.refreshState(true, false) }, this).run() },
            onFinally = ScreenValueProvider(this, 2) as () -> Any?,
        )
    }

    /**
     * Moves the camera to show [targets]: one point is centred at street zoom, several are fitted
     * inside the map's edges; no points leave the camera where it is.
     */
    fun addToCenter(mapScope: GoogleMap, targets: List<LatLng>) {
        when (targets.size) {
            0 -> Unit
            1 -> mapScope.animateCamera(CameraUpdateFactory.newLatLngZoom(targets[0], 15f))
            else -> {
                val bounds = LatLngBounds.builder()
                targets.forEach { bounds.include(it) }
                mapScope.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100))
            }
        }
    }

    /**
     * The vehicles' overlays on the taxi map, each with the vehicle that it shows (the map state's
     * circleMap, as app.taxi.ScreenValueProvider kind 0 reads it); the vehicles layer rescales
     * them with the zoom.
     */
    fun refreshVehicles(): Map<*, *> = mapFragmentState.circleMap

    /**
     * The vehicles layer's new markers replace the ones kept (app.taxi.MapStateSetter kind 0);
     * nothing is merged.
     */
    fun selectVehicle(markers: Map<*, *>) {
        mapFragmentState.circleMap = markers
    }

    /** A new vehicle's overlay on the taxi map joins the ones kept. */
    fun onVehicleMoved(overlay: GroundOverlay, vehicle: TaxiVehicle) {
        mapFragmentState.circleMap = mapFragmentState.circleMap + (overlay to vehicle)
    }

    /**
     * The rider's last location for the vehicles layer, null before one arrives (app.taxi.
     * ScreenValueProvider kind 1).
     */
    fun clearSelectedVehicle(): Location? = locationSource.lastLocationFlow.value

    /** Pauses the vehicles' answers while the map hides them and asks again when they show. */
    fun setVehicleUpdatesPaused(paused: Boolean) {
        val wasPaused = vehicleUpdatesPaused.value
        vehicleUpdatesPaused.value = paused
        if (wasPaused && !paused) {
            vehicleStatusFlow.invalidate()
        }
    }

    /** The taxi map left: no more vehicle answers are asked until the vehicles show again. */
    fun stopVehicleUpdates() {
        vehicleUpdatesPaused.value = true
    }
}
