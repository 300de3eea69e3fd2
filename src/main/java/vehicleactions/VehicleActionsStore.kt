package vehicleactions

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.coroutines.CoroutineUtils
import app.core2.CompositionSetup
import app.location.LocationObserver
import app.navigation.NavigationController
import app.scooter.ride.VehicleRepository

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
) : ViewModel()
