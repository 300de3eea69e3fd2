package app.ride2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.map.flow.MapFragmentState
import app.location.LocationObserver
import app.navigation.NavigationController
import com.squareup.moshi.Moshi
import com.squareup.moshi.Moshi.Builder
import java.net.URLDecoder
import tormevan.app.ui.screens.home.taxi.ride.BraveVanArgs

class BraveVanViewModel(
    savedStateHandle: SavedStateHandle,
    val repository: NavigationController,
    val fareUseCase: MapFragmentState,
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
        rideArgs = decoder.adapter(BraveVanArgs::class.java).fromJson(json) as BraveVanArgs?
    }
}
