/*
 * Decodes the start-ride arguments from saved state and uses them to expose the chosen vehicle's
 * start-ride status as a state flow, beside a loading flag and a channel of navigation jobs. The
 * start-ride lambdas reach the repositories, navigator and dialog helper through this class.
 * Construction also fires an in-app message trigger chosen by the title.
 */
package app.ride

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import rides.RideRepository as RideDataSource
import state.StateWrapper as DialogHelper
import app.coroutines.CoroutineUtils
import app.location.LocationObserver
import app.navigation.NavigationController
import app.scooter.ride.VehicleRepository
import app.startup3.LocalizationRepository
import com.onesignal.OneSignal
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import tormevan.app.ui.screens.startride.StartRideArgs
import java.net.URLDecoder

class StartRideViewModel(
    savedStateHandle: SavedStateHandle,
    rideDataSource: RideDataSource,
    val trackingLocationRepository: LocationObserver,
    val rideRepository: VehicleRepository,
    val navigator: NavigationController,
    val scope: LocalizationRepository,
    val preferences: CoroutineUtils,
    val dialogHelper: DialogHelper,
    val eventLogger: Analytics
) : ViewModel() {
    /**
     * Declared before resultState, which reads args.vehicleId during construction; a missing key
     * throws, and the value is URL-decoded before Moshi parses it.
     */
    val args: StartRideArgs = Moshi.Builder().build().let { moshi ->
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        moshi.adapter(StartRideArgs::class.java)
            .fromJson(URLDecoder.decode(encodedArgs, "utf-8")) as StartRideArgs
    }

    /**
     * A send suspends only once the buffer is full, and receiveAsFlow hands each job to a single
     * collector.
     */
    val jobs = Channel<Any>(Channel.BUFFERED)
    /**
     * receiveAsFlow is collected anew each time the screen is shown again (after the reaction test).
     */
    val navigate = jobs.receiveAsFlow()

    /**
     * The upstream stays active for five seconds after the last collector leaves, and
     * StartRideInitialState is the value until the first emission.
     */
    val resultState = rideDataSource.startRideStatus(args.vehicleId)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), StartRideInitialState)

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()
    val loadingFlow: MutableStateFlow<Boolean> get() = _isLoading

    init {
        // Titles other than SHARING and RENTAL add no trigger.
        when (args.title) {
            "SHARING" ->
                OneSignal.InAppMessages.addTrigger("screen", "share_short_tutorial")

            "RENTAL" ->
                OneSignal.InAppMessages.addTrigger("screen", "rent_short_tutorial")
        }
    }
}
