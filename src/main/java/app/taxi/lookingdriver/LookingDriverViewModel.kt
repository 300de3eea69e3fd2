package app.taxi.lookingdriver

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import tormevan.app.ui.screens.home.taxi.lookingdriver.TaxiLookingDriverArgs

/**
 * The looking-for-driver screen's state: the ride it waits on, read from the route, the map the
 * route is drawn on, and the rider's location, which the camera frames together with the
 * waypoints.
 */
class LookingDriverViewModel(
    savedStateHandle: SavedStateHandle,
    val mapHolder: MapFragmentState,
    val repository: LocationObserver
) : ViewModel() {

    /**
     * The argument arrives URL-encoded JSON under "argumentPlaceholder"; a missing key throws
     * while the view model is built.
     */
    val args: TaxiLookingDriverArgs = Moshi.Builder().build()
        .adapter(TaxiLookingDriverArgs::class.java)
        .fromJson(URLDecoder.decode(
            savedStateHandle.get<String>("argumentPlaceholder")
                ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8"
        )) as TaxiLookingDriverArgs
}
