/*
 * Decodes the driver-info screen's arguments from the saved navigation state, then turns the load
 * of that driver's info into a StateFlow the screen can collect. args is parsed first from a
 * URL-encoded JSON string. state then wraps DriverInfoContinuation and ObserveStateContinuation in
 * a CachedFetcher, converts its flow and shares it in viewModelScope.
 */
package app.navigation.routes

import tormevan.app.ui.screens.taxidriverinfo.TaxiDriverInfoArgs
import app.taxi2.TaxiRepository as BookingViewModel
import rider.taxi.api.DriverInfoContinuation
import rider.taxi.api.ObserveStateContinuation
import app.ui.payment.FlowConverter
import app.navigation.NavigationController
import kotlinx.coroutines.Dispatchers as DispatcherType
import app.fetch.CachedFetcher
import com.squareup.moshi.Moshi as ArgsDecoder
import com.squareup.moshi.Moshi.Builder as JsonConfig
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
        val argsDecoder = JsonConfig().build()
        // A missing argument throws during construction, so the ViewModel never exists without
        // args.
        val encodedArgs = savedStateHandle.get<String>("argumentPlaceholder")
            ?: throw Throwable("argumentPlaceholder not set")
        val decodedArgs = URLDecoder.decode(encodedArgs, "utf-8")
        // fromJson yields null for a JSON null, and the cast to the non-null type then throws.
        argsDecoder.adapter(TaxiDriverInfoArgs::class.java).fromJson(decodedArgs) as TaxiDriverInfoArgs
    }

    /**
     * WhileSubscribed(5000L) keeps the upstream running for 5 seconds after the last collector
     * leaves, so a brief gap such as a configuration change does not restart the load; until the
     * first value arrives, collectors see null.
     */
    val state = run {
        val driverId = args.driverId
        val driverInfo = DriverInfoContinuation(bookingViewModel, driverId, null)
        val observeState = ObserveStateContinuation(bookingViewModel, null)
        val dispatcher = DispatcherType.Default
        // The driver id comes from the decoded args, so args must be initialised before this
        // block.
        // A failed load opens the event router's error dialog; the state stays null.
        FlowConverter.convert(CachedFetcher(driverInfo, dispatcher, null, observeState, 20).apply { onError = bookingViewModel.eventRouter::handleNetworkError }.flow)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), null)
    }
}
