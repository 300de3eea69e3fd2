package rentalcancel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutines.CoroutineUtils
import app.navigation.NavigationController
import app.navigation.PopBackStackUpTo
import app.rental.RentDataSource
import app.startup3.LocalizationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import tormevan.app.ui.screens.rentalcancelbooking.CancelBookingArgs
import tormevan.rider.data.rent.CancelBookingBody
import app.navigation.getUi

/**
 * The dialog that cancels a rental booking (cancelBookingRoute). Confirming sends the
 * cancellation to the rental server and closes the dialog once it is done.
 */
class CancelBookingViewModel(
    @JvmField val localization: LocalizationRepository,
    @JvmField val navigator: NavigationController,
    @JvmField val rentDataSource: RentDataSource,
    @JvmField val launcher: CoroutineUtils,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /** The route argument: URL-encoded JSON; the dialog can't open without it. */
    val args: CancelBookingArgs = savedStateHandle.getUi("argumentPlaceholder")

    /** The localized strings that the dialog shows. */
    val strings = localization.observe()

    /** True while the cancellation is being sent. */
    @JvmField
    val loadingState = MutableStateFlow(false)

    /** Cancels the booking; a failure goes to the session's error handling. */
    fun onPositiveButtonClick() {
        launcher.launchRequest(
            scope = viewModelScope,
            onStart = { loadingState.value = true },
            block = { rentDataSource.api.cancelBooking(CancelBookingBody(args.bookingId)) },
            onSuccess = { close() },
            onFinally = { loadingState.value = false },
        )
    }

    /** Closes the dialog without cancelling. */
    fun onDismissRequest() {
        close()
    }

    private fun close() {
        navigator.navigate(PopBackStackUpTo("cancelBookingRoute/{argumentPlaceholder}", inclusive = true))
    }
}
