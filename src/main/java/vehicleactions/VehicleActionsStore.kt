package vehicleactions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.coroutines.CoroutineUtils
import app.core2.CompositionSetup
import app.location.LocationObserver
import app.navigation.NavigationController
import app.scooter.ride.Reservation
import app.scooter.ride.VehicleRepository
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import androidx.lifecycle.viewModelScope
import tormevan.app.ui.screens.morevehicleactions.MoreVehicleActionsArgs
import vehicle.VehicleActionsState

/**
 * The state of the more-vehicle-actions sheet (moreVehicleActionsRoute): the sharing repository
 * whose calls it makes, the device location sent with them, and the holder that hands the
 * sheet's effects to the screen that opened it.
 */
class VehicleActionsStore(
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val navigator: NavigationController,
    @JvmField val vehicleRepository: VehicleRepository,
    @JvmField val compositionSetup: CompositionSetup,
    @JvmField val launcher: CoroutineUtils,
    @JvmField val locationObserver: LocationObserver,
) : ViewModel() {

    /** The vehicle of the sheet, from the route's URL-encoded JSON argument. */
    @JvmField
    val args: MoreVehicleActionsArgs = run {
        // The sheet cannot open without its argument, so a missing one throws.
        val placeholder = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        Moshi.Builder().build().adapter(MoreVehicleActionsArgs::class.java)
            .fromJson(URLDecoder.decode(placeholder, "utf-8")) as MoreVehicleActionsArgs
    }

    /** The navigator, under the name that the sheet's request steps read. */
    @JvmField
    val navigationController: NavigationController = navigator

    /** Runs the sheet's requests with their start, success and error steps. */
    @JvmField
    val requestRunner: CoroutineUtils = launcher

    /** The request that is running (FaultState, MapBackingStore, ResetState), or null. */
    @JvmField
    val stateHolder = MutableStateFlow<VehicleActionsState?>(null)

    /** [stateHolder] for the screen, with [VehicleActionsState.None] while no request runs. */
    val state: StateFlow<VehicleActionsState> = stateHolder
        .map { it ?: VehicleActionsState.None }
        .stateIn(viewModelScope, SharingStarted.Eagerly, VehicleActionsState.None)

    /**
     * Whether the ride on the vehicle is paused, as the last pause or continue answer left it;
     * null until one has come.
     */
    @JvmField
    val pauseStateHolder = MutableStateFlow<Boolean?>(null)

    /** [pauseStateHolder] for the screen. */
    val quotationForScooter: StateFlow<Boolean?> = pauseStateHolder

    /** The rider's reservation, or null. */
    val reservation: StateFlow<Reservation?> = vehicleRepository.countdownFlow

    /**
     * Handles what the rider does on the sheet; the handling is the vehicle-actions branch of
     * app.map2.CallbackDispatcher, the compiled reference to this method, as [VehicleActionsEventHandler].
     */
    fun onUiEvent(event: VehicleActionsResult) {
        VehicleActionsEventHandler(
            1,
            this,
            VehicleActionsStore::class.java,
            "onUiEvent",
            "onUiEvent(Lvehicleactions/VehicleActionsResult;)V",
            0,
            VEHICLE_ACTIONS_KIND,
        ).invoke(event)
    }

    private companion object {
        /** CallbackDispatcher's kind for this method: any kind past the other branches. */
        const val VEHICLE_ACTIONS_KIND = 29
    }
}
