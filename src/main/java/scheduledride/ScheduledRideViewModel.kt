package scheduledride

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.navigation.NavigateTo
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.startup3.LocalizationRepository
import app.taxi2.TaxiRepository
import com.squareup.moshi.Moshi
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tormevan.app.ui.screens.taxicancelbooking.CancelTaxiBookingArgs
import tormevan.rider.data.taxi.ScheduledRide
import tormevan.rider.data.taxi.TaxiScheduledRidesResponse

/**
 * The sheet of the rider's scheduled taxi rides (taxiScheduledRidesRoute): the rides from the
 * taxi server, the dialog that cancels one, and closing the sheet.
 */
class ScheduledRideViewModel(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
    @JvmField val taxiRepository: TaxiRepository,
) : ViewModel() {

    /** The localized strings that the sheet shows. */
    val strings = localization.state()

    private val ridesState = MutableStateFlow<TaxiScheduledRidesResponse?>(null)

    /** The scheduled rides; null until the server has answered. */
    val rides = ridesState.asStateFlow()

    /** The scheduled rides' list, as the sheet shows it; null until the server has answered. */
    val scheduledRides: StateFlow<List<ScheduledRide>?> =
        ridesState.map { it?.scheduledRides }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        load()
    }

    /** Loads the scheduled rides; a failure goes to the session's error handling. */
    fun load() {
        viewModelScope.launch {
            try {
                ridesState.value = taxiRepository.api.getScheduledRides()
            } catch (e: Throwable) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                taxiRepository.eventRouter.handleError(e)
            }
        }
    }

    /** Opens the dialog that cancels the ride [bookingId]. */
    fun onCancelRide(bookingId: Int) {
        val json = Moshi.Builder().build().adapter(CancelTaxiBookingArgs::class.java)
            .toJson(CancelTaxiBookingArgs(bookingId))
        // Percent and plus are escaped first, so URL decoding of the argument gives the JSON back.
        val route = "cancelTaxiBookingRoute/{argumentPlaceholder}".replace(
            "{argumentPlaceholder}",
            URLEncoder.encode(json.replace("%", "%25").replace("+", "%2B"), "utf-8")
        )
        navigator.navigate(NavigateTo(route, null, null))
    }

    /** Closes the sheet. */
    fun onBack() {
        navigator.navigate(PopBackStackUpTo("taxiScheduledRidesRoute", inclusive = true))
    }
}
