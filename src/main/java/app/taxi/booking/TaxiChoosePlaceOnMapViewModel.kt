package app.taxi.booking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.location.LocationObserver
import app.map.flow.MapFragmentState
import app.navigation.NavigationController
import app.taxi2.TaxiRepository
import app.coroutines.CoroutineUtils
import java.net.URLDecoder
import tormevan.app.ui.screens.home.taxi.chooseonmap.TaxiChoosePlaceOnMapArgs
import tormevan.rider.data.taxi.Place

class TaxiChoosePlaceOnMapViewModel(
    savedStateHandle: SavedStateHandle,
    val placesApi: MapFragmentState,
    val placesRepository: LocationObserver,
    val requestRunner: CoroutineUtils,
    val ridesRepository: TaxiRepository,
    val tracker: NavigationController
) : ViewModel() {

    val args: TaxiChoosePlaceOnMapArgs

    val selectedPlace: MutableStateFlow<Place?>

    /**
     * Buffered so senders usually do not suspend while the UI is not collecting.
     */
    val channel = Channel<TaxiAction>(Channel.BUFFERED)

    /**
     * Each event is delivered to only one collector.
     */
    val events = channel.receiveAsFlow()

    val isLoading = MutableStateFlow(false)

    val isSubmitting = MutableStateFlow(false)

    var job: Job? = null

    init {
        val argsDecoder = Moshi.Builder().build()
        // Arguments arrive URL-encoded JSON under this key; a missing key fails construction.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        args = argsDecoder.adapter(TaxiChoosePlaceOnMapArgs::class.java)
            .fromJson(URLDecoder.decode(encodedArgs, "utf-8")) as TaxiChoosePlaceOnMapArgs

        // Throws if selectedIndex is outside the places list.
        val initialPlace = args.waypoints[args.waypointIndex]
        // Without a known location, fall back to the first place that has an address
        val selectedPlaceValue =
            if (initialPlace.title.isBlank() && placesRepository.lastLocationFlow.value == null) {
                args.waypoints.firstOrNull {
                    !it.title.isBlank()
                }
            } else {
                initialPlace
            }

        // A place with a blank address is never stored, so the initial selection is null when no
        // place has an address, or when the chosen place is blank while a location is known.
        selectedPlace = MutableStateFlow(
            selectedPlaceValue?.takeIf {
                !it.title.isBlank()
            }
        )
    }
}
