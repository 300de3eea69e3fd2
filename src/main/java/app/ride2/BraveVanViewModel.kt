package app.ride2

import android.content.Intent
import android.location.Location
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.navOptions
import app.navigation.NavigateTo
import app.navigation.StartActivity
import tormevan.app.ui.screens.taxidriverinfo.TaxiDriverInfoArgs
import app.map.flow.MapFragmentState
import app.location.LocationObserver
import app.navigation.NavigationController
import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder
import java.net.URLDecoder
import java.net.URLEncoder
import tormevan.app.ui.screens.home.taxi.ride.BraveVanArgs

class BraveVanViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: NavigationController,
    val mapFragmentState: MapFragmentState,
    val tracker: LocationObserver
) : ViewModel() {

    val rideArgs: BraveVanArgs?

    init {
        // Arguments arrive as a URL-encoded JSON string under "argumentPlaceholder"; decoding runs
        // once at construction.
        val decoder = Moshi.Builder().build()
        // A missing argument throws, so the screen cannot be opened without it.
        val encoded = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val json = URLDecoder.decode(encoded, "utf-8")
        // The decoder may yield null, hence the nullable rideArgs.
        rideArgs = decoder.adapter(BraveVanArgs::class.java).fromJson(json)
    }

    /** The rider's last known location, or null before one has arrived. */
    val lastLocation: Location?
        get() = tracker.lastLocationFlow.value

    /** The ride card's call button: the dialer opens with the driver's phone number. */
    fun onCallButtonClick(phone: String) {
        repository.navigate(StartActivity({ Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)) }))
    }

    /**
     * The driver's photo or name on the ride card: the driver's details screen, asked for by this
     * ride's id, with the name shown while it loads. The argument JSON has "%" and "+" escaped
     * before it is URL-encoded, so they come back as they were when the route is decoded.
     */
    fun onDriverClick(driverName: String) {
        val args = TaxiDriverInfoArgs(rideArgs!!.rideId, driverName)
        val json = Moshi.Builder().build().adapter(TaxiDriverInfoArgs::class.java).toJson(args)
        val route = "taxiDriverInfoRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8"),
        )
        repository.navigate(NavigateTo(route, navOptions { launchSingleTop = true }, null))
    }
}
