package app.navigation.routes

import tormevan.app.ui.screens.taxidriverinfo.TaxiDriverInfoArgs
import rider.taxi.api.BookingViewModel
import rider.taxi.api.DriverInfoContinuation
import rider.taxi.api.ObserveStateContinuation
import app.ui.payment.FlowConverter
import app.navigation.NavigationController
import app.random.DispatcherType
import app.fetch.CachedFetcher
import app.preferences.ArgsDecoder
import app.preferences.JsonConfig
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import java.net.URLDecoder

class TaxiDriverInfoViewModel(
    bookingViewModel: BookingViewModel,
    savedStateHandle: SavedStateHandle,
    val navigator: NavigationController,
) : ViewModel() {
    val args: TaxiDriverInfoArgs = run {
        val argsDecoder = ArgsDecoder(JsonConfig(0))
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgs = URLDecoder.decode(encodedArgs, "utf-8")
        argsDecoder.adapter(TaxiDriverInfoArgs::class.java).decode(decodedArgs) as TaxiDriverInfoArgs
    }

    /**
     * WhileSubscribed(5000) keeps the upstream alive 5 s after the last collector leaves, so brief
     * gaps such as rotation do not restart the fetch; starts as null until data arrives.
     */
    val state = run {
        val driverId = args.driverId
        val driverInfo = DriverInfoContinuation(bookingViewModel, driverId, null)
        val observeState = ObserveStateContinuation(bookingViewModel, null)
        val dispatcher = DispatcherType.DEFAULT
        // The driver id comes from the decoded args, so args must be initialised before this
        // block.
        FlowConverter.convert(CachedFetcher(driverInfo, dispatcher, null, observeState, 20).stream)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    }
}
