/*
 * Backs the reservation dialog. It decodes its arguments from the saved state and runs the reserve
 * request with a loading flag set around it. One-off results reach the dialog through a buffered
 * channel that is read as a flow. Both dismissal and a finished reservation leave by popping the
 * reservation route.
 */
package app.reservation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.PopBackStackUpTo
import tormevan.rider.data.vehicle.ReserveVehicleResponse
import state.StateWrapper as DialogManager
import app.location.LocationObserver
import app.navigation.NavigationController
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import app.coroutines.CoroutineUtils
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import java.net.URLDecoder
import tormevan.app.ui.screens.reservation.ReservationArgs

class ReservationViewModel(
    savedStateHandle: SavedStateHandle,
    val scope: LocalizationRepository,
    val navigator: NavigationController,
    val eventLogger: LocationObserver,
    val preferences: CoroutineUtils,
    val repository: VehicleRepository,
    val dialogManager: DialogManager
) : ViewModel() {

    /**
     * The argument is URL-encoded JSON. A missing key throws, and JSON that decodes to null fails
     * the cast instead.
     */
    val args = Moshi.Builder().build().adapter(
        ReservationArgs::class.java
    ).fromJson(
        URLDecoder.decode(
            savedStateHandle.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8"
        )
    ) as ReservationArgs

    /**
     * Each element is received once, by one collector only. send suspends only when the buffer is
     * full.
     */
    val reservationChannel = Channel<Any>(Channel.BUFFERED)

    val reservationFlow = reservationChannel.receiveAsFlow()

    val loadingFlow = MutableStateFlow(value = false)

    val loadingState = loadingFlow.asStateFlow()

    /** Closing the dialog without reserving: reservationRoute is popped, inclusive. */
    fun onDismissRequest() {
        navigator.navigate(PopBackStackUpTo("reservationRoute/{argumentPlaceholder}", true))
    }

    /**
     * Reserves the vehicle where the rider last was: the submit button shows its spinner while the
     * request runs, and the answer goes to ReserveVehicleResponseHandler. A failure goes to the
     * launcher's error handler.
     */
    fun onPositiveButtonClick() {
        // The location is read once, at click time. When none is known, both coordinates go to the
        // request as null.
        val location = eventLogger.lastLocationFlow.value
        preferences.launchRequest(
            viewModelScope,
            onStart = { loadingFlow.value = true },
            block = { repository.reserveVehicle(args.vehicleId, location?.longitude, location?.latitude, null) },
            onSuccess = { ReserveVehicleResponseHandler(this, it as ReserveVehicleResponse).handle() },
            onFinally = { loadingFlow.value = false },
        )
    }
}
