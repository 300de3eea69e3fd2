package app.taxi.booking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
import tormevan.rider.data.taxi.ReverseGeocodeResponse
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import app.ui.payment.CameraUtils

class TaxiChoosePlaceOnMapViewModel(
    savedStateHandle: SavedStateHandle,
    val mapHolder: MapFragmentState,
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

    /**
     * Moves the camera of [map] onto the rider's last known location, when the map and a
     * location are there.
     */
    fun onMapLoaded(map: GoogleMap?) {
        val location = placesRepository.lastLocationFlow.value
        if (location != null) {
            if (map != null) CameraUtils.animateCamera(map, location)
        }
    }

    /**
     * The place under the map's centre, [latLng]: while the answer is loading isLoading is set; a
     * new position drops the request for the previous one. ReverseGeocodeHandler stores the place
     * that the answer names, or none.
     */
    @Suppress("UNCHECKED_CAST")
    fun choosePlaceOnMapReverseGeocode(latLng: LatLng) {
        job?.cancel()
        job = requestRunner.launchRequest(
            viewModelScope,
            onStart = EnableOtherFlagAction(this, null) as suspend () -> Unit,
            block = { latLngQuery(this, latLng) },
            onSuccess = ReverseGeocodeHandler(this, latLng, null) as suspend (ReverseGeocodeResponse) -> Unit,
            onFinally = { isLoading.value = false },
        )
    }

    /**
     * Confirms the chosen place: the route's waypoints with it in place of the one being chosen
     * ask for the taxi classes (isSubmitting while they load); TaxiClassesResultHandler sends the
     * answer or its error dialog on [channel], and a failed request clears isSubmitting.
     */
    @Suppress("UNCHECKED_CAST")
    fun onConfirm() {
        val place = selectedPlace.value ?: return
        val waypoints = ArrayList<Any>(args.waypoints)
        waypoints[args.waypointIndex] = place
        val tokens = ArrayList<String?>(waypoints.map { (it as Place).token })
        requestRunner.launchRequest(
            viewModelScope,
            onStart = EnableFlagAction(this, null) as suspend () -> Unit,
            block = { ProcessClassesContinuation(this, tokens)() },
            onSuccess = TaxiClassesResultHandler(this, waypoints, null) as suspend (Any) -> Unit,
            onError = DisableFlagOnErrorAction(this, null) as suspend (Throwable) -> Unit,
        )
    }
}
