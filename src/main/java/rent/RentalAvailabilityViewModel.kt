package rent

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AuthRepository
import app.carlist.flow.CarListResult
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.NavigationResultItem
import app.navigation.PopBackStackUpTo
import app.preferences.AppPreferencesRepository
import app.rental.FetchModelDetailsLambda
import app.rental.RentDataSource
import com.squareup.moshi.Moshi
import java.net.URLDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import tormevan.app.ui.screens.rentalavailability.RentalClosestAvailabilityArgs
import tormevan.rider.data.rent.AvailableBookingBody
import tormevan.rider.data.rent.AvailableBookingResponseSuccess
import tormevan.rider.data.rent.ModelAvailabilityDates

/**
 * The closest-availability sheet of the car list: the model a rider picked, its pick-up location
 * and the dates it is free on. Picking one of those date ranges asks the server for the model's
 * booking details and hands them to the home screen, as choosing a car in the list does.
 */
class RentalAvailabilityViewModel(
    @JvmField val sessionManager: AuthRepository,
    @JvmField val navigator: NavigationController,
    savedState: SavedStateHandle,
    @JvmField val flowFactory: CoroutineUtils,
    @JvmField val sessionProvider: AppPreferencesRepository,
    @JvmField val searchRepository: RentDataSource,
) : ViewModel() {

    /**
     * The sheet's arguments, URL-encoded JSON under "argumentPlaceholder"; a missing key throws
     * while the view model is built.
     */
    @JvmField val bookingDraft: RentalClosestAvailabilityArgs = Moshi.Builder().build()
        .adapter(RentalClosestAvailabilityArgs::class.java)
        .fromJson(URLDecoder.decode(
            savedState.get<String>("argumentPlaceholder") ?: throw Throwable("argumentPlaceholder not set"),
            "utf-8"
        )) as RentalClosestAvailabilityArgs

    /** True while the booking details of a picked date range are being fetched. */
    @JvmField val loadingState = MutableStateFlow(false)

    /**
     * Fetches the model's booking details for [dates]; on success the car list and this sheet
     * close and the home screen gets the booking as the car list's result. A failure only ends
     * the loading state.
     */
    @Suppress("UNCHECKED_CAST")
    fun selectDates(dates: ModelAvailabilityDates) {
        flowFactory.launchRequest(
            viewModelScope,
            EnableFlagLambda(this, null) as suspend () -> Unit,
            {
                val preferences = sessionProvider.appPreferences.first()
                FetchModelDetailsLambda(
                    searchRepository,
                    BookingBodyBuilder(this, dates, preferences, null) as suspend () -> AvailableBookingBody
                ).invoke()
            },
            { booking: AvailableBookingResponseSuccess ->
                loadingState.value = false
                navigator.navigate(
                    PopBackStackUpTo(
                        "carListRoute/{argumentPlaceholder}",
                        true,
                        NavigationResultItem(
                            "CarListNavigationResult",
                            null,
                            CarListResult(booking, bookingDraft.modelId, dates.pickupDate, dates.returnDate)
                        )
                    )
                )
            },
            ClearFlagOnError(this, null) as suspend (Throwable) -> Unit,
        )
    }
}
