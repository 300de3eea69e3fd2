package app.render

import androidx.compose.runtime.State
import app.core.apiErrorDestination
import app.location2.RideScreenState
import app.taxi.booking.CloseChoosePlaceOnMap
import app.taxi.booking.DialogEvent
import app.taxi.booking.TaxiAction
import app.taxi.booking.TaxiChoosePlaceOnMapViewModel
import app.taxi.booking.TaxiClassesReady
import app.taxi3.RideRequestHandler
import com.google.android.gms.maps.GoogleMap
import tormevan.app.ui.screens.home.taxi.requestride.TaxiRequestRideArgs
import tormevan.rider.data.taxi.Place

/**
 * One event of the choose-on-map screen's view model. A dialog event shows the API error dialog
 * with its arguments (none: nothing is shown). The taxi classes of the route with the chosen
 * place go to the taxi state, which sends the request-ride route its waypoints (as the
 * where-to-go screen's RideRequestHandler does); then [callback] leaves the choose-on-map route.
 */
@Suppress("UNCHECKED_CAST")
fun TaxiAction.onPickerEvent(
    callback: (TaxiAction) -> Unit,
    sessionState: RideScreenState,
    viewModel: TaxiChoosePlaceOnMapViewModel,
) {
    when (this) {
        is DialogEvent -> {
            val args = this.args
            if (args != null) viewModel.tracker.navigate(apiErrorDestination(args))
        }
        is TaxiClassesReady -> {
            RideRequestHandler(sessionState, 1).invoke(TaxiRequestRideArgs(waypoints as List<Place>), response)
            callback(CloseChoosePlaceOnMap)
        }
    }
}

/**
 * A change of the taxi flow's visibility: the camera of the map in [stateHolder] moves onto the
 * rider's last known location.
 */
fun Boolean.onVisibilityChanged(
    viewModel: TaxiChoosePlaceOnMapViewModel,
    stateHolder: State<*>,
) {
    viewModel.onMapLoaded(stateHolder.value as GoogleMap?)
}
